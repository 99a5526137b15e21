/*
 * Tests how Aquamirae attributes, runes and effects change damage between players and mobs. Each
 * test joins or spawns entities near (0, 64, 400) through TestGame helpers, deals damage with hit
 * and compares the amount it returns. clear(AREA) runs after every test. player() and maw() create
 * a new entity on each call, so two calls give two distinct entities.
 */
package dev.midelix.aquamirae.common;

import static dev.midelix.aquamirae.TestGame.biome;
import static dev.midelix.aquamirae.TestGame.clear;
import static dev.midelix.aquamirae.TestGame.hit;
import static dev.midelix.aquamirae.TestGame.joinPlayer;
import static dev.midelix.aquamirae.TestGame.level;
import static dev.midelix.aquamirae.TestGame.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.midelix.aquamirae.common.component.RuneDamage;
import dev.midelix.aquamirae.common.component.RuneProtection;
import dev.midelix.aquamirae.registry.AquamiraeAttributes;
import dev.midelix.aquamirae.registry.AquamiraeDataComponents;
import dev.midelix.aquamirae.registry.AquamiraeEffects;
import dev.midelix.aquamirae.registry.AquamiraeEntityTypes;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_3222;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CombatRulesTest {
    /**
     * Reaches 10 blocks either way from x 0, y 64, z 400, which covers every spawn point used
     * here.
     */
    private static final class_238 AREA = new class_238(-10, 54, 390, 10, 74, 410);

    @AfterEach
    void cleanUp() {
        clear(AREA);
    }

    private static class_3222 player() {
        return joinPlayer(0, 64, 400);
    }

    private static LivingEntity maw() {
        return spawn(AquamiraeEntityTypes.MAW.get(), 2, 64, 400);
    }

    @Test
    void anAnglerfishBitesAVanillaCreatureThroughTheDepthsRules() {
        final var anglerfish = spawn(AquamiraeEntityTypes.ANGLERFISH.get(), 2, 64, 400);
        final var vindicator = spawn(EntityType.VINDICATOR, 0, 64, 400);
        // A vindicator reads a depths resilience of 1, and the anglerfish's bite below still lands
        // on it.
        assertEquals(1, vindicator.getAttributeValue(AquamiraeAttributes.DEPTHS_RESILIENCE.holder()));
        assertTrue(anglerfish.method_6121(vindicator));
        assertTrue(vindicator.getHealth() < vindicator.getMaxHealth());
    }

    @Test
    void depthsFuryOfTheAttackerScalesItsDamageToIceMazeCreatures() {
        final var attacker = player();
        final var fury = attacker.getAttribute(AquamiraeAttributes.DEPTHS_FURY.holder());
        // Damage to a maw rises with fury: 2 from 10 at the starting value, 6 at 1.5 and the full
        // 10 at 3.
        assertEquals(2, hit(attacker, maw(), 10), 1e-4);
        fury.setBaseValue(1.5);
        assertEquals(6, hit(attacker, maw(), 10), 1e-4);
        fury.setBaseValue(3);
        assertEquals(10, hit(attacker, maw(), 10), 1e-4);
        fury.setBaseValue(1);
        // Fury goes back to 1 before the player is hit, so the full 10 shows that players are not
        // scaled.
        assertEquals(10, hit(attacker, player(), 10), 1e-4, "players are not affected");
    }

    @Test
    void depthsResilienceOfTheVictimSetsTheCritsAndArmorOfIceMazeAttackers() {
        final var attacker = maw();
        final var victim = player();
        victim.getAttribute(Attributes.ARMOR.value()).setBaseValue(10);
        final var resilience = victim.getAttribute(AquamiraeAttributes.DEPTHS_RESILIENCE.holder());
        // At resilience 2, each of the 20 hits deals exactly the vanilla result for 4 damage
        // against 10 armor, so no hit crits and the armor is not reduced.
        resilience.setBaseValue(2);
        for (int i = 0; i < 20; i++) {
            // Health is reset before each hit so that earlier hits cannot kill the victim or cap
            // the damage taken.
            victim.setHealth(20);
            assertEquals(CombatRules.getDamageAfterAbsorb(4, 10, 0), hit(attacker, victim, 4), 1e-4, "never a crit, full armor");
        }

        resilience.setBaseValue(1);
        final Set<Integer> taken = new HashSet<>();
        // Amounts are rounded to hundredths so that float noise collapses into two values. Over
        // 100 hits, the chance that every hit crits is 0.8^100, about 2e-10, so both values all
        // but surely appear.
        for (int i = 0; i < 100; i++) {
            victim.setHealth(20);
            taken.add(Math.round(100 * hit(attacker, victim, 4)));
        }
        // A fifth of the armor, and four hits in five tripled.
        assertEquals(Set.of(Math.round(100 * CombatRules.getDamageAfterAbsorb(4, 2, 0)),
                Math.round(100 * CombatRules.getDamageAfterAbsorb(12, 2, 0))), taken);
    }

    @Test
    void runesOfTheStormWorkOnlyInColdBiomes() {
        final var attacker = player();
        final var sword = new class_1799(Items.EMERALD);
        // An emerald carries the rune, so the effect comes from the component alone and not from
        // the item type.
        sword.set(AquamiraeDataComponents.RUNE_OF_THE_STORM_DAMAGE, RuneDamage.SHARED);
        attacker.setItemSlot(EquipmentSlot.MAINHAND, sword);
        final var victim = player();
        // Two protection pieces at 10% each add up to 20% off rather than 0.9 * 0.9: 10 * 1.4 *
        // 0.8 = 11.2, where multiplying the two would give 11.34.
        for (final var slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.FEET}) {
            final var piece = new class_1799(Items.EMERALD);
            piece.set(AquamiraeDataComponents.RUNE_OF_THE_STORM_PROTECTION, RuneProtection.SHARED);
            victim.setItemSlot(slot, piece);
        }
        assertEquals(10, hit(attacker, victim, 10), 1e-4, "plains are warm");

        // The warm hit left 10 health, so health is restored to keep the cold hit of 11.2 from
        // being capped.
        victim.setHealth(20);
        try {
            // The biome is set for the whole level and put back to plains in finally.
            level().setBiome(biome("snowy_plains"));
            assertEquals(10 * 1.4f * 0.8f, hit(attacker, victim, 10), 1e-4);
        } finally {
            level().setBiome(biome("plains"));
        }
    }

    @Test
    void devouringCurseTurnsAPlayersDamageIntoHungerButNotStarvation() {
        final var player = player();
        player.addEffect(new MobEffectInstance(AquamiraeEffects.DEVOURING_CURSE.holder(), 200));
        // With the curse, the wearer takes no health damage from a 5-point hit, and its food falls
        // to 18 instead.
        assertEquals(0, hit(player(), player, 5), 1e-4);
        assertEquals(18, player.getFoodData().getFoodLevel());
        // Starvation damage passes through the curse: health drops by 1 and food stays at 18.
        player.hurt(player.damageSources().starve(), 1);
        assertEquals(player.getMaxHealth() - 1, player.getHealth(), 1e-4);
        assertEquals(18, player.getFoodData().getFoodLevel());

        final var maw = maw();
        maw.addEffect(new MobEffectInstance(AquamiraeEffects.DEVOURING_CURSE.holder(), 200));
        final var attacker = player();
        // Fury is set to 2 so that this hit lands in full, which lets the check show that the
        // curse takes nothing away on a mob.
        attacker.getAttribute(AquamiraeAttributes.DEPTHS_FURY.holder()).setBaseValue(2);
        assertEquals(5, hit(attacker, maw, 5), 1e-4, "only players are cursed");
    }
}
