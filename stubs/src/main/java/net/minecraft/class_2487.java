// Stand-in for Minecraft's CompoundTag under its intermediary name (NbtCompound).
package net.minecraft;

import net.minecraft.nbt.CompoundTag;

public class class_2487 extends CompoundTag {

    public class_2487() {
    }

    /**
     * Minecraft's class has no public constructor taking another compound; this one passes it to
     * CompoundTag's.
     */
    public class_2487(CompoundTag shared) {
        super(shared);
    }

    public int method_10550(String key) {
        return getInt(key);
    }

    public void method_10569(String key, int value) {
        putInt(key, value);
    }

    public boolean method_10577(String key) {
        return getBoolean(key);
    }

    public void method_10556(String key, boolean value) {
        putBoolean(key, value);
    }

    public boolean method_10545(String key) {
        return contains(key);
    }

    public float method_10583(String key) {
        return getFloat(key);
    }

    public void method_10548(String key, float value) {
        putFloat(key, value);
    }
}
