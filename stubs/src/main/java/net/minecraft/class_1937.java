// Stand-in for Minecraft's Level under its intermediary name (World).
package net.minecraft;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public abstract class class_1937 extends Level implements class_1936 {
    public static final class_5321<class_1937> field_25179 = (class_5321) OVERWORLD;
    public final class_5819 field_9229 = random;
    public final boolean field_9236;

    protected class_1937(RegistryAccess registryAccess, ResourceKey<Level> dimension, net.minecraft.core.Holder<net.minecraft.world.level.dimension.DimensionType> dimensionType, boolean isClientSide) {
        super(new net.minecraft.world.level.storage.WritableLevelData() {
        }, dimension, registryAccess, dimensionType, () -> null, isClientSide, false, 0L, 1000000);
        this.field_9236 = isClientSide;
    }

    public class_5455 method_30349() {
        return registryAccess();
    }

    public class_5321<class_1937> method_27983() {
        return (class_5321) dimension();
    }

    public class_1297 method_8469(int id) {
        return getEntity(id);
    }

    public class_2586 method_8321(class_2338 pos) {
        return getBlockEntity(pos);
    }

    public class_2791 method_22350(class_2338 pos) {
        return new class_2791(new class_1923(pos));
    }

    /**
     * The height of a column: one above its highest block, or the bottom of the world when it
     * has none.
     */
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        // This ignores the heightmap kind and scans every placed block, while Minecraft reads the
        // chunk's stored heightmap of that kind.
        var height = -64;
        for (final var pos : placedBlocks().keySet())
            if (pos.getX() == x && pos.getZ() == z) height = Math.max(height, pos.getY() + 1);
        return height;
    }

    public boolean method_8649(Entity entity) {
        return addFreshEntity(entity);
    }

    public long method_8510() {
        return getGameTime();
    }

    public boolean method_8419() {
        return isRaining();
    }

    public class_6880<class_1959> method_23753(class_2338 pos) {
        return getBiome(pos);
    }

    /**
     * The light of a layer at a position. The stand-in world has no light engine: the sky lights
     * everything fully and no block gives light.
     */
    public int method_8314(class_1944 layer, BlockPos pos) {
        return layer == class_1944.field_9284 ? 15 : 0;
    }

    public int method_8615() {
        return getSeaLevel();
    }

    public boolean method_8608() {
        return isClientSide;
    }
    // What the mod's entities ask of a level: fluids, difficulty, entities in a box, sounds at an
    // entity, entity events and particles (the stand-in shows no particles).
    private class_1267 difficulty = class_1267.field_5802;

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return setBlock(pos, state, flags);
    }

    public boolean method_22352(class_2338 pos, boolean drop) {
        return destroyBlock(pos, drop);
    }

    @Override
    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        scheduleTick(pos, block, delay);
    }

    public <T extends class_1297> java.util.List<T> method_8390(Class<T> type, class_238 box, java.util.function.Predicate<? super T> filter) {
        return getEntitiesOfClass(type, box, filter);
    }

    @Override
    public class_3610 method_8316(class_2338 pos) {
        return getBlockState(pos).method_26227();
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return getBlockState(pos);
    }

    public class_1267 method_8407() {
        return difficulty;
    }

    /**
     * Sets the level's difficulty, as the server's difficulty setting does.
     */
    public void setDifficulty(class_1267 difficulty) {
        this.difficulty = difficulty;
    }

    public class_1266 method_8404(class_2338 pos) {
        return new class_1266(method_8407());
    }

    public class_5819 method_8409() {
        return random;
    }

    /**
     * The entities of a class whose boxes meet the box.
     */
    public <T extends class_1297> java.util.List<T> method_18467(Class<T> type, class_238 box) {
        return getEntitiesOfClass(type, box);
    }

    public void method_43129(net.minecraft.world.entity.player.Player except, class_1297 at, net.minecraft.sounds.SoundEvent sound, class_3419 source, float volume, float pitch) {
        // On a client level no sound plays, where Minecraft's client plays it unless the player
        // given is its own.
        if (this instanceof net.minecraft.server.level.ServerLevel serverLevel)
            serverLevel.playSound(except, at, sound, source.source(), volume, pitch);
    }

    /**
     * A sound at a position, heard by every player of the level but the one given.
     */
    public void method_8396(class_1657 except, class_2338 pos, net.minecraft.sounds.SoundEvent sound, class_3419 source, float volume, float pitch) {
        if (this instanceof net.minecraft.server.level.ServerLevel serverLevel)
            serverLevel.playSound(except, pos, sound, source.source(), volume, pitch);
    }

    /**
     * A sound the client plays for itself; the server level plays none.
     */
    public void method_45446(class_2338 pos, net.minecraft.sounds.SoundEvent sound, class_3419 source, float volume, float pitch, boolean distanceDelay) {
    }

    /**
     * Entity events reach no one here, where Minecraft's server sends them to the players tracking
     * the entity.
     */
    public void method_8421(class_1297 entity, byte event) {
    }

    public void method_8406(class_2394 particle, double x, double y, double z, double dx, double dy, double dz) {
    }
}
