package net.minecraft;

// Stand-in for Minecraft's TextureManager (class_1060): keeps the texture last bound.
public class class_1060 {
    public class_2960 bound;

    /**
     * Records, binds nothing.
     */
    public void method_4618(class_2960 texture) {
        bound = texture;
    }
}
