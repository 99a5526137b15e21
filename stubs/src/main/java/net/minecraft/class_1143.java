// Stand-in for Minecraft's Musics under its intermediary name (MusicType): the game's own music
// (field_5585 is the menu's, field_5586 the game's).
package net.minecraft;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class class_1143 {
    public static final class_5195 field_5585 = new class_5195(Holder.direct(SoundEvent.createVariableRangeEvent(new ResourceLocation("music.menu"))), 20, 600, true);
    public static final class_5195 field_5586 = new class_5195(Holder.direct(SoundEvent.createVariableRangeEvent(new ResourceLocation("music.game"))), 12000, 24000, false);
}
