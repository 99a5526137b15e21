// Stand-in for Minecraft's EquipmentSlotGroup (Mojang names, 1.21): the slots an item attribute modifier applies in; one group per slot.
package net.minecraft.world.entity;

/**
 * Single-slot groups only; Minecraft also has ANY, HAND and ARMOR.
 */
public enum EquipmentSlotGroup {
    MAINHAND(EquipmentSlot.MAINHAND),
    OFFHAND(EquipmentSlot.OFFHAND),
    FEET(EquipmentSlot.FEET),
    LEGS(EquipmentSlot.LEGS),
    CHEST(EquipmentSlot.CHEST),
    HEAD(EquipmentSlot.HEAD);

    private final EquipmentSlot slot;

    EquipmentSlotGroup(EquipmentSlot slot) {
        this.slot = slot;
    }

    public static EquipmentSlotGroup bySlot(EquipmentSlot slot) {
        for (final var group : values())
            if (group.slot == slot) return group;
        throw new IllegalArgumentException("No group for slot " + slot);
    }
}
