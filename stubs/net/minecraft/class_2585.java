package net.minecraft;

// Stand-in for Minecraft's LiteralText (class_2585): a plain string.
public class class_2585 implements class_2561 {
    private final String string;

    public class_2585(String string) {
        this.string = string;
    }

    public String method_10863() {
        return string;
    }
}
