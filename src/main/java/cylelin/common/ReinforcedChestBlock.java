/*
 * Block for a chest that can join a neighbour of the same block into a double chest, tracked
 * through the FACING, CHEST_TYPE and WATERLOGGED properties. Placement in method_9605 picks the
 * facing and half from nearby single chests, and method_9559 joins or splits halves when
 * neighbours change. retrieve finds the partner half through getFacing and hands one or both block
 * entities to a PropertyRetriever. The inventory lookup, the comparator output and the open action
 * all go through retrieve. On the server, opening sends the position and title under the
 * cylelin:chest id.
 */
package cylelin.common;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.container.ContainerProviderRegistry;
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
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2588;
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

public class ReinforcedChestBlock extends class_2237 implements class_3737 {

	public static final class_2753 FACING = class_2741.field_12481;
	public static final class_2754<class_2745> CHEST_TYPE = class_2741.field_12506;
	public static final class_2746 WATERLOGGED = class_2741.field_12508;
	/**
	 * Boxes are in 0-16 pixel units. A double half reaches the block edge on the side of its
	 * partner; for example, the north shape runs to z=0.
	 */
	protected static final class_265 DOUBLE_NORTH_SHAPE = class_2248.method_9541(1.0D, 0.0D, 0.0D, 15.0D, 14.0D, 15.0D);
	protected static final class_265 DOUBLE_SOUTH_SHAPE = class_2248.method_9541(1.0D, 0.0D, 1.0D, 15.0D, 14.0D, 16.0D);
	protected static final class_265 DOUBLE_WEST_SHAPE = class_2248.method_9541(0.0D, 0.0D, 1.0D, 15.0D, 14.0D, 15.0D);
	protected static final class_265 DOUBLE_EAST_SHAPE = class_2248.method_9541(1.0D, 0.0D, 1.0D, 16.0D, 14.0D, 15.0D);
	protected static final class_265 SINGLE_SHAPE = class_2248.method_9541(1.0D, 0.0D, 1.0D, 15.0D, 14.0D, 15.0D);

	protected final ReinforceMaterial material;

	/**
	 * A single instance built from this block's material, separate from the per-position entities
	 * that method_10123 creates.
	 */
	public class_2586 renderEntity;

	public ReinforcedChestBlock(class_2248.class_2251 settings, ReinforceMaterial material) {
		super(settings);
		this.material = material;
		this.method_9590((class_2680) ((class_2680) ((class_2680) ((class_2680) (Object) this.field_10647.method_11664()).method_11657(FACING, class_2350.field_11043)).method_11657(CHEST_TYPE, class_2745.field_12569)).method_11657(WATERLOGGED, false));
		this.renderEntity = new ReinforcedChestEntity(this.material);
	}

	@Environment(EnvType.CLIENT)
	public boolean method_9589(class_2680 state) {
		return true;
	}

	public class_2464 method_9604(class_2680 state) {
		return class_2464.field_11456;
	}

	@Override
	public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
		// For a waterlogged chest, this queues an update of water (class_3612.field_15910) at this
		// position, delayed by that fluid's own rate.
		if ((Boolean) state.method_11654(WATERLOGGED)) {
			world.method_8405().method_8676(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
		}
		// Only a neighbour of this same block, across a horizontal axis, can pair with this chest.
		if (neighborState.method_11614() == this && direction.method_10166().method_10179()) {
			class_2745 type = (class_2745) neighborState.method_11654(CHEST_TYPE);
			// A single chest pairs with a neighbour that is already a half, has the same FACING
			// and whose getFacing points back at this block. This block then takes method_11824 of
			// the neighbour's type, so the two halves never share a type.
			if (state.method_11654(CHEST_TYPE) == class_2745.field_12569 && type != class_2745.field_12569 && state.method_11654(FACING) == neighborState.method_11654(FACING) && getFacing(neighborState) == direction.method_10153()) {
				return (class_2680) state.method_11657(CHEST_TYPE, type.method_11824());
			}
		} else if (getFacing(state) == direction) {
			return (class_2680) state.method_11657(CHEST_TYPE, class_2745.field_12569);
		}
		return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
	}

