// Stand-in for Minecraft's SoundType under its intermediary name (BlockSoundGroup): the sound
// kinds the mod's blocks name; the stand-in plays no block sounds.
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11528 = new class_2498();
    public static final class_2498 field_11537 = new class_2498();
    public static final class_2498 field_11547 = new class_2498();
}
