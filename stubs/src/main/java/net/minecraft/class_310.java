// Stand-in for Minecraft's Minecraft under its intermediary name (MinecraftClient). The frame
// (runTick, method_1523) and setLevel (method_1481) are routed through their intermediary names,
// which its mixins name, so an injection runs once whichever name is called. The player and level
// fields are kept equal to the Mojang-named ones.
package net.minecraft;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;

public class class_310 extends Minecraft {
    public class_746 field_1724;
    public class_638 field_1687;
    public final class_702 field_1713 = particleEngine;
    public final class_329 field_1705 = new class_329();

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

    /**
     * How many ticks the last frame took: one, as a frame is rendered each tick.
     */
    public float method_1534() {
        return 1f;
    }

    @Override
    public void setPlayer(class_746 player) {
        super.setPlayer(player);
        this.field_1724 = player;
    }

    @Override
    public void setLevel(ClientLevel level) {
        method_1481((class_638) level);
    }

    public void method_1481(class_638 level) {
        super.setLevel(level);
        field_1687 = level;
    }

    @Override
    public void runTick(boolean renderLevel) {
        method_1523(renderLevel);
    }

    public void method_1523(boolean renderLevel) {
        super.runTick(renderLevel);
    }

    /**
     * The music for what the player is doing: the menu's without a level, else the game's. The
     * music manager that would ask for it plays no music in the stand-in.
     */
    public class_5195 method_1544() {
        if (field_1724 == null || field_1687 == null) return class_1143.field_5585;
        final class_1937 level = field_1687;
        // The biome the player is in could bring its own music; the stand-in's biomes bring none.
        level.method_23753(field_1724.method_24515());
        return class_1143.field_5586;
    }
}
