/*
 * Checks monsters whose stats come from entity config entries rather than from a class of their
 * own. Before each test, the config references are bound against the level's registries, as the
 * server start hook does. Types without their own class then create DataDrivenMonster instances.
 * Their health, attack and damage immunities come from the config they reference. A reference to a
 * missing entry applies nothing. A test-only entity type is registered once under the id
 * FIREPROOF, which also names the config entry it reads.
 */
package dev.midelix.aquamirae.common.entity;

import static dev.midelix.aquamirae.TestGame.clear;
import static dev.midelix.aquamirae.TestGame.level;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.midelix.aquamirae.config.defs.ConfigRef;
import dev.midelix.aquamirae.registry.AquamiraeEntityTypes;
import dev.midelix.aquamirae.registry.AquamiraeRegistries;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1588;
import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DataDrivenTest {
    private static final class_238 AREA = new class_238(580, 40, 580, 620, 80, 620);
    /**
     * One id serves both the registered test entity type and the config entry the monster reads,
     * which ties the two together.
     */
    private static final class_2960 FIREPROOF = new class_2960("aquamirae_test", "fireproof");
    /**
     * Filled lazily by fireproofType and kept static, so the type is registered once and reused by
     * later tests.
     */
    private static class_1299<DataDrivenMonster> fireproofType;

    /**
     * The entity configs are read when the server starts; the mod's server start hook then
     * refreshes its config references, as done here.
     */
    @BeforeEach
    void refreshConfigs() {
        ConfigRef.refreshAll(level().method_30349());
    }

    @AfterEach
    void cleanUp() {
        clear(AREA);
    }

    @Test
    void typesWithoutAClassOfTheirOwnAreDataDriven() {
        // These values, 24 health and 5 attack, come from the maw's entity config, applied when
        // the spawn is set up.
        final var maw = AquamiraeEntityTypes.MAW.get().spawn(level(), new class_2338(600, 64, 600), class_3730.field_16471);
        assertEquals(24, maw.method_6063());
        assertEquals(24, maw.method_6032());
        assertEquals(5, maw.method_26825(class_5134.field_23721));
        // Creating each type gives a DataDrivenMonster, not a class of its own.
        for (final var type : new class_1299<?>[]{AquamiraeEntityTypes.SPINEFISH.get(), AquamiraeEntityTypes.EEL.get(), AquamiraeEntityTypes.TORTURED_SOUL.get()})
            assertInstanceOf(DataDrivenMonster.class, type.method_5883(level()));
        assertInstanceOf(DataDrivenMonster.class, AquamiraeEntityTypes.CAPTAIN_CORNELIA.get().method_5883(level()));
        assertInstanceOf(DataDrivenMonster.class, AquamiraeEntityTypes.MAZE_MOTHER.get().method_5883(level()));
        // Cornelia's 350 max health only appears after a full spawn, which applies its config.
        assertEquals(350, AquamiraeEntityTypes.CAPTAIN_CORNELIA.get().spawn(level(), new class_2338(605, 64, 600), class_3730.field_16471).method_6063());
    }

    @Test
    void attributesAndImmunitiesComeFromTheEntityConfig() {
        final var type = fireproofType();
        // The reference is created after the @BeforeEach refresh, so the refresh is run again to
        // bind it to the config entry.
        final var config = ConfigRef.create(AquamiraeRegistries.Key.ENTITY_CONFIG, FIREPROOF);
        ConfigRef.refreshAll(level().method_30349());
        // The empty braces make an anonymous subclass, which is how the monster is built directly
        // with a chosen config.
        final var monster = new DataDrivenMonster(type, level(), config) {
        };
        monster.method_5814(600, 64, 600);
        // Spawn setup runs before the monster joins the level, as in a normal spawn; this is where
        // the config's attributes are rolled and health is filled to the new maximum.
        monster.method_5943(level(), level().method_8404(monster.method_24515()), class_3730.field_16471, null, null);
        level().method_8649(monster);
        final var maxHealth = monster.method_6063();
        // The config gives max health as a range, so any roll from 12 to 14 is accepted; current
        // health must then equal that roll.
        assertTrue(maxHealth >= 12 && maxHealth <= 14, "max health " + maxHealth);
        assertEquals(maxHealth, monster.method_6032());
        assertEquals(9, monster.method_26825(class_5134.field_23721));

        final var sources = level().damageSources();
        // The config makes it immune to in_fire: the damage call returns false and health is
        // untouched.
        assertFalse(monster.method_5643(sources.source(ResourceKey.create(Registries.DAMAGE_TYPE, new class_2960("in_fire"))), 5));
        assertEquals(maxHealth, monster.method_6032());
        assertTrue(monster.method_5643(sources.generic(), 5));
        // Damage without an immunity goes through in full: 5 less than the rolled maximum.
        assertEquals(maxHealth - 5, monster.method_6032(), 1e-4);

        // A reference to a missing entry gives the empty definition: no attribute is set.
        final var plain = new DataDrivenMonster(type, level(), ConfigRef.create(AquamiraeRegistries.Key.ENTITY_CONFIG, new class_2960("aquamirae_test", "missing"))) {
        };
        plain.method_5943(level(), level().method_8404(plain.method_24515()), class_3730.field_16471, null, null);
        // 20 is the base max health from the default monster attributes registered for the type,
        // since the missing entry sets nothing.
        assertEquals(20, plain.method_6063());
    }

    private static class_1299<DataDrivenMonster> fireproofType() {
        if (fireproofType == null) {
            fireproofType = Registry.register(BuiltInRegistries.ENTITY_TYPE, FIREPROOF,
                    class_1299.class_1300.<DataDrivenMonster>method_5903((type, level) -> null, class_1311.field_6302).method_5905("fireproof"));
            // Without default attributes the type's entities would have no attribute map to apply
            // the config to.
            DefaultAttributes.put(fireproofType, class_1588.method_26918().build());
        }
        return fireproofType;
    }
}
