// Stand-in for Minecraft's ResourceLocation under its intermediary name (Identifier).
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.function.UnaryOperator;

import net.minecraft.resources.ResourceLocation;

public class class_2960 extends ResourceLocation {
    /**
     * Decodes through the constructor, where Minecraft's codec validates the string and returns an
     * error result for a bad one.
     */
    public static final Codec<class_2960> field_25139 = Codec.STRING.xmap(class_2960::new, ResourceLocation::toString);

    public class_2960(String namespace, String path) {
        super(namespace, path);
    }

    public class_2960(String location) {
        super(location);
    }

    public class_2960 method_45134(UnaryOperator<String> path) {
        return new class_2960(getNamespace(), path.apply(getPath()));
    }

    public class_2960 method_45138(String prefix) {
        return new class_2960(getNamespace(), prefix + getPath());
    }

    public String method_12836() {
        return getNamespace();
    }

    public String method_12832() {
        return getPath();
    }
}
