// Stand-in for Minecraft's Block (Mojang and SRG names): a kind of block, with its properties and
// default state.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.function.ToIntFunction;

import net.minecraft.class_1935;
import net.minecraft.class_2680;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements class_1935 {
    public static final int UPDATE_CLIENTS = 2;
    protected final Properties properties;
    private class_2680 defaultState;

    public Block(Properties properties) {
        this.properties = properties;
        this.defaultState = new class_2680(this, Map.of());
    }

    public class_2680 defaultBlockState() {
        return defaultState;
    }

    protected void registerDefaultState(class_2680 state) {
        this.defaultState = state;
    }

    public Properties properties() {
        return properties;
    }

    public boolean isRandomlyTicking(BlockState state) {
        return properties.isRandomlyTicking;
    }

    @Override
    public Item asItem() {
        return BuiltInRegistries.ITEM.get(BuiltInRegistries.BLOCK.getKey(this));
    }

    @Override
    public String toString() {
        return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}";
    }

    /**
     * What a block is like: whether it ticks randomly, has collision, hides what is behind it, and
     * the light it gives by state.
     */
    public static class Properties {
        public boolean isRandomlyTicking;
        public boolean hasCollision = true;
        public boolean canOcclude = true;
        public ToIntFunction<BlockState> lightEmission = state -> 0;

        public static Properties of() {
            return new Properties();
        }
    }
}
