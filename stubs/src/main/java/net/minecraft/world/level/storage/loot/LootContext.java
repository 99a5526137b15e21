// Stand-in for Minecraft's LootContext (Mojang names): what a loot roll reads, its random source,
// the registries its entries look things up in, and its parameters.
package net.minecraft.world.level.storage.loot;

import net.minecraft.class_8567;
import net.minecraft.core.HolderGetter;
import net.minecraft.util.RandomSource;

public class LootContext {
    private final class_8567 params;
    private final RandomSource random;

    public LootContext(class_8567 params, RandomSource random) {
        this.params = params;
        this.random = random;
    }

    public RandomSource getRandom() {
        return random;
    }

    public HolderGetter.Provider getResolver() {
        return params.level().registryAccess();
    }
}
