// Stand-in for Minecraft's EquipmentSlot (Mojang and SRG names).
package net.minecraft.world.entity;

/**
 * Named slots only. Minecraft's slots also carry a hand-or-armor type and an index.
 */
public enum EquipmentSlot {
    MAINHAND("mainhand"),
    OFFHAND("offhand"),
    FEET("feet"),
    LEGS("legs"),
    CHEST("chest"),
    HEAD("head");

    private final String name;

    EquipmentSlot(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String m_20751_() {
        return getName();
    }

    public static EquipmentSlot byName(String name) {
        for (final var slot : values())
            if (slot.name.equals(name)) return slot;
        throw new IllegalArgumentException("Invalid slot '" + name + "'");
    }

    public static EquipmentSlot m_20747_(String name) {
        return byName(name);
    }
}
