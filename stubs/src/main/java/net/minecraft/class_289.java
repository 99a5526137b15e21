// Stand-in for Minecraft's Tesselator under its intermediary name: hands out a buffer builder for
// one batch of vertices (the 1.21 begin).
package net.minecraft;

import com.mojang.blaze3d.vertex.BufferBuilder;

public class class_289 {
    private static final class_289 INSTANCE = new class_289();

    public static class_289 method_1348() {
        return INSTANCE;
    }

    public class_287 method_60827(class_293.class_5596 mode, class_293 format) {
        // Mode and format are ignored; Minecraft's begin uses both.
        return BufferBuilder.create();
    }
}
