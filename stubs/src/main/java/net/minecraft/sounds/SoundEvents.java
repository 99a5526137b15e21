// Stand-in for Minecraft's SoundEvents (Mojang and SRG names): the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.class_3414;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Registers only these six vanilla sounds, where the game's SoundEvents registers every vanilla
 * sound.
 */
public class SoundEvents {
    public static final class_3414 PORTAL_TRAVEL = register("block.portal.travel");
    public static final class_3414 AMETHYST_BLOCK_BREAK = register("block.amethyst_block.break");
    public static final class_3414 PLAYER_ATTACK_CRIT = register("entity.player.attack.crit");
    public static final class_3414 CHEST_OPEN = register("block.chest.open");
    public static final class_3414 BUBBLE_COLUMN_BUBBLE_POP = register("block.bubble_column.bubble_pop");
    public static final class_3414 CHEST_CLOSE = register("block.chest.close");
    public static final class_3414 f_11749_ = CHEST_OPEN;
    public static final class_3414 f_11747_ = CHEST_CLOSE;

    static class_3414 register(String name) {
        return Registry.register(BuiltInRegistries.SOUND_EVENT, new ResourceLocation(name), SoundEvent.createVariableRangeEvent(new ResourceLocation(name)));
    }
}
