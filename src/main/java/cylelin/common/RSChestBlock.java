/*
 * Implements a chest block that joins a neighbouring chest of the same block instance into a
 * double chest, tracked in each state by FACING, CHEST_TYPE and WATERLOGGED. Placement and
 * neighbour updates choose CHEST_TYPE so that getFacing leads from one half to its partner.
 * retrieve maps a position to one value through a PropertyRetriever, and the inventory, the menu
 * provider and the comparator output are all read through it. On the server, using the block opens
 * cylelin:chest when retrieve yields a provider whose halves all pass method_17489 for the player.
 */
package cylelin.common;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.container.ContainerProviderRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_10;
import net.minecraft.class_1258;
import net.minecraft.class_1263;
import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1451;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2588;
import net.minecraft.class_2624;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2745;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3445;
import net.minecraft.class_3468;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3908;
import net.minecraft.class_3965;

import cylelin.CyleLin;

public class RSChestBlock extends class_2237 implements class_3737 {

    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2754<class_2745> CHEST_TYPE = class_2741.field_12506;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    protected static final class_265 SINGLE_SHAPE = class_2248.method_9541(1.0D, 0.0D, 1.0D, 15.0D, 14.0D, 15.0D);
    protected static final class_265 DOUBLE_NORTH_SHAPE = class_2248.method_9541(1.0D, 0.0D, 0.0D, 15.0D, 14.0D, 15.0D);
    protected static final class_265 DOUBLE_SOUTH_SHAPE = class_2248.method_9541(1.0D, 0.0D, 1.0D, 15.0D, 14.0D, 16.0D);
    protected static final class_265 DOUBLE_WEST_SHAPE = class_2248.method_9541(0.0D, 0.0D, 1.0D, 15.0D, 14.0D, 15.0D);
    protected static final class_265 DOUBLE_EAST_SHAPE = class_2248.method_9541(1.0D, 0.0D, 1.0D, 16.0D, 14.0D, 15.0D);

    /**
     * Returns the chest itself for a lone half, and for a pair a class_1258 over both halves in
     * the order retrieve passes them.
     */
    public static final PropertyRetriever<class_1263> INVENTORY_RETRIEVER = new PropertyRetriever<class_1263>() {
        @Override
        public class_1263 getFromDoubleChest(RSChestEntity first, RSChestEntity second) {
            return new class_1258(first, second);
        }

        @Override
        public class_1263 getFromSingleChest(RSChestEntity entity) {
            return entity;
        }
    };
    public static final PropertyRetriever<class_3908> CONTAINER_PROVIDER_RETRIEVER = new PropertyRetriever<class_3908>() {
        @Override
        public class_3908 getFromDoubleChest(RSChestEntity first, RSChestEntity second) {
            class_1263 inventory = new class_1258(first, second);
            // The provider takes the second half before the first; the config lookup in createMenu
            // uses the first half's material.
            return new LargeChestContainerProvider(second, first, inventory);
        }

        @Override
        public class_3908 getFromSingleChest(RSChestEntity entity) {
            return entity;
        }
    };

    /**
     * Each instance carries one MATERIALS entry; it is given to every RSChestEntity this block
     * creates, and through the double chest provider it selects the extra-slot config.
     */
    protected final String material;
    @Environment(EnvType.CLIENT)
    public class_2586 renderEntity;

