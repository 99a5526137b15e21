// Stand-in for Minecraft's BossHealthOverlay under its intermediary name (BossBarHud): the boss
// bars shown, by id, drawn one under the other at the top of the screen.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_337 {
    private static final class_2960 BARS_LOCATION = new class_2960("textures/gui/bars.png");

    private final Map<UUID, class_345> field_2060 = new LinkedHashMap<>();

    /**
     * Shows the bar, or takes it away when null (the host's boss event packets).
     */
    public void update(UUID id, class_345 event) {
        if (event == null) field_2060.remove(id);
        else field_2060.put(id, event);
    }

    public void method_1796(class_332 graphics) {
        // Here the bars are centred on a fixed 480-wide screen; Minecraft centres them on the
        // screen's real width.
        final int x = 480 / 2 - 91;
        int y = 12;
        for (final var event : field_2060.values()) {
            method_1799(graphics, x, y, event);
            y += 19;
        }
    }

    private void method_1799(class_332 graphics, int x, int y, class_345 event) {
        graphics.method_25290(BARS_LOCATION, x, y, 0F, 0F, 182, 5, 256, 256);
    }
}
