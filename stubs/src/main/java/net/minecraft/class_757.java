// Stand-in for Minecraft's GameRenderer under its intermediary name.
package net.minecraft;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;

public class class_757 extends GameRenderer {
    private static final class_5944 POSITION_COLOR = new class_5944("position_color");

    public class_757(Minecraft minecraft) {
        super(minecraft);
    }

    public static class_5944 method_34540() {
        return POSITION_COLOR;
    }
}
