// Stand-in for Minecraft's Block (Mojang and SRG names): a kind of block, with its default state.
package net.minecraft.world.level.block;

import net.minecraft.class_2680;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.item.Item;

public class Block implements ItemLike {
    private final class_2680 defaultState;

    public Block(Properties properties) {
        this.defaultState = new class_2680(this);
    }

    public class_2680 defaultBlockState() {
        return defaultState;
    }

    @Override
    public Item asItem() {
        return BuiltInRegistries.ITEM.get(BuiltInRegistries.BLOCK.getKey(this));
    }

    @Override
    public String toString() {
        return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}";
    }

    public static class Properties {

        public static Properties of() {
            return new Properties();
        }
    }
}
