// Stand-in for Minecraft's BlockState (Mojang and SRG names): a block as placed. The stand-in
// keeps no block properties unless a block declares them.
package net.minecraft.world.level.block.state;

import net.minecraft.class_2248;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public class_2248 getBlock() {
        return (class_2248) block;
    }

    public boolean is(Block block) {
        return this.block == block;
    }

    public boolean is(TagKey<?> tag) {
        return BuiltInRegistries.BLOCK.wrapAsHolder(block).is(tag);
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    @Override
    public String toString() {
        return block.toString();
    }
}
