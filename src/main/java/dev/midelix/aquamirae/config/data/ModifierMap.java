/*
 * Builds a fixed table of attribute modifiers for each equipment slot from configured templates.
 * The Builder fills a mutable map one slot at a time, turning each slot's template list into a
 * multimap of modifiers, and build freezes a copy of that map into the record. Looking up a slot
 * that has nothing stored returns an empty multimap, not null.
 */
package dev.midelix.aquamirae.config.data;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public record ModifierMap(Map<EquipmentSlot, Multimap<Attribute, AttributeModifier>> map) {

    /**
     * Built from an empty builder, so forSlot returns the empty multimap for every slot.
     */
    public static final ModifierMap EMPTY = builder().build();

    public static Builder builder() {
        return new Builder();
    }

    public Multimap<Attribute, AttributeModifier> forSlot(EquipmentSlot slot) {
        return map.getOrDefault(slot, ImmutableMultimap.of());
    }

    public static class Builder {
        /**
         * Putting the same slot a second time replaces its earlier multimap instead of merging the
         * two.
         */
        private final Map<EquipmentSlot, Multimap<Attribute, AttributeModifier>> map = new HashMap<>();

        public Builder putAll(ModifierTemplateMap templateMap) {
            for (final var entry : templateMap.map().entrySet())
                put(entry.getKey(), entry.getValue());
            return this;
        }

        public Builder put(EquipmentSlot slot, List<ModifierTemplate> templates) {
            final var builder = ImmutableMultimap.<Attribute, AttributeModifier>builder();
            for (final var template : templates) {
                // Each template builds its modifier for this slot, and the modifier is filed under
                // the attribute taken from the template's holder.
                final var modifier = template.create(slot);
                builder.put(template.attribute().m_203334_(), modifier);
            }
            return put(slot, builder.build());
        }

        public Builder put(EquipmentSlot slot, Multimap<Attribute, AttributeModifier> modifiers) {
            map.put(slot, modifiers);
            return this;
        }

        public ModifierMap build() {
            // The immutable copy means later puts on this builder leave maps that were already
            // built unchanged.
            return new ModifierMap(ImmutableMap.copyOf(map));
        }
    }
}
