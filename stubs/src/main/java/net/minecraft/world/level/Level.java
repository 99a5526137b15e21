// Stand-in for Minecraft's Level (Mojang and SRG names): a dimension of the game world.
package net.minecraft.world.level;

import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_5819;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public abstract class Level {
    public static final class_5321<Level> OVERWORLD = ResourceKey.create(DIMENSION(), new ResourceLocation("overworld"));

    private final class_5455 registryAccess;
    private final class_5321<Level> dimension;
    public final boolean isClientSide;
    public final class_5819 random = RandomSource.create();
    public final class_5819 f_46441_ = random;

    protected Level(RegistryAccess registryAccess, ResourceKey<Level> dimension, boolean isClientSide) {
        this.registryAccess = (class_5455) registryAccess;
        this.dimension = (class_5321<Level>) dimension;
        this.isClientSide = isClientSide;
    }

    private static class_5321<Registry<Level>> DIMENSION() {
        return ResourceKey.createRegistryKey(new ResourceLocation("dimension"));
    }

    public class_5455 registryAccess() {
        return registryAccess;
    }

    public class_5455 m_9598_() {
        return registryAccess();
    }

    public class_5321<Level> dimension() {
        return dimension;
    }

    public int getSeaLevel() {
        return 63;
    }

    public int m_5736_() {
        return getSeaLevel();
    }
}
