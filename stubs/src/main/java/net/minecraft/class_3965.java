// Stand-in for Minecraft's BlockHitResult under its intermediary name: where a player's aim meets
// a block, and which face.
package net.minecraft;

public class class_3965 {
    private final class_2350 direction;
    private final class_2338 pos;

    /**
     * location and inside are not kept here, though Minecraft's result returns both.
     */
    public class_3965(class_243 location, class_2350 direction, class_2338 pos, boolean inside) {
        this.direction = direction;
        this.pos = pos;
    }

    public class_2338 method_17777() {
        return pos;
    }

    public class_2350 method_17780() {
        return direction;
    }
}
