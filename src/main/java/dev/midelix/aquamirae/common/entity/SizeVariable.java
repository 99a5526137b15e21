package dev.midelix.aquamirae.common.entity;

import net.minecraft.class_1297;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_5819;

/**
 * An entity that comes in sizes. The size lives in one synced float value, defined by the entity,
 * and is written to the save tag.
 */
public interface SizeVariable {

    /**
     * Key of the size in the save tag. A tag saved without this key loads with the entity's
     * current size.
     */
    String TAG_SIZE_VARIANT = "SizeVariant";

    /**
     * The entity defines this synced value, and every accessor here reads and writes through it.
     */
    class_2940<Float> sizeVariantDataId();

    /**
     * Bounds of the random size rolled on spawn; growing later may go past the maximum.
     */
    default float getMinSizeVariant() {
        return 0.5F;
    }

    default float getMaxSizeVariant() {
        return 1.5F;
    }

    default float getSizeVariant() {
        return ((class_1297) this).method_5841().method_12789(sizeVariantDataId());
    }

    default void setSizeVariant(float size) {
        ((class_1297) this).method_5841().method_12778(sizeVariantDataId(), size);
    }

    /**
     * Rolls a size evenly between the minimum and the maximum.
     */
    default void randomizeSizeVariant(class_5819 random) {
        // The roll is the minimum plus a share of the span. With the defaults, a draw of 0.25
        // gives 0.5 + 0.25 * 1.0 = 0.75.
        setSizeVariant(getMinSizeVariant() + random.method_43057() * (getMaxSizeVariant() - getMinSizeVariant()));
    }

    default void writeSizeVariant(class_2487 tag) {
        tag.method_10548(TAG_SIZE_VARIANT, getSizeVariant());
    }

    /**
     * A tag without the key leaves the current size.
     */
    default void readSizeVariant(class_2487 tag) {
        if (tag.method_10545(TAG_SIZE_VARIANT)) setSizeVariant(tag.method_10583(TAG_SIZE_VARIANT));
    }
}
