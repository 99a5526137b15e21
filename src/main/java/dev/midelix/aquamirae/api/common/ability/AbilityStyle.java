package dev.midelix.aquamirae.api.common.ability;

import net.minecraft.resources.ResourceLocation;

/**
 * The look of a set's tooltip: a 48 by 32 texture holding the connector and the gems.
 */
public interface AbilityStyle {

    /**
     * The texture is a namespaced path to the file, including its .png extension, as BLUE_GEM
     * shows.
     */
    ResourceLocation texture();
}
