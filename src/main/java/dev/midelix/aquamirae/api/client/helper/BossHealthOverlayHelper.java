/*
 * Reads the boss bar events held by a class_337 overlay by casting it to
 * BossHealthOverlayExtension, so an overlay that does not implement it throws ClassCastException.
 */
package dev.midelix.aquamirae.api.client.helper;

import dev.midelix.aquamirae.client.hook.extension.BossHealthOverlayExtension;

import java.util.Collection;

import net.minecraft.class_337;
import net.minecraft.class_345;

public final class BossHealthOverlayHelper {

    public static Collection<class_345> events(class_337 overlay) {
        return ((BossHealthOverlayExtension) overlay).aquamirae$events();
    }
}
