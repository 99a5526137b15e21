// Stand-in for Minecraft's BlockState under its intermediary name.
package net.minecraft;

import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class class_2680 extends BlockState {

    public class_2680(Block block, Map<class_2769<?>, Comparable<?>> values) {
        super(block, values);
    }

    public boolean method_26215() {
        return isAir();
    }

    public boolean method_27852(Block block) {
        return is(block);
    }

    public boolean method_26164(net.minecraft.tags.TagKey<?> tag) {
        return is(tag);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        return setValue(property, value);
    }

    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        return getValue(property);
    }

    public boolean method_28498(class_2769<?> property) {
        return hasProperty(property);
    }

    public class_3610 method_26227() {
        return getBlock().method_9545(this);
    }

    /**
     * Whether the block hides what is behind it: a block that lets light and sight through, or
     * holds a fluid, does not.
     */
    public boolean method_26225() {
        return !isAir() && getBlock().properties().canOcclude && method_26227().method_15769();
    }

    /**
     * A solid face: the block fills its whole cube and is solid.
     */
    public boolean method_26206(class_1922 level, class_2338 pos, class_2350 direction) {
        // Direction is ignored, unlike Minecraft, which tests each face on its own.
        return method_26225() && getBlock().properties().hasCollision && getBlock().method_9530(this, level, pos, class_3726.method_16194()).isFullBlock();
    }

    /**
     * How far the block is drawn off its position; the stand-in draws it in place.
     */
    public class_243 method_26226(class_1922 level, class_2338 pos) {
        return new class_243(0, 0, 0);
    }
}
