package net.minecraft;

// Stand-in for Minecraft's Identifier (class_2960): "namespace:path", equal by value.
public class class_2960 {
    private final String namespace, path;

    public class_2960(String id) {
        // Characters go unchecked, where Minecraft throws InvalidIdentifierException for ones it
        // disallows.
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
