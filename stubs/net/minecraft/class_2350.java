package net.minecraft;

// Stand-in for Minecraft's Direction (class_2350) and its Axis (class_2351).
public enum class_2350 implements class_3542 {
    field_11033("down", 0, -1, 0),
    field_11036("up", 0, 1, 0),
    field_11043("north", 0, 0, -1),
    field_11035("south", 0, 0, 1),
    field_11039("west", -1, 0, 0),
    field_11034("east", 1, 0, 0);

    private final String name;
    private final int x, y, z;

    class_2350(String name, int x, int y, int z) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    private static class_2350 byOffset(int x, int y, int z) {
        for (class_2350 direction : values()) {
            if (direction.x == x && direction.y == y && direction.z == z) {
                return direction;
            }
        }
        throw new IllegalArgumentException();
    }

    public int method_10148() {
        return x;
    }

    public int getOffsetY() {
        return y;
    }

    public int method_10165() {
        return z;
    }

    public class_2350 method_10153() {
        return byOffset(-x, -y, -z);
    }

    // Turns about the vertical axis, seen from above: north, east, south, west.
    public class_2350 method_10170() {
        // Up and down come back unchanged here, where Minecraft throws IllegalStateException for
        // them.
        return byOffset(-z, y, x);
    }

    public class_2350 method_10160() {
        // Up and down come back unchanged here too, where Minecraft throws for them.
        return byOffset(z, y, -x);
    }

    public class_2351 method_10166() {
        return x != 0 ? class_2351.field_11048 : y != 0 ? class_2351.field_11052 : class_2351.field_11051;
    }

    public String method_15434() {
        return name;
    }

    public enum class_2351 {
        field_11048, field_11052, field_11051;

        public boolean method_10179() {
            return this != field_11052;
        }
    }
}
