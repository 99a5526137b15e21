/*
 * Opens a LogBookViewScreen for the given stack by passing it to method_1507 on the client
 * instance from class_310.method_1551.
 */
package dev.midelix.aquamirae.client;

import dev.midelix.aquamirae.client.screen.LogBookViewScreen;

import net.minecraft.class_1799;
import net.minecraft.class_310;

public final class AquamiraeClientHelper {

    public static void openLogbookScreen(class_1799 stack) {
        class_310.method_1551().method_1507(new LogBookViewScreen(stack));
    }
}
