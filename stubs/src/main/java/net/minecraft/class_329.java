// Stand-in for Minecraft's Gui under its intermediary name (InGameHud): the in-game overlay, of
// which the stand-in keeps the boss bars.
package net.minecraft;

public class class_329 {
    private final class_337 bossOverlay = new class_337();

    public class_337 method_1740() {
        return bossOverlay;
    }
}
