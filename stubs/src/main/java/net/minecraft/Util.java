// Stand-in for Minecraft's Util (the Mojang and SRG name): small helpers.
package net.minecraft;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;

public class Util {

    public static <T> T make(T object, Consumer<? super T> initializer) {
        initializer.accept(object);
        return object;
    }

    public static <T> T m_137469_(T object, Consumer<? super T> initializer) {
        return make(object, initializer);
    }

    public static String makeDescriptionId(String type, ResourceLocation id) {
        return id == null ? type + ".unregistered_sadface" : type + "." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }
}
