package net.fabricmc.api;

// Stand-in for Fabric Loader's EnvironmentInterface: marks an interface only one side implements.
public @interface EnvironmentInterface {
    EnvType value();

    Class<?> itf();
}
