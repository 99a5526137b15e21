/*
 * A class_1480 mob with a float size variant kept in synced data. Spawning randomizes the variant
 * and bases the field_23716 attribute on it, saving writes it and loading reads it back. On the
 * client it sets the timing and pitch of a periodic sound. Every damage call that super accepts,
 * and every method_6087 contact, goes through doPoison, which skips other scyphoids and
 * Anglerfish. method_6091 is empty, and method_5773 deals 1000.0 damage to the mob on every tick
 * that method_5816 is false.
 */
package dev.midelix.aquamirae.common.entity;

import dev.midelix.aquamirae.AquamiraeHelper;

import java.util.Objects;

import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1324;
import net.minecraft.class_1480;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class AbyssalScyphoid extends class_1480 implements SizeVariable {

    /**
     * Synced float holding the size variant, registered in method_5693 with default 1.0 and read
     * by every size-dependent calculation here.
     */
    protected static final class_2940<Float> DATA_ID_SIZE_VARIANT
            = class_2945.method_12791(AbyssalScyphoid.class, class_2943.field_13320);

    public AbyssalScyphoid(class_1299<? extends AbyssalScyphoid> type, class_1937 level) {
        super(type, level);
    }

    /**
     * True on one tick per cycle: a larger variant means a longer cycle, and the 1000 * variant
     * term shifts the phase. For variant 0.5, cycle = 20 + 30 = 50 and offset = 2.5, truncated to
     * 2. The phase term is 500, so the test is (int)((field_6012 + 500) % 50) == 2, which holds at
     * field_6012 2, 52, 102 and so on.
     */
    public boolean isSquishTick() {
        final float variant = this.getSizeVariant();
        final float cycle = 20 + variant * 60;
        final float offset = cycle * 0.05f;
        return (int) ((this.field_6012 + 1000 * variant) % cycle) == (int) offset;
    }

    @Override
    public class_2940<Float> sizeVariantDataId() {
        return DATA_ID_SIZE_VARIANT;
    }

    /**
     * Left empty, so a call to method_6091 never moves this mob.
     */
    @Override
    public void method_6091(class_243 motion) {
        // IGNORED
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // The 1000.0 damage uses the source from method_48834 and repeats on every tick that
        // method_5816 stays false.
        if (!this.method_5816())
            this.method_5643(this.method_48923().method_48834(), 1000.0f);
        // The sound only plays where field_9236 is true, while method_5701 is false and on a
        // squish tick. Pitch falls as the variant grows: variant 0.5 gives 1.5, variant 1.0 gives
        // 1.0.
        if (!this.method_37908().field_9236 || this.method_5701() || !this.isSquishTick())
            return;
        this.method_37908().method_45446(this.method_24515(),
                class_3417.field_15065,
                class_3419.field_15251,
                3.0f, 2.0f - this.getSizeVariant(),
                false);
    }

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        this.writeSizeVariant(tag);
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        this.readSizeVariant(tag);
    }

    @Override
    public boolean method_5643(class_1282 source, float damage) {
        // doPoison only runs when super accepted the damage. It gets method_5526 of the source,
        // and a null or non-class_1309 value is skipped by its instanceof check.
        if (super.method_5643(source, damage)) {
            this.doPoison(source.method_5526());
            return true;
        }
        return false;
    }

    @Override
    @Nullable
    public class_1315 method_5943(class_5425 levelAccessor,
                                  class_1266 difficulty,
                                  class_3730 type,
                                  @Nullable class_1315 groupData,
                                  @Nullable class_2487 tag) {
        this.randomizeSizeVariant(this.field_5974);
        // The variant is randomized first, so this base comes from the new value: variant 0.5
        // gives Math.round(8.0) = 8, and 1.0 gives 16. Objects.requireNonNull throws if the mob
        // has no field_23716 instance.
        Objects.requireNonNull(this.method_5996(class_5134.field_23716))
                .method_6192(Math.round(16.0f * this.getSizeVariant()));
        return super.method_5943(levelAccessor, difficulty, type, groupData, tag);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(DATA_ID_SIZE_VARIANT, 1.0f);
    }

    @Override
    protected class_3414 method_5994() {
        return class_3417.field_15083;
    }

    @Override
    protected class_3414 method_6002() {
        return class_3417.field_15003;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_14851;
    }

    @Override
    protected void method_6087(class_1297 entity) {
        this.doPoison(entity);
    }

    /**
     * Entities that are not class_1309, other scyphoids and Anglerfish are skipped. field_5919 for
     * 60 ticks and the sound are added only when AquamiraeHelper.doPoison returns true.
     */
    private void doPoison(@Nullable class_1297 entity) {
        if (entity instanceof class_1309 living) {
            if (living instanceof AbyssalScyphoid) return;
            if (living instanceof Anglerfish) return;
            if (!AquamiraeHelper.doPoison(this, living, 60, 2)) return;
            living.method_6092(new class_1293(class_1294.field_5919, 60, 0));
            this.method_37908().method_43129(null, living, class_3417.field_15121,
                    class_3419.field_15251, 0.5f, 1.0f);
        }
    }

    public static boolean checkSpawnRules(class_1299<AbyssalScyphoid> type,
                                          class_5425 levelAccessor,
                                          class_3730 spawnType,
                                          class_2338 pos,
                                          class_5819 random) {
        // Uses class_1480.method_38986 as it is, with no rule of its own.
        return class_1480.method_38986(type, levelAccessor, spawnType, pos, random);
    }
}
