package dev.midelix.aquamirae.common.entity.projectile;

import dev.midelix.aquamirae.registry.AquamiraeEntityTypes;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

/**
 * Shard sprayed out of a victim. It drifts along its motion, at the scale it is given, and fades
 * after LIFETIME ticks.
 */
public class AbyssalShard extends class_1676 {

    /**
     * Synced, so the shard is drawn at the scale that was set on the other side.
     */
    protected static final class_2940<Float> DATA_ID_SHARD_SCALE = class_2945.method_12791(AbyssalShard.class, class_2943.field_13320);

    /**
     * Sixty ticks, after which the shard is removed.
     */
    public static final int LIFETIME = 60;

    public AbyssalShard(class_1299<? extends AbyssalShard> type, class_1937 level) {
        super(type, level);
    }

    /**
     * Makes a shard owned by owner at pos, moving by motion each tick, and adds it to the level.
     */
    public static AbyssalShard create(class_1937 level, class_1309 owner, class_243 pos, class_243 motion) {
        final var shard = new AbyssalShard(AquamiraeEntityTypes.ABYSSAL_SHARD.get(), level);
        shard.method_7432(owner);
        shard.method_33574(pos);
        shard.method_18799(motion);
        level.method_8649(shard);
        return shard;
    }

    public float getShardScale() {
        return this.field_6011.method_12789(DATA_ID_SHARD_SCALE);
    }

    public void setShardScale(float scale) {
        this.field_6011.method_12778(DATA_ID_SHARD_SCALE, scale);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // The scale stays at 1.0 until setShardScale is called.
        this.field_6011.method_12784(DATA_ID_SHARD_SCALE, 1.0F);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // The position is advanced by the motion by hand every tick, and the motion is never
        // reduced here.
        this.method_33574(this.method_19538().method_1019(this.method_18798()));
        // Removal is decided on one side only. Age counts up from zero, so the shard goes at tick
        // 60.
        if (!this.method_37908().field_9236 && this.field_6012 >= LIFETIME) this.method_31472();
    }
}
