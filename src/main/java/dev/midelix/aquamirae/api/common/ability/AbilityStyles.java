/*
 * Ready-made tooltip styles, each a lambda returning its mod-namespaced texture.
 */
package dev.midelix.aquamirae.api.common.ability;

import dev.midelix.aquamirae.Aquamirae;

public final class AbilityStyles {

    public static final AbilityStyle BLUE_GEM = () -> Aquamirae.id("textures/gui/ability/gem_blue.png");
}