	public class_265 method_9530(class_2680 state, class_1922 view, class_2338 pos, class_3726 vpos) {
		if (state.method_11654(CHEST_TYPE) == class_2745.field_12569) {
			return SINGLE_SHAPE;
		}
		// The shape follows the direction of the partner half (getFacing), not FACING itself.
		switch (getFacing(state)) {

		case field_11035:
			return DOUBLE_SOUTH_SHAPE;
		case field_11039:
			return DOUBLE_WEST_SHAPE;
		case field_11034:
			return DOUBLE_EAST_SHAPE;
		default:
			return DOUBLE_NORTH_SHAPE;
		}
	}

	/**
	 * Gives the direction from a half to its partner: FACING is rotated with method_10170 for
	 * field_12574 and with method_10160 for any other type. retrieve offsets the position by this
	 * direction to find the partner.
	 */
	public static class_2350 getFacing(class_2680 state) {
		class_2350 direction = (class_2350) state.method_11654(FACING);
		return state.method_11654(CHEST_TYPE) == class_2745.field_12574 ? direction.method_10170() : direction.method_10160();
	}

	public class_2680 method_9605(class_1750 context) {
		class_2745 type = class_2745.field_12569;
		class_2350 direction = context.method_8042().method_10153();
		class_3610 fluid = context.method_8045().method_8316(context.method_8037());
		boolean isSneaking = context.method_8046();
		class_2350 clickedFace = context.method_8038();

		// Sneaking against the horizontal face of a single chest whose facing lies across the
		// clicked axis joins that chest. The type is picked so this block's getFacing points at
		// the clicked chest, which lies in direction clickedFace.method_10153().
		if (clickedFace.method_10166().method_10179() && isSneaking) {
			class_2350 neighborDirection = this.getNeighborChestDirection(context, clickedFace.method_10153());
			if (neighborDirection != null && neighborDirection.method_10166() != clickedFace.method_10166()) {
				direction = neighborDirection;
				type = neighborDirection.method_10160() == clickedFace.method_10153() ? class_2745.field_12571 : class_2745.field_12574;
			}
		}

		// Without sneaking, the new block joins a single chest with the same facing on either
		// side. For example, a match at direction.method_10170() gives field_12574, whose
		// getFacing is that same rotation.
		if (type == class_2745.field_12569 && !isSneaking) {

			if (direction == this.getNeighborChestDirection(context, direction.method_10170())) {
				type = class_2745.field_12574;
			} else if (direction == this.getNeighborChestDirection(context, direction.method_10160())) {
				type = class_2745.field_12571;
			}

		}
		// The state is waterlogged only if the placement position already holds water.
		return (class_2680) ((class_2680) ((class_2680) this.method_9564().method_11657(FACING, direction)).method_11657(CHEST_TYPE, type)).method_11657(WATERLOGGED, fluid.method_15772() == class_3612.field_15910);
	}

	@Override
	public class_3610 method_9545(class_2680 state) {
		// A waterlogged chest reports water from class_3612.field_15910 instead of the default
		// fluid.
		return (Boolean) state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
	}

	/**
	 * Returns the FACING of an unpaired chest of this block next to the placement spot on the
	 * given side. It returns null for any other block or for a chest that is already a half.
	 */
	private class_2350 getNeighborChestDirection(class_1750 context, class_2350 direction) {
		class_2680 state = context.method_8045().method_8320(context.method_8037().method_10093(direction));
		return state.method_11614() == this && state.method_11654(CHEST_TYPE) == class_2745.field_12569 ? (class_2350) state.method_11654(FACING) : null;
	}

