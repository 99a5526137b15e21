// Stand-in for Minecraft's SoundEvents under its intermediary name.
package net.minecraft;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public class class_3417 extends SoundEvents {
    public static final class_3414 field_14716 = PORTAL_TRAVEL;
    // Armor equip sounds, used under these names only (iron and diamond).
    public static final class_3414 field_14862 = registerSound("item.armor.equip_iron");
    public static final class_3414 field_15103 = registerSound("item.armor.equip_diamond");

    private static class_3414 registerSound(String name) {
        return Registry.register(BuiltInRegistries.SOUND_EVENT, new ResourceLocation(name), SoundEvent.createVariableRangeEvent(new ResourceLocation(name)));
    }
}
