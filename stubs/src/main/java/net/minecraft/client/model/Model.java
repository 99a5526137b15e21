// Stand-in for Minecraft's Model (Mojang and SRG names): a model with the render type it draws its
// texture with.
package net.minecraft.client.model;

import java.util.function.Function;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public abstract class Model {
    private final Function<class_2960, class_1921> renderType;

    protected Model(Function<class_2960, class_1921> renderType) {
        this.renderType = renderType;
    }

    public RenderType renderType(ResourceLocation texture) {
        return renderType.apply(ResourceLocation.lowest(texture));
    }
}
