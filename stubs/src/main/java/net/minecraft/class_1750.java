// Stand-in for Minecraft's BlockPlaceContext under its intermediary name (ItemPlacementContext):
// a player placing a block item at a position.
package net.minecraft;

public class class_1750 {
    private final class_1657 player;
    private final class_1799 stack;
    private final class_2338 pos;

    public class_1750(class_1657 player, class_1799 stack, class_2338 pos) {
        this.player = player;
        this.stack = stack;
        this.pos = pos;
    }

    public class_1937 method_8045() {
        return player.method_37908();
    }

    public class_2338 method_8037() {
        return pos;
    }

    public class_1657 method_8036() {
        return player;
    }

    public class_1799 method_8041() {
        return stack;
    }

    /**
     * The horizontal direction the player faces.
     */
    public class_2350 method_8042() {
        return class_2350.fromYRot(player.getYRot());
    }
}
