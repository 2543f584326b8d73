package net.minecraft;

// Stand-in for Minecraft's TranslatableText (class_2588): there is no language, so it gives its key.
public class class_2588 implements class_2561 {
    private final String key;

    public class_2588(String key) {
        this.key = key;
    }

    public String method_10863() {
        return key;
    }
}
