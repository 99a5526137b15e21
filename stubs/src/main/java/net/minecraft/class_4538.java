// Stand-in for Minecraft's LevelReader under its intermediary name (WorldView): the blocks and
// fluids of a level.
package net.minecraft;

public interface class_4538 extends class_1924, class_1922 {

    class_2680 method_8320(class_2338 pos);

    class_3610 method_8316(class_2338 pos);

    int method_8615();

    default boolean method_22351(class_2338 pos) {
        return method_8316(pos).method_15767(class_3486.field_15517);
    }

    default boolean method_22347(class_2338 pos) {
        return method_8320(pos).method_26215();
    }

    /**
     * No other collidable entity overlaps the entity's box.
     */
    default boolean method_8606(class_1297 entity) {
        for (final var other : method_18467(class_1297.class, entity.method_5829()))
            if (other != entity && other.method_30948()) return false;
        return true;
    }

    /**
     * No solid block (anything but air and water) inside the box.
     */
    default boolean method_18026(class_238 box) {
        for (int x = (int) Math.floor(box.minX); x < Math.ceil(box.maxX); x++)
            for (int y = (int) Math.floor(box.minY); y < Math.ceil(box.maxY); y++)
                for (int z = (int) Math.floor(box.minZ); z < Math.ceil(box.maxZ); z++) {
                    final var pos = new class_2338(x, y, z);
                    // Minecraft tests collision shapes; here a flower blocks the box and lava does
                    // not.
                    if (!method_8320(pos).method_26215() && method_8316(pos).method_15769()) return false;
                }
        return true;
    }
}
