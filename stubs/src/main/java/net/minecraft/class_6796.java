// Stand-in for Minecraft's PlacedFeature under its intermediary name.
package net.minecraft;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class class_6796 extends PlacedFeature {

    public class_6796(ResourceLocation feature) {
        super(feature);
    }
}
