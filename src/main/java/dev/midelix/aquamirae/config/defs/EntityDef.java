/*
 * Per-entity-type config made of attribute value ranges and damage-type tags the entity ignores.
 * DIRECT_CODEC decodes it, and both fields are optional with empty defaults. findFor maps the
 * entity's type id to a key in the ENTITY_CONFIG registry of the entity's world. applyAttributes
 * uses this record's own attributes, while applyIfExists and isImmuneTo use whatever registry
 * entry findFor returns.
 */
package dev.midelix.aquamirae.config.defs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.midelix.aquamirae.config.data.DoubleRange;
import dev.midelix.aquamirae.registry.AquamiraeRegistries;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_5321;
import net.minecraft.class_5381;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

import org.jetbrains.annotations.Nullable;

public record EntityDef(Attributes attributes, Immunity immuneTo) {

    @Nullable
    public static class_6880.class_6883<EntityDef> findFor(class_1309 entity) {
        // The config key reuses the entity type's id, so a config must be registered under exactly
        // that id; when no entry exists, the method returns null.
        final var id = class_7923.field_41177.method_10221(entity.method_5864());
        final var configKey = class_5321.method_29179(AquamiraeRegistries.Key.ENTITY_CONFIG, id);
        final var registry = entity.method_37908().method_30349().method_46762(AquamiraeRegistries.Key.ENTITY_CONFIG);
        return registry.method_46746(configKey).orElse(null);
    }

    public static void applyIfExists(class_1309 entity) {
        final var config = findFor(entity);
        if (config == null) return;
        config.comp_349().attributes.apply(entity);
    }

    public void applyAttributes(class_1309 entity) {
        attributes.apply(entity);
    }

    public boolean isImmuneTo(class_1309 entity, class_1282 source) {
        final var config = findFor(entity);
        if (config == null) return false;
        // With no registry entry the entity is immune to nothing.
        return config.comp_349().immuneTo.is(source);
    }

    public record Attributes(Map<class_6880<class_1320>, DoubleRange> map) {

        public static final Codec<Attributes> CODEC = Codec.unboundedMap(class_7923.field_41190.method_40294(), DoubleRange.CODEC).xmap(Attributes::new, Attributes::map);

        public static final Attributes EMPTY = new Attributes(Map.of());

        public void apply(class_1309 entity) {
            for (var entry : map.entrySet()) {
                final var attribute = entity.method_5996(entry.getKey().comp_349());
                // Attributes the entity does not have are skipped instead of failing.
                if (attribute == null) continue;
                // Each call draws a new value from the range with the entity's random source, so
                // entities of one type can end up with different values.
                attribute.method_6192(entry.getValue().resolve(entity.method_6051()));
            }
            // Health is set to the maximum after the attributes change, so a raised max health
            // does not leave the entity partly hurt; this also runs when the map is empty.
            entity.method_6033(entity.method_6063());
        }
    }

    public record Immunity(List<class_6862<class_8110>> sources) {

        public static final Codec<Immunity> CODEC = class_6862.method_40090(class_7924.field_42534).listOf().xmap(Immunity::new, Immunity::sources);

        public static final Immunity EMPTY = new Immunity(List.of());

        public boolean is(class_1282 source) {
            // One matching tag is enough; an empty list means no source matches.
            for (var damageTypeTagKey : sources)
                if (source.method_48789(damageTypeTagKey))
                    return true;
            return false;
        }
    }

    public static final Codec<EntityDef> DIRECT_CODEC = RecordCodecBuilder.create(codec -> codec.group(
            Attributes.CODEC.optionalFieldOf("attributes", Attributes.EMPTY).forGetter(EntityDef::attributes),
            Immunity.CODEC.optionalFieldOf("immune_to", Immunity.EMPTY).forGetter(EntityDef::immuneTo)
    ).apply(codec, EntityDef::new));

    public static final Codec<class_6880<EntityDef>> CODEC = class_5381.method_29749(AquamiraeRegistries.Key.ENTITY_CONFIG, DIRECT_CODEC);

    public static final EntityDef EMPTY = new EntityDef(Attributes.EMPTY, Immunity.EMPTY);
}
