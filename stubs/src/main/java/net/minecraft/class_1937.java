// Stand-in for Minecraft's Level under its intermediary name (World).
package net.minecraft;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public abstract class class_1937 extends Level {
    public static final class_5321<class_1937> field_25179 = (class_5321) OVERWORLD;
    public final class_5819 field_9229 = random;
    public final boolean field_9236;

    protected class_1937(RegistryAccess registryAccess, ResourceKey<Level> dimension, boolean isClientSide) {
        super(registryAccess, dimension, isClientSide);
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

    public class_2680 method_8320(BlockPos pos) {
        return getBlockState(pos);
    }

    public boolean method_8649(Entity entity) {
        return addFreshEntity(entity);
    }

    public boolean method_8419() {
        return isRaining();
    }

    public class_6880<class_1959> method_23753(BlockPos pos) {
        return getBiome(pos);
    }

    public int method_8615() {
        return getSeaLevel();
    }

    public boolean method_8608() {
        return isClientSide;
    }
}
