package net.fabricmc.fabric.api.container;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.screen.ScreenProviderRegistry;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;

// Stand-in for Fabric API's ContainerProviderRegistry: container factories by id. Opening builds
// the server's container, then, as the client would from the packet, the client's and, if it is not
// null, its screen.
public final class ContainerProviderRegistry {
    public static final ContainerProviderRegistry INSTANCE = new ContainerProviderRegistry();
    private final Map<class_2960, ContainerFactory<class_1703>> factories = new HashMap<>();
    private int syncId;

    public void registerFactory(class_2960 id, ContainerFactory<class_1703> factory) {
        factories.put(id, factory);
    }

    public void openContainer(class_2960 id, class_1657 player, Consumer<class_2540> writer) {
        class_2540 buf = new class_2540();
        writer.accept(buf);
        class_2540 sent = buf.copy();
        ContainerFactory<class_1703> factory = factories.get(id);
        // The sync id is one counter shared by every player that never wraps, whereas Minecraft
        // gives each player their own id that cycles from 1 to 100.
        player.field_7512 = factory.create(++syncId, id, player, buf);
        class_310 client = class_310.method_1551();
        client.field_1724.field_7512 = factory.create(syncId, id, client.field_1724, sent);
        if (client.field_1724.field_7512 != null) {
            client.openScreen(ScreenProviderRegistry.INSTANCE.create(id, client.field_1724.field_7512));
        }
    }

    @FunctionalInterface
    public interface ContainerFactory<T> {
        T create(int syncId, class_2960 identifier, class_1657 player, class_2540 buf);
    }
}
