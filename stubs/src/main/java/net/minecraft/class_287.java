// Stand-in for Minecraft's BufferBuilder under its intermediary name.
package net.minecraft;

import com.mojang.blaze3d.vertex.BufferBuilder;

public class class_287 extends BufferBuilder {

    public class_9801 method_60800() {
        return buildOrThrow();
    }
}
