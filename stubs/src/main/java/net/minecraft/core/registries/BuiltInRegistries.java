// Stand-in for Minecraft's BuiltInRegistries (Mojang and SRG names): the registries filled by the
// game and its mods at start. Creating one loads the class that fills it with vanilla entries.
package net.minecraft.core.registries;

import net.minecraft.class_2378;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class BuiltInRegistries {
    public static final class_2378<Attribute> ATTRIBUTE = create(Registries.ATTRIBUTE);
    public static final class_2378<EntityType<?>> ENTITY_TYPE = create(Registries.ENTITY_TYPE);

    public static final class_2378<Attribute> f_256951_ = ATTRIBUTE;
    public static final class_2378<EntityType<?>> f_256780_ = ENTITY_TYPE;

    static {
        Attributes.bootstrap();
    }

    static <T> class_2378<T> create(ResourceKey<? extends Registry<T>> key) {
        return new MappedRegistry<>(key);
    }
}
