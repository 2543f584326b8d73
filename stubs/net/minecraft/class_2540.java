package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's PacketByteBuf (class_2540): reads back what was written, in order.
public class class_2540 {
    private final List<Object> written;
    private int read;

    public class_2540() {
        this(new ArrayList<>());
    }

    private class_2540(List<Object> written) {
        this.written = written;
    }

    public class_2540 copy() {
        // Copies every entry, read ones too, unlike Netty's copy, which keeps only unread bytes.
        return new class_2540(new ArrayList<>(written));
    }

    public class_2540 method_10807(class_2338 pos) {
        written.add(pos);
        return this;
    }

    public class_2540 method_10805(class_2561 text) {
        written.add(text);
        return this;
    }

    public class_2338 method_10811() {
        return (class_2338) written.get(read++);
    }

    public class_2561 method_10808() {
        return (class_2561) written.get(read++);
    }
}
