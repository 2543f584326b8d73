package net.minecraft;

// Stand-in for Minecraft's BlockEntity (class_2586): its type, world and position.
public class class_2586 {
    public final class_2591<?> type;
    public class_1937 field_11863;
    public class_2338 field_11867;

    public class_2586(class_2591<?> type) {
        this.type = type;
    }

    public boolean method_11002() {
        return field_11863 != null;
    }

    public class_2680 method_11010() {
        return field_11863.method_8320(field_11867);
    }

    public boolean method_11004(int type, int data) {
        return false;
    }

    public class_2487 method_11007(class_2487 tag) {
        // Writes no "id", which Minecraft's BlockEntity saves beside x, y, z.
        return writePosition(tag);
    }

    public void method_11014(class_2487 tag) {
        field_11867 = new class_2338((Integer) tag.get("x"), (Integer) tag.get("y"), (Integer) tag.get("z"));
    }

    // The chunk data sent to the client: the position only, what a subclass adds besides.
    public class_2487 method_16887() {
        return writePosition(new class_2487());
    }

    private class_2487 writePosition(class_2487 tag) {
        tag.put("x", field_11867.method_10263());
        tag.put("y", field_11867.method_10264());
        tag.put("z", field_11867.method_10260());
        return tag;
    }
}
