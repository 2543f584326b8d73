package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

// Stand-in for Minecraft's World (class_1937): the server's world or the client's. It holds block
// states (air where nothing was set), block entities and entities; a server world hands each block
// change and block event on to its client world. place, setBlockState, spawnEntity and tick are the
// host's part, which the mod does not call.
public class class_1937 implements class_1936 {
    public static final class_2248 AIR = new class_2248(new class_2248.class_2251()) {
        @Override
        public class_265 method_9530(class_2680 state, class_1922 view, class_2338 pos, class_3726 context) {
            return class_265.EMPTY;
        }
    };
    public final boolean field_9236;
    public final Random field_9229 = new Random();
    public class_1937 client;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<Object[]> sounds = new ArrayList<>();
    public final List<Object[]> scheduled = new ArrayList<>();
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, AIR.method_9564());
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public class_3610 method_8316(class_2338 pos) {
        class_2680 state = method_8320(pos);
        return state.method_11614().method_9545(state);
    }

    public class_1951<class_3611> method_8405() {
        return (pos, fluid, delay) -> scheduled.add(new Object[]{pos, fluid, delay});
    }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            // Only the entity's position point is tested; Minecraft tests the entity's bounding
            // box against the box.
            if (type.isInstance(entity) && !entity.method_7325() && box.contains(entity.x, entity.y, entity.z)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public void method_8427(class_2338 pos, class_2248 block, int type, int data) {
        // Runs at once and ignores the block argument; Minecraft queues the event, runs it only if
        // the block at pos is still that block, and then sends it to clients.
        class_2586 blockEntity = method_8321(pos);
        if (blockEntity != null) {
            blockEntity.method_11004(type, data);
        }
        if (client != null) {
            client.method_8427(pos, block, type, data);
        }
    }

    /**
     * Both methods are empty, so no neighbour is notified; Minecraft's world passes a neighbour
     * update to the adjacent blocks.
     */
    public void method_8452(class_2338 pos, class_2248 block) {
    }

    public void method_8455(class_2338 pos, class_2248 block) {
    }

    public void method_8465(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Only the sound and its position are kept; Minecraft sends the sound to nearby players
        // other than the given one, with its category, volume and pitch.
        sounds.add(new Object[]{sound, x, y, z});
    }

    public void spawnEntity(class_1297 entity) {
        entity.field_6002 = this;
        entities.add(entity);
    }

    // Places the block of the context's stack: its placement state, then its own update from each
    // neighbour, then onPlaced.
    public void place(class_1750 context) {
        class_2338 pos = context.method_8037();
        class_2248 block = ((class_1747) context.stack.method_7909()).method_7711();
        setBlockState(pos, block.method_9605(context));
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighbor = pos.method_10093(direction);
            setBlockState(pos, block.method_9559(method_8320(pos), direction, method_8320(neighbor), this, pos, neighbor));
        }
        block.method_9567(this, pos, method_8320(pos), context.player, context.stack);
    }

    public void setBlockState(class_2338 pos, class_2680 state) {
        class_2680 old = method_8320(pos);
        if (old == state) {
            return;
        }
        old.method_11614().method_9536(old, this, pos, state, false);
        boolean changed = old.method_11614() != state.method_11614();
        if (changed) {
            blockEntities.remove(pos);
        }
        states.put(pos, state);
        if (changed && state.method_11614() instanceof class_2237) {
            class_2586 blockEntity = ((class_2237) state.method_11614()).method_10123(this);
            blockEntity.field_11863 = this;
            blockEntity.field_11867 = pos;
            blockEntities.put(pos, blockEntity);
        }
        if (client != null) {
            client.mirror(pos, state, changed, method_8321(pos));
        }
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighbor = pos.method_10093(direction);
            class_2680 neighborState = method_8320(neighbor);
            setBlockState(neighbor, neighborState.method_11614().method_9559(neighborState, direction.method_10153(), method_8320(pos), this, neighbor, pos));
        }
    }

    // The client's copy of a block change; its block entity is made by the type's factory and
    // loaded from the chunk data of the server's.
    private void mirror(class_2338 pos, class_2680 state, boolean changed, class_2586 serverEntity) {
        states.put(pos, state);
        if (changed) {
            blockEntities.remove(pos);
        }
        if (serverEntity != null && !blockEntities.containsKey(pos)) {
            class_2586 blockEntity = serverEntity.type.create();
            blockEntity.field_11863 = this;
            blockEntity.method_11014(serverEntity.method_16887());
            blockEntities.put(pos, blockEntity);
        }
    }

    public void tick() {
        for (class_2586 blockEntity : new ArrayList<>(blockEntities.values())) {
            if (blockEntity instanceof class_3000) {
                ((class_3000) blockEntity).method_16896();
            }
        }
        if (client != null) {
            client.tick();
        }
    }
}
