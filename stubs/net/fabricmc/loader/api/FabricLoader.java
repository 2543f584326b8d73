package net.fabricmc.loader.api;

import java.io.File;

import net.fabricmc.api.EnvType;

// Stand-in for Fabric Loader's FabricLoader: the game folder and side that the host started with.
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    public File gameDir = new File(".");
    /**
     * Fixed CLIENT; Fabric reads it at launch.
     */
    public EnvType environment = EnvType.CLIENT;

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public File getConfigDirectory() {
        File directory = new File(gameDir, "config");
        directory.mkdirs();
        return directory;
    }

    public EnvType getEnvironmentType() {
        return environment;
    }
}
