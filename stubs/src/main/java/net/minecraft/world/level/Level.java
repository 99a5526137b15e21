// Stand-in for Minecraft's Level (Mojang and SRG names): a dimension of the game world, holding
// its entities and the blocks placed in it (every other position is air).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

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
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.storage.WritableLevelData;
import net.minecraft.world.phys.AABB;

/**
 * Keeps blocks, entities, block entities and scheduled ticks in plain maps and lists with no
 * chunks, so every lookup and tick walks these whole collections.
 */
public abstract class Level {
    public static final class_5321<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("overworld"));
    public static final class_5321<Level> f_46428_ = OVERWORLD;

    private final class_5455 registryAccess;
    private final class_5321<Level> dimension;
    public final boolean isClientSide;
    public final class_5819 random = RandomSource.create();
    public final class_5819 f_46441_ = random;
    private final class_8109 damageSources;
    private final Map<Integer, class_1297> entities = new HashMap<>();
    private final Map<BlockPos, class_2680> blocks = new HashMap<>();
    private long gameTime;
    private long dayTime;
    private boolean raining;
    private Holder<Biome> biome;
    private final Holder<DimensionType> dimensionType;

    @SuppressWarnings("unchecked")
    protected Level(WritableLevelData levelData, ResourceKey<Level> dimension, RegistryAccess registryAccess,
                    Holder<DimensionType> dimensionType, Supplier<ProfilerFiller> profiler, boolean isClientSide,
                    boolean isDebug, long biomeZoomSeed, int maxChainedNeighborUpdates) {
        this.registryAccess = (class_5455) registryAccess;
        this.dimension = (class_5321<Level>) dimension;
        this.dimensionType = dimensionType;
        this.isClientSide = isClientSide;
        this.damageSources = new class_8109(registryAccess);
    }

    public Holder<DimensionType> dimensionTypeRegistration() {
        return dimensionType;
    }

    public Holder<DimensionType> m_204156_() {
        return dimensionTypeRegistration();
    }

    /**
     * The time of day, advancing with the game time; 24000 ticks a day.
     */
    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public long m_46468_() {
        return getDayTime();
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
        // This is always 63 here; the game's server level takes its sea level from its chunk
        // generator.
        return 63;
    }

    public long getGameTime() {
        return gameTime;
    }

    protected void advanceTime() {
        gameTime++;
        // The day time advances every tick here, whereas the game holds it still while the
        // doDaylightCycle rule is off.
        dayTime++;
    }

    public boolean addFreshEntity(Entity entity) {
        entity.setLevel(this);
        entities.put(entity.getId(), (class_1297) entity);
        // This always succeeds and replaces any entity with the same id; the game's server level
        // refuses an entity whose UUID it already holds.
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
        final List<Entity> result = new ArrayList<>();
        getEntities().get(box, entity -> {
            if (entity != except && filter.test(entity)) result.add(entity);
        });
        return result;
    }

    /**
     * The level's entities by area: those whose position lies in the box.
     */
    protected LevelEntityGetter<Entity> getEntities() {
        return (box, output) -> {
            for (final var entity : getAllEntities())
                if (entity.getBoundingBox().intersects(box)) output.accept(entity);
        };
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, entity -> true);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        final var result = new ArrayList<T>();
        for (final var entity : getAllEntities())
            if (type.isInstance(entity) && entity.getBoundingBox().intersects(box) && filter.test(type.cast(entity))) result.add(type.cast(entity));
        return result;
    }

    /**
     * How strongly it rains, 0 to 1; the stand-in's weather has no fading.
     */
    public float getRainLevel(float partialTick) {
        return raining ? 1 : 0;
    }

    public boolean isRaining() {
        return getRainLevel(1.0F) > 0.2F;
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
        this.biome = (Holder<Biome>) biome;
    }

    public class_2680 getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /**
     * Places a state. On the server a changed block is told it was placed (onPlace), and with
     * flag 1 its six neighbours are told of the change (neighborChanged).
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        final var old = getBlockState(pos);
        if (old.equals(state)) return false;
        if (state.isAir()) blocks.remove(pos.immutable());
        else blocks.put(pos.immutable(), (class_2680) state);
        final var at = pos.immutable();
        if (old.getBlock() != state.getBlock()) {
            if (state.getBlock() instanceof net.minecraft.class_2343 entityBlock) blockEntities.put(at, entityBlock.method_10123(at, (class_2680) state));
            else blockEntities.remove(at);
        }
        if (isClientSide) return true;
        // Unlike the game, the old block's onRemove is never called and no neighbour shape updates
        // happen, whatever the flags.
        state.getBlock().method_9615((class_2680) state, (net.minecraft.class_1937) this, at, old, false);
        if ((flags & 1) != 0)
            for (final var direction : net.minecraft.class_2350.values()) {
                final var neighbor = direction.step(at);
                final var neighborState = getBlockState(neighbor);
                if (!neighborState.isAir()) neighborState.getBlock().method_9612(neighborState, (net.minecraft.class_1937) this, neighbor, state.getBlock(), at, false);
            }
        return true;
    }

    private final Map<BlockPos, net.minecraft.class_2586> blockEntities = new HashMap<>();

    /**
     * The block entity of the block at the position, if it keeps one.
     */
    public net.minecraft.class_2586 getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * The blocks placed, by position (every other position is air).
     */
    public Map<BlockPos, class_2680> placedBlocks() {
        return blocks;
    }

    // Ticks blocks asked for (scheduleTick), each run at its time if the block is still there;
    // and random ticks: each tick, a randomly ticking block ticks with a chance of
    // randomTickSpeed in 4096 (the game rule, 3 by default: about once in 68 seconds).
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    public int randomTickSpeed = 3;

    private record ScheduledTick(net.minecraft.class_2338 pos, net.minecraft.class_2248 block, long time) {
    }

    public void scheduleTick(BlockPos pos, net.minecraft.class_2248 block, int delay) {
        // A second tick for the same position and block is queued again here, whereas the game
        // keeps only one of them pending.
        scheduledTicks.add(new ScheduledTick(pos.immutable(), block, gameTime + delay));
    }

    protected void tickBlocks() {
        final var level = (net.minecraft.class_3218) this;
        // Due ticks run in the order they were scheduled, not sorted by time and priority as in
        // the game.
        final var due = scheduledTicks.stream().filter(tick -> tick.time <= gameTime).toList();
        scheduledTicks.removeAll(due);
        for (final var tick : due) {
            final var state = getBlockState(tick.pos);
            if (state.is(tick.block)) tick.block.method_9588(state, level, tick.pos, random);
        }
        if (randomTickSpeed <= 0) return;
        for (final var entry : new ArrayList<>(blocks.entrySet())) {
            final var state = entry.getValue();
            if (state.getBlock().isRandomlyTicking(state) && random.nextInt(4096) < randomTickSpeed)
                state.getBlock().method_9514(state, level, entry.getKey().immutable(), random);
        }
    }

    /**
     * Whether the position holds water (also a block that holds water).
     */
    public boolean isWaterAt(BlockPos pos) {
        // Any fluid counts here, lava included, unlike the game, which checks for the water fluid
        // tag.
        return !getBlockState(pos).method_26227().method_15769();
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, 3);
    }

    /**
     * Replaces the block with air; with drop, what it drops lies there as item entities.
     */
    public boolean destroyBlock(BlockPos pos, boolean drop) {
        final var state = getBlockState(pos);
        if (state.isAir()) return false;
        if (drop && this instanceof net.minecraft.class_3218 level)
            for (final var stack : net.minecraft.class_2248.method_9562(state, level, pos.immutable(), null))
                addFreshEntity(new net.minecraft.world.entity.item.ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack));
        // A block that holds any fluid leaves water, where the game leaves that fluid's own block;
        // there are also no break effects or experience, and drops are computed with no block
        // entity.
        return setBlock(pos, state.method_26227().method_15769() ? Blocks.AIR.defaultBlockState() : Blocks.WATER.defaultBlockState(), 3);
    }

    public class_5455 m_9598_() {
        return registryAccess();
    }

    public class_8109 m_269111_() {
        return damageSources();
    }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        return getEntities(except, box, filter);
    }

    public boolean m_46961_(BlockPos pos, boolean drop) {
        return destroyBlock(pos, drop);
    }
}
