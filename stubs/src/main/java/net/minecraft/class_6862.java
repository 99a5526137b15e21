// Stand-in for Minecraft's TagKey under its intermediary name.
package net.minecraft;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class class_6862<T> extends TagKey<T> {

    public class_6862(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        super(registry, location);
    }

    public static <T> class_6862<T> method_40092(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return create(registry, location);
    }

    public static <T> Codec<class_6862<T>> method_40090(ResourceKey<? extends Registry<T>> registry) {
        return codec(registry);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public class_5321<? extends class_2378<T>> comp_326() {
        return (class_5321) registry();
    }

    public class_2960 comp_327() {
        return location();
    }
}
