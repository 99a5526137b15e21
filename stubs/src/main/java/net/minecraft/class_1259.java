// Stand-in for Minecraft's BossEvent under its intermediary name (BossBar): a boss bar, with its
// id, name, progress, colour and style.
package net.minecraft;

import java.util.UUID;

import net.minecraft.network.chat.Component;

public abstract class class_1259 {
    private final UUID id = UUID.randomUUID();
    protected final Component name;
    protected float progress = 1.0F;

    protected class_1259(Component name, class_1260 color, class_1261 style) {
        // Colour and style ignored, unlike the game.
        this.name = name;
    }

    public UUID method_5407() {
        return id;
    }

    public void method_5408(float progress) {
        this.progress = progress;
    }

    // The colours and style the mod names: purple, and one continuous bar.
    public enum class_1260 {
        field_5783
    }

    public enum class_1261 {
        field_5795
    }
}
