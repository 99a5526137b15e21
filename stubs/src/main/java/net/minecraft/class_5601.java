// Stand-in for Minecraft's ModelLayerLocation under its intermediary name (EntityModelLayer).
package net.minecraft;

import net.minecraft.client.model.geom.ModelLayerLocation;

public class class_5601 extends ModelLayerLocation {

    public class_5601(class_2960 model, String layer) {
        super(model, layer);
    }
}