    public RSChestBlock(class_2248.class_2251 settings, String material) {
        super(settings);
        this.material = material;
        // The default state is a single chest with FACING field_11043 that is not waterlogged;
        // method_9605 supplies the real state on placement.
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(CHEST_TYPE, class_2745.field_12569).method_11657(WATERLOGGED, false));
        // renderEntity is assigned only when the loader reports the client environment, in line
        // with the client-only annotation on the field.
        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
            this.renderEntity = new RSChestEntity(this.material);
        }
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Each of the three properties that this class reads or sets on states must be registered
        // here for those calls to work.
        builder.method_11667(FACING, CHEST_TYPE, WATERLOGGED);
    }

    @Environment(EnvType.CLIENT)
    public boolean method_9589(class_2680 state) {
        return true;
    }

    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11456;
    }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // This runs on every neighbour update while WATERLOGGED is set, independent of the pairing
        // checks that follow.
        if (state.method_11654(WATERLOGGED)) {
            world.method_8405().method_8676(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }

        // The identity test means only chests of this same RSChestBlock instance pair, so chests
        // of different materials never join.
        if (neighborState.method_11614() == this && direction.method_10166().method_10179()) {
            class_2745 neighborType = neighborState.method_11654(CHEST_TYPE);
            // A single half joins only a neighbour that is already a half, has the same FACING and
            // whose getFacing equals direction.method_10153(); it then takes
            // neighborType.method_11824() as its own type. A neighbour of this block that fails
            // these checks leaves the state to the superclass.
            if (state.method_11654(CHEST_TYPE) == class_2745.field_12569 && neighborType != class_2745.field_12569 && state.method_11654(FACING) == neighborState.method_11654(FACING) && getFacing(neighborState) == direction.method_10153()) {
                return state.method_11657(CHEST_TYPE, neighborType.method_11824());
            }
        } else if (getFacing(state) == direction) {
            return state.method_11657(CHEST_TYPE, class_2745.field_12569);
        }

        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    public class_265 method_9530(class_2680 state, class_1922 view, class_2338 pos, class_3726 context) {
        // A single chest spans 1 to 15 on x and z and 0 to 14 on y. Each double shape reaches one
        // block edge (0 or 16) on the x or z axis, picked by getFacing, and any other direction
        // falls back to SINGLE_SHAPE.
        if (state.method_11654(CHEST_TYPE) == class_2745.field_12569) {
            return SINGLE_SHAPE;
        } else {
            switch (getFacing(state)) {
                case field_11043:
                    return DOUBLE_NORTH_SHAPE;
                case field_11035:
                    return DOUBLE_SOUTH_SHAPE;
                case field_11039:
                    return DOUBLE_WEST_SHAPE;
                case field_11034:
                    return DOUBLE_EAST_SHAPE;
                default:
                    return SINGLE_SHAPE;
            }
        }
    }

    /**
     * Returns the direction from a half toward its partner: FACING.method_10170() for field_12574
     * and FACING.method_10160() otherwise. retrieve steps one block that way to find the other
     * half.
     */
    public static class_2350 getFacing(class_2680 state) {
        class_2350 direction = state.method_11654(FACING);
        return state.method_11654(CHEST_TYPE) == class_2745.field_12574 ? direction.method_10170() : direction.method_10160();
    }

    public class_2680 method_9605(class_1750 context) {
        class_2745 chesttype = class_2745.field_12569;
        class_2350 direction = context.method_8042().method_10153();
        class_3610 fluid = context.method_8045().method_8316(context.method_8037());
        boolean sneaking = context.method_8046();
        class_2350 dir = context.method_8038();
        // When sneaking, dir chooses the neighbour: the block tries only the single chest at
        // dir.method_10153(), and only if that chest's FACING lies on another axis than dir; it
        // copies that FACING and picks the type by comparing neighborFacing.method_10160() with
        // dir.method_10153().
        if (dir.method_10166().method_10179() && sneaking) {
            class_2350 neighborFacing = this.getNeighborChestDirection(context, dir.method_10153());
            if (neighborFacing != null && neighborFacing.method_10166() != dir.method_10166()) {
                direction = neighborFacing;
                chesttype = neighborFacing.method_10160() == dir.method_10153() ? class_2745.field_12571 : class_2745.field_12574;
            }
        }

        // Without sneaking, the block joins a single neighbour with the same facing, trying the
        // method_10170() side before the method_10160() side. The type is the one whose getFacing
        // returns that side: a match at direction.method_10170() gives field_12574, and getFacing
        // of field_12574 is FACING.method_10170(). Sneaking with no match keeps the chest single.
        if (chesttype == class_2745.field_12569 && !sneaking) {
            if (direction == this.getNeighborChestDirection(context, direction.method_10170())) {
                chesttype = class_2745.field_12574;
            } else if (direction == this.getNeighborChestDirection(context, direction.method_10160())) {
                chesttype = class_2745.field_12571;
            }
        }

        // Only the new block's own state is set; the neighbour is not modified here.
        return this.method_9564().method_11657(FACING, direction).method_11657(CHEST_TYPE, chesttype).method_11657(WATERLOGGED, fluid.method_15772() == class_3612.field_15910);
    }

    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    private class_2350 getNeighborChestDirection(class_1750 context, class_2350 dir) {
        // Returns the neighbour's FACING only when it is this same block and still single, so a
        // half that is already paired is never claimed by a third chest; otherwise it returns
        // null, which never equals a direction.
        class_2680 blockstate = context.method_8045().method_8320(context.method_8037().method_10093(dir));
        return blockstate.method_11614() == this && blockstate.method_11654(CHEST_TYPE) == class_2745.field_12569 ? blockstate.method_11654(FACING) : null;
    }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 entity, class_1799 stack) {
        // Only when method_7938() is true for the stack, its method_7964() value is copied onto
        // the RSChestEntity at pos; any other block entity is left alone.
        if (stack.method_7938()) {
            class_2586 blockentity = world.method_8321(pos);
            if (blockentity instanceof RSChestEntity) {
                ((RSChestEntity) blockentity).method_17488(stack.method_7964());
            }
        }
    }

    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Because blocks rather than states are compared, a change of CHEST_TYPE, FACING or
        // WATERLOGGED keeps the contents. Only a change to a different block hands the class_1263
        // to class_1264.method_5451 and calls method_8455, and the superclass is called only in
        // that case.
        if (state.method_11614() != newState.method_11614()) {
            class_2586 blockentity = world.method_8321(pos);
            if (blockentity instanceof class_1263) {
                class_1264.method_5451(world, pos, (class_1263) blockentity);
                world.method_8455(pos, this);
            }

            super.method_9536(state, world, pos, newState, moved);
        }
    }

    public boolean method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Everything below runs only when world.field_9236 is false, and the method returns true
        // either way.
        if (!world.field_9236) {
            class_3908 provider = this.method_17454(state, world, pos);
            if (provider != null && checkUnlocked(provider, player)) {
                // Writes the position and then the provider's name, which
                // CyleLin.createChestContainer reads back in that order; the getOpenStat stat is
                // awarded only after the container is opened.
                ContainerProviderRegistry.INSTANCE.openContainer(new class_2960("cylelin", "chest"), player, buf -> {
                    buf.method_10807(pos);
                    buf.method_10805(provider.method_5476());
                });
                player.method_7259(this.getOpenStat());
            }
        }

        return true;
    }

    /**
     * A double provider needs both halves to pass method_17489; a provider that is neither that
     * type nor a class_2624 counts as locked.
     */
    private boolean checkUnlocked(class_3908 provider, class_1657 player) {
        if (provider instanceof LargeChestContainerProvider) {
            return ((LargeChestContainerProvider) provider).checkUnlocked(player);
        } else if (provider instanceof class_2624) {
            return ((class_2624) provider).method_17489(player);
        } else {
            return false;
        }
    }

    protected class_3445<class_2960> getOpenStat() {
        return class_3468.field_15419.method_14956(class_3468.field_15395);
    }

    // Resolves a property of the chest at pos, combining it with its partner half when it forms a double chest
    public static <T> T retrieve(class_2680 state, class_1936 world, class_2338 pos, boolean override, PropertyRetriever<T> type) {
        class_2586 blockentity = world.method_8321(pos);
        // Gives null when pos holds no RSChestEntity, or, unless override is true, when
        // isChestBlocked holds for pos.
        if (!(blockentity instanceof RSChestEntity)) {
            return null;
        } else if (!override && isChestBlocked(world, pos)) {
            return null;
        } else {
            RSChestEntity chestentity = (RSChestEntity) blockentity;
            class_2745 chesttype = state.method_11654(CHEST_TYPE);
            if (chesttype == class_2745.field_12569) {
                return type.getFromSingleChest(chestentity);
            } else {
                // The partner must be the same block, be a half whose type differs from this one
                // and have the same FACING; if any check fails, this half is handled as a single
                // chest further down.
                class_2338 offsetPos = pos.method_10093(getFacing(state));
                class_2680 neighborstate = world.method_8320(offsetPos);
                if (neighborstate.method_11614() == state.method_11614()) {
                    class_2745 neighborchesttype = neighborstate.method_11654(CHEST_TYPE);
                    if (neighborchesttype != class_2745.field_12569 && chesttype != neighborchesttype && neighborstate.method_11654(FACING) == state.method_11654(FACING)) {
                        // A blocked partner blocks the whole double chest, so a lookup from either
                        // half returns null.
                        if (!override && isChestBlocked(world, offsetPos)) {
                            return null;
                        }

                        class_2586 neighborEntity = world.method_8321(offsetPos);
                        if (neighborEntity instanceof RSChestEntity) {
                            // Since both types are halves and they differ, the field_12571 half
                            // always goes first no matter which half pos is; starting from the
                            // field_12574 half, chestright is the neighbour. If the neighbour
                            // holds no RSChestEntity, the single-chest result is used instead.
                            RSChestEntity chestright = chesttype == class_2745.field_12571 ? chestentity : (RSChestEntity) neighborEntity;
                            RSChestEntity chestleft = chesttype == class_2745.field_12571 ? (RSChestEntity) neighborEntity : chestentity;
                            return type.getFromDoubleChest(chestright, chestleft);
                        }
                    }
                }

                return type.getFromSingleChest(chestentity);
            }
        }
    }

    public static class_1263 getInventory(class_2680 state, class_1937 world, class_2338 pos, boolean override) {
        return retrieve(state, world, pos, override, INVENTORY_RETRIEVER);
    }

    /**
     * Passes override false, so a blocked chest yields no provider and method_9534 opens nothing.
     */
    public class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
        return retrieve(state, world, pos, false, CONTAINER_PROVIDER_RETRIEVER);
    }

    public class_2586 method_10123(class_1922 view) {
        return new RSChestEntity(this.material);
    }

    public static boolean isChestBlocked(class_1936 world, class_2338 pos) {
        return hasBlockOnTop(world, pos) || hasCatOnTop(world, pos);
    }

    public static boolean hasBlockOnTop(class_1922 view, class_2338 pos) {
        class_2338 abovePos = pos.method_10084();
        return view.method_8320(abovePos).method_11621(view, abovePos);
    }

    public static boolean hasCatOnTop(class_1936 world, class_2338 pos) {
        // The box covers the one-block space directly above pos, from (x, y + 1, z) to (x + 1, y +
        // 2, z + 1); any class_1451 inside with method_6172() true blocks the chest.
        List<class_1451> cats = world.method_18467(class_1451.class, new class_238(pos.method_10263(), pos.method_10264() + 1, pos.method_10260(), pos.method_10263() + 1, pos.method_10264() + 2, pos.method_10260() + 1));
        for (class_1451 cat : cats) {
            if (cat.method_6172()) {
                return true;
            }
        }

        return false;
    }

    public boolean method_9498(class_2680 state) {
        return true;
    }

    public int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        // Reads the combined inventory of a double chest with override false, so the output obeys
        // the same blocking rules as opening.
        return class_1703.method_7618(getInventory(state, world, pos, false));
    }

    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Only FACING changes; CHEST_TYPE keeps its value.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_11626(mirror.method_10345(state.method_11654(FACING)));
    }

    public boolean method_9516(class_2680 state, class_1922 view, class_2338 pos, class_10 env) {
        return false;
    }

    /**
     * Lets retrieve yield different values from one lookup: one built from a lone half and one
     * from two halves in the order retrieve gives.
     */
    public interface PropertyRetriever<T> {
        T getFromDoubleChest(RSChestEntity first, RSChestEntity second);

        T getFromSingleChest(RSChestEntity entity);
    }

    /**
     * Menu provider for a double chest: the two fields hold the halves retrieve paired, and
     * inventory is the class_1258 built over them.
     */
    private static final class LargeChestContainerProvider implements class_3908 {
        private final RSChestEntity second;
        private final RSChestEntity first;
        private final class_1263 inventory;

        private LargeChestContainerProvider(RSChestEntity second, RSChestEntity first, class_1263 inventory) {
            this.second = second;
            this.first = first;
            this.inventory = inventory;
        }

        public class_1703 createMenu(int syncId, class_1661 playerinventory, class_1657 player) {
            // Both halves must pass method_17489 before either receives method_11289 with the
            // player's field_7546; if either fails, no menu is made.
            if (this.first.method_17489(player) && this.second.method_17489(player)) {
                this.first.method_11289(playerinventory.field_7546);
                this.second.method_11289(playerinventory.field_7546);
                // The row count is fixed at 6 for doubles. Extra slots come from the config entry
                // for the material of `first`, and a material missing from the map reads as the
                // map's default of 0.
                return new RSChestContainer(syncId, this.inventory, CyleLin.config.slots.getInt(first.material), 6, player);
            } else {
                return null;
            }
        }

        public class_2561 method_5476() {
            return new class_2588("container.cylelin.chest_double");
        }

        /**
         * Same test that createMenu applies, so method_9534 can check it before opening the
         * container.
         */
        public boolean checkUnlocked(class_1657 player) {
            return this.first.method_17489(player) && this.second.method_17489(player);
        }
    }
}
