// Stand-in for Minecraft's BlockState under its intermediary name.
package net.minecraft;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class class_2680 extends BlockState {

    public class_2680(Block block) {
        super(block);
    }

    public class_2248 method_26204() {
        return getBlock();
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
}