	/**
	 * When the placing stack passes method_7938, its method_7964 text goes to the chest entity at
	 * this position. Other block entity types are ignored.
	 */
	public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 entity, class_1799 stack) {
		if (stack.method_7938()) {
			class_2586 blockentity = world.method_8321(pos);
			if (blockentity instanceof ReinforcedChestEntity) {
				((ReinforcedChestEntity) blockentity).method_17488(stack.method_7964());
			}
		}

	}

	@Override
	public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean isMoving) {
		// Runs only when the block itself changes, not on state-only changes such as pairing. The
		// contents go to class_1264.method_5451 only when the chest block is replaced.
		if (state.method_11614() != newState.method_11614()) {
			class_2586 blockentity = world.method_8321(pos);
			if (blockentity instanceof class_1263) {
				class_1264.method_5451(world, pos, (class_1263) blockentity);
				world.method_8455(pos, this);
			}
			super.method_9536(state, world, pos, newState, isMoving);
		}
	}

	public boolean method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hitresult) {
		// On the client the click is just reported as handled; only the server resolves the chest
		// and opens the container.
		if (world.field_9236) {
			return true;
		} else {
			class_3908 provider = this.method_17454(state, world, pos);
			// The provider is null when the chest entity is missing or when this chest or its
			// partner is blocked. Nothing opens in that case, but the click still counts as
			// handled.
			if (provider != null) {
				ContainerProviderRegistry.INSTANCE.openContainer(new class_2960("cylelin", "chest"), player, buf -> {
					// The buffer carries the block position followed by the provider's title text,
					// in that order.
					buf.method_10807(pos);
					buf.method_10805(provider.method_5476());
				});
				player.method_7259(this.getOpenStat());
			}
			return true;
		}
	}

	protected class_3445<class_2960> getOpenStat() {
		return class_3468.field_15419.method_14956(class_3468.field_15395);
	}

	/**
	 * Returns null if there is no chest entity here, or if checkBlock is false and this block or
	 * its partner has a solid block or a cat above it. A single chest, or a half whose partner is
	 * missing, mismatched or has no chest entity, goes to getFromSingleChest. A valid pair goes to
	 * getFromDoubleChest.
	 */
	public static <T> T retrieve(class_2680 state, class_1936 world, class_2338 pos, boolean checkBlock, PropertyRetriever<T> retriever) {
		class_2586 blockentity = world.method_8321(pos);
		if (!(blockentity instanceof ReinforcedChestEntity)) {
			return null;
		} else if (!checkBlock && isChestBlocked(world, pos)) {
			return null;
		} else {
			ReinforcedChestEntity chestentity = (ReinforcedChestEntity) blockentity;
			class_2745 type = (class_2745) state.method_11654(CHEST_TYPE);
			if (type == class_2745.field_12569) {
				return retriever.getFromSingleChest(chestentity);
			} else {
				class_2338 pos2 = pos.method_10093(getFacing(state));
				class_2680 state2 = world.method_8320(pos2);
				if (state2.method_11614() == state.method_11614()) {
					class_2745 type2 = (class_2745) state2.method_11654(CHEST_TYPE);
					// The partner must be a half of the other type with the same FACING. Otherwise
					// this half falls back to acting as a single chest.
					if (type2 != class_2745.field_12569 && type != type2 && state2.method_11654(FACING) == state.method_11654(FACING)) {
						if (!checkBlock && isChestBlocked(world, pos2)) {
							return null;
						}

						class_2586 blockentity2 = world.method_8321(pos2);
						if (blockentity2 instanceof ReinforcedChestEntity) {
							// The field_12571 half is always passed first. This gives the same
							// pair order whichever half was used.
							ReinforcedChestEntity chestright = type == class_2745.field_12571 ? chestentity : (ReinforcedChestEntity) blockentity2;
							ReinforcedChestEntity chestleft = type == class_2745.field_12571 ? (ReinforcedChestEntity) blockentity2 : chestentity;
							return retriever.getFromDoubleChest(chestright, chestleft);
						}
					}
				}
				return retriever.getFromSingleChest(chestentity);
			}
		}
	}

	/**
	 * A double chest gets a new class_1258 wrapping both halves on every call.
	 */
	public static class_1263 getInventory(class_2680 state, class_1937 world, class_2338 pos, boolean checkBlock) {
		return retrieve(state, world, pos, checkBlock, INVENTORY_RETRIEVER);
	}

	public class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
		// Passes false, so a chest with a blocked half yields no provider and cannot be opened.
		return retrieve(state, world, pos, false, NAME_RETRIEVER);
	}

	public class_2586 method_10123(class_1922 view) {
		return new ReinforcedChestEntity(this.material);
	}

	/**
	 * A chest is blocked if the block above passes method_11621, or if a cat in that space passes
	 * method_6172.
	 */
	private static boolean isChestBlocked(class_1936 world, class_2338 pos) {
		return hasBlockOnTop(world, pos) || hasCatOnTop(world, pos);
	}

	private static boolean hasBlockOnTop(class_1922 view, class_2338 pos) {
		class_2338 pos2 = pos.method_10084();
		return view.method_8320(pos2).method_11621(view, pos2);
	}

	private static boolean hasCatOnTop(class_1936 world, class_2338 pos) {
		// The box spans exactly the one block above the chest, from y+1 to y+2.
		List<class_1451> cats = world.method_18467(class_1451.class, new class_238((double) pos.method_10263(), (double) (pos.method_10264() + 1), (double) pos.method_10260(), (double) (pos.method_10263() + 1), (double) (pos.method_10264() + 2), (double) (pos.method_10260() + 1)));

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
		// Uses the same blocked rule as opening, so a blocked chest hands null to
		// class_1703.method_7618.
		return class_1703.method_7618(getInventory(state, world, pos, false));
	}

	public class_2680 method_9598(class_2680 state, class_2470 rotation) {
		// Rotation changes only FACING and keeps the half type.
		return (class_2680) state.method_11657(FACING, rotation.method_10503((class_2350) state.method_11654(FACING)));
	}

	public class_2680 method_9569(class_2680 state, class_2415 mirror) {
		// Mirroring is applied as the rotation that method_10345 gives for the current FACING.
		return state.method_11626(mirror.method_10345((class_2350) state.method_11654(FACING)));
	}

	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// These three properties are the ones the default state and every method_11657 call in
		// this class set.
		builder.method_11667(new class_2769[] { FACING, CHEST_TYPE, WATERLOGGED });
	}

	public boolean method_9516(class_2680 state, class_1922 view, class_2338 pos, class_10 env) {
		return false;
	}

	/**
	 * A double chest is wrapped in a class_1258 of both halves, and a single chest serves as its
	 * own inventory.
	 */
	public static final PropertyRetriever<class_1263> INVENTORY_RETRIEVER = new PropertyRetriever<class_1263>() {
		@Override
		public class_1263 getFromDoubleChest(ReinforcedChestEntity entity, ReinforcedChestEntity entity2) {
			return new class_1258(entity, entity2);
		}

		@Override
		public class_1263 getFromSingleChest(ReinforcedChestEntity entity) {
			return entity;
		}
	};
	public static final PropertyRetriever<class_3908> NAME_RETRIEVER = new PropertyRetriever<class_3908>() {
		@Override
		public class_3908 getFromDoubleChest(ReinforcedChestEntity entity, ReinforcedChestEntity entity2) {
			class_1263 inventory = new class_1258(entity, entity2);
			return new class_3908() {
				@Override
				public class_1703 createMenu(int syncId, class_1661 playerinventory, class_1657 player) {
					// A menu opens only when both halves pass method_17489 for the player;
					// otherwise the result is null. Both halves then get method_11289 with the
					// inventory's player.
					if (entity.method_17489(player) && entity2.method_17489(player)) {
						entity.method_11289(playerinventory.field_7546);
						entity2.method_11289(playerinventory.field_7546);
						// A row count of 6 also makes the container pick the double-chest title.
						return new LargeStorageContainer(syncId, inventory, 6, player);
					} else {
						return null;
					}
				}

				@Override
				public class_2561 method_5476() {
					return new class_2588("container.cylelin.chest_double");
				}
			};
		}

		@Override
		public class_3908 getFromSingleChest(ReinforcedChestEntity entity) {
			return entity;
		}
	};

	/**
	 * Keeps retrieve generic: each implementation supplies one callback per chest shape and
	 * receives the halves in the order retrieve chooses.
	 */
	interface PropertyRetriever<T> {

		T getFromDoubleChest(ReinforcedChestEntity entity, ReinforcedChestEntity entity2);

		T getFromSingleChest(ReinforcedChestEntity entity);
	}
}
