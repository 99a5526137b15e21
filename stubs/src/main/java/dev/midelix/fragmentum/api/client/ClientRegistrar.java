// Stand-in for the fragmentum library's ClientRegistrar, written from its callers: registers a
// mod's client content into the client's registries (model layers, entity renderers, particle
// providers, item properties, tooltip components). It runs at the client start, before the client
// exists, so each goes where the client reads it once it starts.
package dev.midelix.fragmentum.api.client;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_5272;
import net.minecraft.class_5617;
import net.minecraft.class_5619;
import net.minecraft.class_6395;
import net.minecraft.class_702;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public final class ClientRegistrar {

    public <T extends TooltipComponent> void registerTooltipComponent(Class<T> type, Function<? super T, ? extends ClientTooltipComponent> factory) {
        ClientTooltipComponent.register(type, factory);
    }

    public void registerModelLayer(ModelLayerLocation location, Supplier<? extends LayerDefinition> definition) {
        EntityModelSet.register(location, definition);
    }

    /**
     * type is the registered entry whose value is the entity type.
     */
    public <T extends Entity> void registerEntityRenderer(Supplier<? extends EntityType<? extends T>> type, class_5617<T> provider) {
        class_5619.register(type.get(), provider);
    }

    public <T extends class_2394> void registerTexturedParticleRenderer(class_2396<T> type, class_702.class_4091<T> provider) {
        class_702.register(type, provider);
    }

    public void registerItemProperty(class_2960 id, class_6395 property) {
        class_5272.registerGeneric(id, property);
    }
}
