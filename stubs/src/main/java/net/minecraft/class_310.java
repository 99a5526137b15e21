// Stand-in for Minecraft's Minecraft under its intermediary name (MinecraftClient).
package net.minecraft;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class class_310 extends Minecraft {
    public class_746 field_1724;
    public class_638 field_1687;

    public class_310() {
    }

    public static class_310 method_1551() {
        return getInstance();
    }

    public class_1144 method_1483() {
        return getSoundManager();
    }

    public void method_1507(Screen screen) {
        setScreen(screen);
    }

    public boolean method_1493() {
        return isPaused();
    }

    public float method_1488() {
        return getFrameTime();
    }
}
