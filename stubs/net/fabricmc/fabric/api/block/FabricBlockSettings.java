package net.fabricmc.fabric.api.block;

import net.minecraft.class_2248;
import net.minecraft.class_3614;
import net.minecraft.class_3620;

// Stand-in for Fabric API's FabricBlockSettings: builds a Block's settings.
public class FabricBlockSettings {
    private final class_2248.class_2251 settings = new class_2248.class_2251();

    public static FabricBlockSettings of(class_3614 material, class_3620 color) {
        FabricBlockSettings builder = new FabricBlockSettings();
        builder.settings.material = material;
        builder.settings.color = color;
        return builder;
    }

    public FabricBlockSettings strength(float hardness, float resistance) {
        settings.hardness = hardness;
        settings.resistance = resistance;
        return this;
    }

    public class_2248.class_2251 build() {
        return settings;
    }
}
