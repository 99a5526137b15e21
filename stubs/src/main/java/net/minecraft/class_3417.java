// Stand-in for Minecraft's SoundEvents under its intermediary name.
package net.minecraft;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public class class_3417 extends SoundEvents {
    public static final class_3414 field_14716 = PORTAL_TRAVEL;
    public static final class_3414 field_26979 = AMETHYST_BLOCK_BREAK;
    public static final class_3414 field_15016 = PLAYER_ATTACK_CRIT;
    // Armor equip sounds, used under these names only (iron and diamond).
    public static final class_3414 field_15015 = registerSound("ui.button.click");
    public static final class_3414 field_14862 = registerSound("item.armor.equip_iron");
    public static final class_3414 field_15103 = registerSound("item.armor.equip_diamond");
    // Sounds the mod's entities play, used under these names only.
    public static final class_3414 field_14704 = registerSound("entity.horse.saddle");
    public static final class_3414 field_14975 = registerSound("entity.sheep.shear");
    public static final class_3414 field_15150 = registerSound("item.shield.block");
    public static final class_3414 field_14584 = registerSound("entity.fish.swim");
    public static final class_3414 field_15065 = registerSound("entity.slime.squish");
    public static final class_3414 field_15083 = registerSound("entity.squid.ambient");
    public static final class_3414 field_15003 = registerSound("entity.squid.death");
    public static final class_3414 field_14851 = registerSound("entity.squid.hurt");
    public static final class_3414 field_15121 = registerSound("entity.puffer_fish.sting");
    public static final class_3414 field_20614 = registerSound("entity.generic.eat");
    // Block sounds the mod's blocks play, used under these names only (the first a holder).
    @SuppressWarnings("unchecked")
    public static final class_6880<class_3414> field_14564 = (class_6880<class_3414>) (Object) BuiltInRegistries.SOUND_EVENT.wrapAsHolder(registerSound("block.bubble_column.upwards_inside"));
    public static final class_3414 field_14627 = registerSound("entity.experience_orb.pickup");
    // The sound of a thrown weapon, used under this name only.
    public static final class_3414 field_15001 = registerSound("item.trident.throw");

    private static class_3414 registerSound(String name) {
        return Registry.register(BuiltInRegistries.SOUND_EVENT, new ResourceLocation(name), SoundEvent.createVariableRangeEvent(new ResourceLocation(name)));
    }
}
