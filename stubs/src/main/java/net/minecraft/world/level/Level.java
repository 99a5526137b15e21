// Stand-in for Minecraft's Level (Mojang and SRG names): a dimension of the game world, holding
// its entities and the blocks placed in it (every other position is air).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1959;
import net.minecraft.class_6880;
import net.minecraft.class_2680;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_5819;
import net.minecraft.class_8109;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public static final class_5321<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("overworld"));
    public static final class_5321<Level> NETHER = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("the_nether"));
    public static final class_5321<Level> END = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("the_end"));

    private final class_5455 registryAccess;
    private final class_5321<Level> dimension;
    public final boolean isClientSide;
    public final class_5819 random = RandomSource.create();
    public final class_5819 f_46441_ = random;
    private final class_8109 damageSources;
    private final Map<Integer, class_1297> entities = new HashMap<>();
    private final Map<BlockPos, class_2680> blocks = new HashMap<>();
    private long gameTime;
    private boolean raining;
    private Holder<Biome> biome;

    @SuppressWarnings("unchecked")
    protected Level(RegistryAccess registryAccess, ResourceKey<Level> dimension, boolean isClientSide) {
        this.registryAccess = (class_5455) registryAccess;
        this.dimension = (class_5321<Level>) dimension;
        this.isClientSide = isClientSide;
        this.damageSources = new class_8109(registryAccess);
    }

    public class_5455 registryAccess() {
        return registryAccess;
    }

    public class_5321<Level> dimension() {
        return dimension;
    }

    public class_8109 damageSources() {
        return damageSources;
    }

    public RandomSource getRandom() {
        return random;
    }

    public int getSeaLevel() {
        return 63;
    }

    public long getGameTime() {
        return gameTime;
    }

    protected void advanceTime() {
        gameTime++;
    }

    public boolean addFreshEntity(Entity entity) {
        entity.setLevel(this);
        entities.put(entity.getId(), (class_1297) entity);
        return true;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity.getId());
    }

    public class_1297 getEntity(int id) {
        return entities.get(id);
    }

    public List<class_1297> getAllEntities() {
        return new ArrayList<>(entities.values());
    }

    public List<Entity> getEntities(Entity except, AABB box) {
        return getEntities(except, box, entity -> true);
    }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        final var result = new ArrayList<Entity>();
        for (final var entity : getAllEntities())
            if (entity != except && box.contains(entity.position()) && filter.test(entity)) result.add(entity);
        return result;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, entity -> true);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        final var result = new ArrayList<T>();
        for (final var entity : getAllEntities())
            if (type.isInstance(entity) && box.contains(entity.position()) && filter.test(type.cast(entity))) result.add(type.cast(entity));
        return result;
    }

    public boolean isRaining() {
        return raining;
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }

    /**
     * The biome at a position. The stand-in world has one biome a level, set by the host.
     */
    @SuppressWarnings("unchecked")
    public class_6880<class_1959> getBiome(BlockPos pos) {
        return (class_6880<class_1959>) (Object) biome;
    }

    public void setBiome(Holder<? extends Biome> biome) {
        this.biome = (Holder<Biome>) (Object) biome;
    }

    public class_2680 getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (state.isAir()) blocks.remove(pos.immutable());
        else blocks.put(pos.immutable(), (class_2680) state);
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, 3);
    }

    /**
     * Replaces the block with air; the stand-in drops nothing.
     */
    public boolean destroyBlock(BlockPos pos, boolean drop) {
        if (getBlockState(pos).isAir()) return false;
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    public class_5455 m_9598_() {
        return registryAccess();
    }

    public int m_5736_() {
        return getSeaLevel();
    }
}
