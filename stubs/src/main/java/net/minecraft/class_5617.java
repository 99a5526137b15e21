// Stand-in for Minecraft's EntityRendererProvider under its intermediary name
// (EntityRendererFactory): makes an entity's renderer, from the Context (class_5618) that bakes
// model layers.
package net.minecraft;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface class_5617<T extends Entity> {

    class_897<T> create(class_5618 context);

    class class_5618 {
        private final EntityModelSet modelSet;

        public class_5618(EntityModelSet modelSet) {
            this.modelSet = modelSet;
        }

        public class_630 method_32167(ModelLayerLocation layer) {
            return modelSet.bakeLayer(layer);
        }
    }
}
