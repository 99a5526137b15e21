// Stand-in for Minecraft's CompassItemPropertyFunction under its intermediary name
// (CompassAnglePredicateProvider): the angle a compass needle shows towards the target its
// CompassTarget (class_7392) finds, as a fraction of a turn. Without a target, or with one in
// another dimension, the needle rests at 0 (the game spins it).
package net.minecraft;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.GlobalPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class class_7391 implements class_6395 {
    private final class_7392 target;

    public class_7391(class_7392 target) {
        this.target = target;
    }

    @Override
    public float unclampedCall(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed) {
        if (entity == null || level == null) return 0f;
        final var pos = target.method_43220((class_638) level, (class_1799) stack, (class_1297) entity);
        if (pos == null || !pos.dimension().equals(level.dimension())) return 0f;
        final var toTarget = Math.atan2(pos.pos().getZ() + 0.5 - entity.getZ(), pos.pos().getX() + 0.5 - entity.getX()) / (Math.PI * 2);
        final var facing = entity.getYRot() / 360.0;
        final var angle = 0.5 - (facing - 0.25 - toTarget);
        return (float) (angle - Math.floor(angle));
    }

    @FunctionalInterface
    public interface class_7392 {
        @Nullable
        GlobalPos method_43220(class_638 level, class_1799 stack, class_1297 entity);
    }
}
