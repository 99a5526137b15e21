/*
 * Exposes the boss bar events an overlay holds, so BossHealthOverlayHelper can read them through a
 * cast.
 */
package dev.midelix.aquamirae.client.hook.extension;

import java.util.Collection;

import net.minecraft.class_345;

public interface BossHealthOverlayExtension {

    Collection<class_345> aquamirae$events();
}
