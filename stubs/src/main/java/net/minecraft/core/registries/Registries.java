// Stand-in for Minecraft's Registries (Mojang and SRG names): the keys of the registries.
package net.minecraft.core.registries;

import net.minecraft.class_5321;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class Registries {
    public static final class_5321<Registry<Attribute>> ATTRIBUTE = key("attribute");
    public static final class_5321<Registry<EntityType<?>>> ENTITY_TYPE = key("entity_type");
    public static final class_5321<Registry<DamageType>> DAMAGE_TYPE = key("damage_type");

    static <T> class_5321<Registry<T>> key(String name) {
        return ResourceKey.createRegistryKey(new ResourceLocation("minecraft", name));
    }
}
