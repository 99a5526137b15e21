// Stand-in for Minecraft's MobSpawnSettings (Mojang and SRG names): the mobs a biome spawns by
// category, with their weights and group sizes, and their spawn costs. Both maps are writable,
// as the access wideners make them.
package net.minecraft.world.level.biome;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class MobSpawnSettings {
    public Map<MobCategory, WeightedRandomList<SpawnerData>> f_48329_ = new EnumMap<>(MobCategory.class);
    public Map<EntityType<?>, MobSpawnCost> f_48330_ = new HashMap<>();

    public WeightedRandomList<SpawnerData> getMobs(MobCategory category) {
        return f_48329_.getOrDefault(category, WeightedRandomList.create());
    }

    public WeightedRandomList<SpawnerData> m_151798_(MobCategory category) {
        return getMobs(category);
    }

    public record SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
    }

    public record MobSpawnCost(double energyBudget, double charge) {
    }
}
