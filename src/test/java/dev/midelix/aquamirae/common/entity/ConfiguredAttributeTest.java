/*
 * Checks configured attribute lines of the form "attribute operation(value)". When a shellback
 * spawns, these lines set its attributes. The file also checks the parser, the printer and the
 * codec behind them. parse throws on a malformed line, while parseOrInvalid and the codec turn it
 * into the shared INVALID entry. Lines that do not parse are left out when the list is applied.
 * cleanUp restores the shellback's default list, so other tests spawn shellbacks with their usual
 * stats.
 */
package dev.midelix.aquamirae.common.entity;

import static dev.midelix.aquamirae.TestGame.clear;
import static dev.midelix.aquamirae.TestGame.level;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.JsonOps;

import dev.midelix.aquamirae.config.CommonConfig;
import dev.midelix.aquamirae.config.ConfiguredAttribute;
import dev.midelix.aquamirae.config.data.DoubleRange;
import dev.midelix.aquamirae.registry.AquamiraeEntityTypes;

import java.util.List;

import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConfiguredAttributeTest {
    private static final class_238 AREA = new class_238(680, 40, 680, 720, 80, 720);

    @AfterEach
    void cleanUp() {
        CommonConfig.SHELLBACK_ATTRIBUTES.set(CommonConfig.SHELLBACK_ATTRIBUTES.getDefault());
        clear(AREA);
    }

    @Test
    void theConfiguredAttributesAreSetWhenItSpawns() {
        // Traced: max_health is set to 80, then multiply(0.5) adds half of that, giving 120; armor
        // is set to 6 and add(2~4) gives 8 to 10; "faster" is not an operation and "armour" is not
        // an attribute, so the last two lines change nothing.
        CommonConfig.SHELLBACK_ATTRIBUTES.set(List.of(
                "minecraft:generic.max_health set(80)",
                "minecraft:generic.max_health multiply(0.5)",
                "minecraft:generic.armor set(6)",
                "minecraft:generic.armor add(2~4)",
                "minecraft:generic.movement_speed faster(2)",
                "minecraft:generic.armour set(9)"));
        final var shellback = AquamiraeEntityTypes.SHELLBACK.get().spawn(level(), new class_2338(700, 64, 700), class_3730.field_16471);
        // Set takes the roll, add adds it to the base value and multiply adds that share of it:
        // 80 and half of it, 6 and 2 to 4.
        assertEquals(120, shellback.method_6063());
        assertEquals(120, shellback.method_6032());
        final var armor = shellback.method_5996(class_5134.field_23724).method_6201();
        assertTrue(armor >= 8 && armor <= 10, "armor " + armor);
        // Strings that do not parse are skipped.
        assertEquals(0.7, shellback.method_5996(class_5134.field_23719).method_6201(), 1e-9);
    }

    @Test
    void definitionsParseAsWritten() {
        final var parsed = ConfiguredAttribute.parse("minecraft:generic.attack_damage multiply(1.5~2)");
        // The id resolves to the registered attribute itself, not a copy with the same name.
        assertSame(Attributes.ATTACK_DAMAGE.value(), parsed.attribute().value());
        assertEquals(ConfiguredAttribute.Operation.MULTIPLY, parsed.operation());
        assertEquals(DoubleRange.parse("1.5~2"), parsed.value());
        // The range prints in normal form, so "2" comes back as "2.0", and the printed text parses
        // to an equal value.
        assertEquals("minecraft:generic.attack_damage multiply(1.5~2.0)", parsed.toString());
        assertEquals(parsed, ConfiguredAttribute.parse(parsed.toString()));
        assertTrue(parsed.isValid());

        // A line with no operation throws.
        assertThrows(IllegalArgumentException.class, () -> ConfiguredAttribute.parse("minecraft:generic.armor"));
        // Parsing is strict: a trailing space is enough to reject a line.
        assertThrows(IllegalArgumentException.class, () -> ConfiguredAttribute.parse("minecraft:generic.armor set(2) "));
        // An unknown attribute id throws, as does an unknown operation name on the next line.
        assertThrows(IllegalArgumentException.class, () -> ConfiguredAttribute.parse("minecraft:generic.armour set(2)"));
        assertThrows(IllegalArgumentException.class, () -> ConfiguredAttribute.parse("minecraft:generic.armor double(2)"));
        // parseOrInvalid returns the same shared INVALID object rather than throwing, so callers
        // can keep the entry and skip it later.
        assertSame(ConfiguredAttribute.INVALID, ConfiguredAttribute.parseOrInvalid("minecraft:generic.armor double(2)"));
        assertFalse(ConfiguredAttribute.INVALID.isValid());

        // The codec reads a bad string as the invalid entry, which writes back a string that
        // again reads as invalid.
        final var decoded = ConfiguredAttribute.CODEC.parse(JsonOps.INSTANCE, new JsonPrimitive("armor set(2)")).getOrThrow();
        assertFalse(decoded.isValid());
        // Encoding the invalid entry still gives a string, so a config holding a bad line can be
        // saved without the codec failing.
        final var written = ConfiguredAttribute.CODEC.encodeStart(JsonOps.INSTANCE, decoded).getOrThrow().getAsString();
        assertFalse(ConfiguredAttribute.CODEC.parse(JsonOps.INSTANCE, new JsonPrimitive(written)).getOrThrow().isValid());
    }
}
