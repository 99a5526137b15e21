// Stand-in for Minecraft's MobCategory under its intermediary name (SpawnGroup); an enum of its
// own, converted by category.
package net.minecraft;

import net.minecraft.world.entity.MobCategory;

public enum class_1311 {
    field_6302(MobCategory.MONSTER),
    field_6294(MobCategory.CREATURE),
    field_6303(MobCategory.AMBIENT),
    field_24460(MobCategory.WATER_CREATURE),
    field_30092(MobCategory.WATER_AMBIENT),
    field_17715(MobCategory.MISC);

    private final MobCategory category;

    class_1311(MobCategory category) {
        this.category = category;
    }

    public MobCategory category() {
        return category;
    }
}
