package net.minecraft;

// Stand-in for Minecraft's ItemPlacementContext (class_1750), with ItemUsageContext's members: the
// player's world, the position the block goes to, the clicked side, the player's facing and
// sneaking, and the stack placed.
public class class_1750 {
    public final class_1657 player;
    public final class_1799 stack;
    private final class_2338 pos;
    private final class_2350 side;

    public class_1750(class_1657 player, class_2338 pos, class_2350 side, class_1799 stack) {
        this.player = player;
        this.pos = pos;
        this.side = side;
        this.stack = stack;
    }

    public class_1937 method_8045() {
        return player.field_6002;
    }

    public class_2338 method_8037() {
        return pos;
    }

    public class_2350 method_8038() {
        return side;
    }

    public class_2350 method_8042() {
        return player.facing;
    }

    public boolean method_8046() {
        return player.sneaking;
    }
}
