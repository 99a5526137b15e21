/*
 * Decodes item and modifier definitions from JSON through their Mojang serialization codecs and
 * checks what they resolve to. The helpers parse with JsonOps and getOrThrow, so a failed decode
 * throws into the test. One test resolves a definition to per-slot attribute modifiers with their
 * ids, one checks the exception types for unknown names, and one rolls DoubleRange values.
 */
package dev.midelix.aquamirae.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import dev.midelix.aquamirae.config.data.DoubleRange;
import dev.midelix.aquamirae.config.data.ModifierTemplateMap;
import dev.midelix.aquamirae.config.defs.ItemDef;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;

import org.junit.jupiter.api.Test;

class DefinitionsTest {

    /**
     * Decodes a bare modifiers map, used to compare ids from a separate resolve.
     */
    private static ModifierTemplateMap modifiers(String json) {
        return ModifierTemplateMap.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(json)).getOrThrow();
    }

    /**
     * Decodes a full item definition with ItemDef's direct codec.
     */
    private static ItemDef item(String json) {
        return ItemDef.DIRECT_CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(json)).getOrThrow();
    }

    @Test
    void itemDefinitionDecodesAndResolvesItsModifiersPerSlot() {
        // An empty object decodes, and durability then reads 0.
        assertEquals(0, item("{}").durability());
        // Operation names are accepted in either case: "addition" and "MULTIPLY_TOTAL" here,
        // "multiply_total" further down.
        final var def = item("""
                {"durability": 250, "modifiers": {"mainhand": [
                    {"attribute": "minecraft:generic.attack_damage", "operation": "addition", "amount": 6},
                    {"attribute": "minecraft:generic.attack_damage", "operation": "MULTIPLY_TOTAL", "amount": 0.5},
                    {"attribute": "minecraft:generic.attack_speed", "operation": "addition", "amount": -2.4}
                ],
                "head": [{"attribute": "minecraft:generic.armor", "operation": "addition", "amount": 3}]}}""");
        assertEquals(250, def.durability());
        final var map = def.modifiers().resolve();

        final var mainhand = map.forSlot(EquipmentSlot.MAINHAND);
        final var damage = mainhand.get(Attributes.ATTACK_DAMAGE.value()).stream().toList();
        assertEquals(2, damage.size());
        // The first attack-damage addition takes Item.BASE_ATTACK_DAMAGE_UUID.
        assertEquals(Item.BASE_ATTACK_DAMAGE_UUID, damage.get(0).getId());
        assertEquals(6, damage.get(0).getAmount());
        assertEquals(AttributeModifier.Operation.MULTIPLY_TOTAL, damage.get(1).getOperation());
        // The multiply entry for the same attribute gets another id.
        assertTrue(damage.get(1).getId() != Item.BASE_ATTACK_DAMAGE_UUID);
        // The attack-speed addition takes Item.BASE_ATTACK_SPEED_UUID.
        assertEquals(Item.BASE_ATTACK_SPEED_UUID, mainhand.get(Attributes.ATTACK_SPEED.value()).iterator().next().getId());
        assertEquals(3, map.forSlot(EquipmentSlot.HEAD).get(Attributes.ARMOR.value()).iterator().next().getAmount());
        // A slot with no entries resolves to an empty map.
        assertTrue(map.forSlot(EquipmentSlot.FEET).isEmpty());
        // Derived ids stay the same from one resolve to the next.
        assertEquals(damage.get(1).getId(), modifiers("""
                {"mainhand": [{"attribute": "minecraft:generic.attack_damage", "operation": "multiply_total", "amount": 0.5}]}""")
                .resolve().forSlot(EquipmentSlot.MAINHAND).values().iterator().next().getId());
    }

    @Test
    void unknownNamesInADefinitionAreRejected() {
        // "hand" is not a slot name, and "add" below is not an operation name. Both are expected
        // as IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> item("""
                {"modifiers": {"hand": [{"attribute": "minecraft:generic.armor", "operation": "addition", "amount": 1}]}}"""));
        assertThrows(IllegalArgumentException.class, () -> item("""
                {"modifiers": {"head": [{"attribute": "minecraft:generic.armor", "operation": "add", "amount": 1}]}}"""));
        // An unknown attribute id and a missing amount are both expected as IllegalStateException.
        assertThrows(IllegalStateException.class, () -> item("""
                {"modifiers": {"head": [{"attribute": "minecraft:generic.armour", "operation": "addition", "amount": 1}]}}"""));
        assertThrows(IllegalStateException.class, () -> item("""
                {"modifiers": {"head": [{"attribute": "minecraft:generic.armor", "operation": "addition"}]}}"""));
    }

    @Test
    void doubleRangeRollsWithinItsBounds() {
        // "min~max" form. Every roll must lie within 1.5 and 3 inclusive.
        final var range = DoubleRange.parse("1.5~3");
        final var random = RandomSource.create();
        for (int i = 0; i < 200; i++) {
            final var value = range.resolve(random);
            assertTrue(value >= 1.5 && value <= 3, "rolled " + value);
            // Rolls keep two decimals. For example, 2.35 equals round(235.0) / 100 and passes,
            // while 2.347 would not.
            assertEquals(value, Math.round(value * 100) / 100.0);
        }
        // A single number is a fixed range that always rolls that number.
        assertEquals(2.5, DoubleRange.parse("2.5").resolve(random));
        // toString writes a form that parse reads back to an equal range, for both the ranged and
        // the single-number cases.
        assertEquals(range, DoubleRange.parse(range.toString()));
        assertEquals(DoubleRange.parse("4"), DoubleRange.parse(DoubleRange.parse("4").toString()));
    }
}
