// Stand-in for Minecraft's EquipmentSlot under its intermediary name. Both are enums, so this is a
// type of its own; slot converts it to the Mojang-named one, which the game's equipment uses.
package net.minecraft;

import net.minecraft.world.entity.EquipmentSlot;

public enum class_1304 {
    field_6173(EquipmentSlot.MAINHAND),
    field_6171(EquipmentSlot.OFFHAND),
    field_6166(EquipmentSlot.FEET),
    field_6172(EquipmentSlot.LEGS),
    field_6174(EquipmentSlot.CHEST),
    field_6169(EquipmentSlot.HEAD);

    private final EquipmentSlot slot;

    class_1304(EquipmentSlot slot) {
        this.slot = slot;
    }

    public EquipmentSlot slot() {
        return slot;
    }

    public static class_1304 of(EquipmentSlot slot) {
        for (final var value : values())
            if (value.slot == slot) return value;
        throw new IllegalArgumentException(String.valueOf(slot));
    }
}
