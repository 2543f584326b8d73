package net.minecraft;

// Stand-in for Minecraft's ChestType (class_2745).
public enum class_2745 implements class_3542 {
    field_12569("single"), field_12574("left"), field_12571("right");

    private final String name;

    class_2745(String name) {
        this.name = name;
    }

    public class_2745 method_11824() {
        return this == field_12574 ? field_12571 : this == field_12571 ? field_12574 : this;
    }

    public String method_15434() {
        return name;
    }
}
