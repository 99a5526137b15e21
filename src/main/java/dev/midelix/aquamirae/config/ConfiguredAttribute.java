/*
 * Parses text entries of the form "<attribute id> <operation>(<range>)" into an attribute holder,
 * an operation and a value range, and applies lists of them to a living entity's base attribute
 * values. Parsed results are cached by their raw text. Text that fails to parse becomes an entry
 * equal to the INVALID sentinel instead of raising, both in the cache loader and in the codec.
 * toString writes the same form back with the operation in lower case, so entries round-trip
 * through the string codec.
 */
package dev.midelix.aquamirae.config;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.mojang.serialization.Codec;

import dev.midelix.aquamirae.config.data.DoubleRange;
import dev.midelix.fragmentum.api.config.Configurable;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import lombok.Getter;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public record ConfiguredAttribute(
        Holder<Attribute> attribute,
        ConfiguredAttribute.Operation operation,
        DoubleRange value
) {

    /**
     * An entry built by the cache loader on failure has the same components as INVALID, so record
     * equality makes it compare equal. The operation check also rejects any other entry built with
     * the INVALID operation.
     */
    public boolean isValid() {
        return !this.equals(INVALID) && this.operation != Operation.INVALID;
    }

    /**
     * Applies a roll from each listed attribute's range to its base value by the entry's operation. Invalid entries and
     * attributes the entity lacks are skipped. Health is refilled afterwards to the possibly
     * changed maximum.
     */
    public static void applyAttributes(LivingEntity entity, Configurable<List<String>> configValue) {
        for (final var attributeDefinition : configValue.get()) {
            // The cache reparses a string only after 20 minutes without access, so applying one
            // list to many entities costs about one parse per distinct entry.
            final var configured = CACHE.getUnchecked(attributeDefinition);
            if (!configured.isValid()) continue;
            final var instance = entity.getAttribute(configured.attribute());
            if (instance == null) continue;
            final double rolled = configured.value().resolve(entity.getRandom());
            final double base = instance.getBaseValue();
            // With base 20 and a roll of 0.5, add gives 20.5, multiply gives 20 + 20 * 0.5 = 30,
            // and set gives 0.5.
            instance.setBaseValue(switch (configured.operation()) {
                case ADD -> base + rolled;
                case MULTIPLY -> base + base * rolled;
                default -> rolled;
            });
        }
        entity.setHealth(entity.getMaxHealth());
    }

    /**
     * The attribute id is the text before the first space. The operation name runs from just after
     * that space to the first '(', and the range text sits between that '(' and the final ')'. For
     * "a:b add(2)" that gives id "a:b", operation "add" and range text "2". A missing space or
     * parenthesis, an id not in the attribute registry, or an unknown operation throws
     * IllegalArgumentException.
     */
    public static ConfiguredAttribute parse(String input) {
        final int length = input.length();
        int operationStart = -1;
        int openParen = -1;
        for (int i = 0; i < length; i++) {
            final char c = input.charAt(i);
            if (c == ' ') {
                operationStart = i + 1;
                break;
            }
        }
        // operationStart is only set one past a found space, so -1 here means the input has no
        // space at all.
        if (operationStart <= 0) {
            throw new IllegalArgumentException("Missing operation: " + input);
        }
        for (int i = operationStart; i < length; i++) {
            if (input.charAt(i) == '(') {
                openParen = i;
                break;
            }
        }
        if (openParen < 0 || input.charAt(length - 1) != ')') {
            throw new IllegalArgumentException("Invalid attribute definition: " + input);
        }
        final var attributeId = ResourceLocation.parse(input.substring(0, operationStart - 1));
        final var attribute = BuiltInRegistries.ATTRIBUTE.getHolder(attributeId);
        if (attribute.isEmpty()) throw new IllegalArgumentException("Invalid attribute: " + input);
        final var operation = Operation.parse(input.substring(operationStart, openParen));
        final var value = DoubleRange.parse(input.substring(openParen + 1, length - 1));
        return new ConfiguredAttribute(attribute.get(), operation, value);
    }

    public static ConfiguredAttribute parseOrInvalid(String input) {
        try { return parse(input);
        } catch (Exception ignored) { return INVALID; }
    }

    @Override
    public String toString() {
        // Holders from parse come from the attribute registry and so have a key to unwrap.
        return "%s %s(%s)".formatted(this.attribute.unwrapKey().orElseThrow().location(),
                this.operation.name().toLowerCase(Locale.ROOT), this.value.toString());
    }

    /**
     * Decoding never fails on bad text: it yields INVALID, which encodes with the operation
     * "invalid", and that decodes back to INVALID because Operation.parse rejects that name.
     */
    public static final Codec<ConfiguredAttribute> CODEC = Codec.STRING
            .xmap(ConfiguredAttribute::parseOrInvalid, ConfiguredAttribute::toString);

    public static final ConfiguredAttribute INVALID = new ConfiguredAttribute(Attributes.MAX_HEALTH, Operation.INVALID, DoubleRange.ZERO);

    private static final LoadingCache<String, ConfiguredAttribute> CACHE = CacheBuilder.newBuilder()
            .expireAfterAccess(Duration.ofMinutes(20))
            .build(new Loader());

    @Getter
    public enum Operation {
        SET(AttributeModifier.Operation.ADD_VALUE),
        ADD(AttributeModifier.Operation.ADD_VALUE),
        MULTIPLY(AttributeModifier.Operation.ADD_MULTIPLIED_BASE),
        INVALID(AttributeModifier.Operation.ADD_VALUE);

        private final AttributeModifier.Operation modifierOperation;

        Operation(AttributeModifier.Operation modifierOperation) {
            this.modifierOperation = modifierOperation;
        }

        /**
         * Matching is exact and case-sensitive. Only the lower-case names written by toString for
         * SET, ADD and MULTIPLY are accepted.
         */
        public static Operation parse(String input) {
            return switch (input) {
                case "set" -> SET;
                case "add" -> ADD;
                case "multiply" -> MULTIPLY;
                default -> throw new IllegalArgumentException("Invalid operation: " + input);
            };
        }
    }

    /**
     * Backs CACHE. It catches parse failures so that getUnchecked returns an INVALID-equal entry
     * instead of throwing.
     */
    private static class Loader extends CacheLoader<String, ConfiguredAttribute> {

        @Override
        public ConfiguredAttribute load(String key) {
            try { return ConfiguredAttribute.parse(key);
            } catch (Exception ignored) { return new ConfiguredAttribute(Attributes.MAX_HEALTH, Operation.INVALID, DoubleRange.ZERO);
            }
        }
    }
}
