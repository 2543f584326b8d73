package net.fabricmc.api;

// Stand-in for Fabric Loader's Environment: marks what only one side has.
public @interface Environment {
    EnvType value();
}
