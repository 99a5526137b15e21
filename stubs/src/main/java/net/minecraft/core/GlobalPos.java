// Stand-in for Minecraft's GlobalPos (Mojang and SRG names): a block position in a dimension.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Objects;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class GlobalPos {
    /**
     * A pos list under three ints throws here and extra ints are dropped; Minecraft's block
     * position codec reports any other length as a decode error.
     */
    public static final Codec<GlobalPos> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ResourceLocation.CODEC.<ResourceKey<Level>>xmap(id -> ResourceKey.create(Registries.DIMENSION, id), ResourceKey::location)
                    .fieldOf("dimension").forGetter(GlobalPos::dimension),
            Codec.INT.listOf().xmap(xyz -> new BlockPos(xyz.get(0), xyz.get(1), xyz.get(2)), pos -> List.of(pos.getX(), pos.getY(), pos.getZ()))
                    .fieldOf("pos").forGetter(GlobalPos::pos)
    ).apply(instance, GlobalPos::of));
    private final ResourceKey<Level> dimension;
    private final BlockPos pos;

    protected GlobalPos(ResourceKey<Level> dimension, BlockPos pos) {
        this.dimension = dimension;
        this.pos = pos;
    }

    public static GlobalPos of(ResourceKey<Level> dimension, BlockPos pos) {
        return new GlobalPos(dimension, pos);
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public BlockPos pos() {
        return pos;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GlobalPos global && dimension.equals(global.dimension) && pos.equals(global.pos);
    }

    @Override
    public int hashCode() {
        return Objects.hash(dimension, pos);
    }
}
