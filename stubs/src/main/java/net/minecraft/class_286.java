// Stand-in for Minecraft's BufferUploader under its intermediary name: "draws" a built buffer,
// which here means keeping the last one drawn.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_286 {
    private static @Nullable class_9801 lastDrawn;

    public static void method_43433(class_9801 mesh) {
        lastDrawn = mesh;
    }

    /**
     * The last mesh drawn, and forgets it.
     */
    public static @Nullable class_9801 takeLastDrawn() {
        final var mesh = lastDrawn;
        lastDrawn = null;
        return mesh;
    }
}
