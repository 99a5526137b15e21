package dev.midelix.aquamirae.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.common.component.RuneDamage;
import dev.midelix.aquamirae.common.component.RuneProtection;
import dev.midelix.aquamirae.registry.AquamiraeAttributes;
import dev.midelix.aquamirae.registry.AquamiraeDataComponents;
import dev.midelix.aquamirae.registry.AquamiraeEffects;
import dev.midelix.aquamirae.registry.AquamiraeEntityTypes;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class CombatRulesTest {
    private static final AtomicInteger NAMES = new AtomicInteger();

    private static class_3222 player() {
        return TestGame.joinPlayer("Ruled" + NAMES.incrementAndGet(), 0, 64, 400);
    }

    private static LivingEntity maw() {
        final var maw = AquamiraeEntityTypes.MAW.get().create(TestGame.get().overworld());
        maw.setPos(2, 64, 400);
        TestGame.get().overworld().addFreshEntity(maw);
        return maw;
    }

    private static float hit(LivingEntity attacker, LivingEntity victim, float damage) {
        victim.setHealth(victim.getMaxHealth());
        final var before = victim.getHealth();
        victim.hurt(victim.damageSources().mobAttack(attacker), damage);
        return before - victim.getHealth();
    }

    @Test
    void depthsFuryOfTheAttackerScalesItsDamageToIceMazeCreatures() {
        final var attacker = player();
        final var fury = attacker.getAttribute(AquamiraeAttributes.DEPTHS_FURY.holder());
        assertEquals(2, hit(attacker, maw(), 10), 1e-4);
        fury.setBaseValue(1.5);
        assertEquals(6, hit(attacker, maw(), 10), 1e-4);
        fury.setBaseValue(3);
        assertEquals(10, hit(attacker, maw(), 10), 1e-4);
        fury.setBaseValue(1);
        assertEquals(10, hit(attacker, player(), 10), 1e-4, "players are not affected");
    }

    @Test
    void depthsResilienceOfTheVictimSetsTheCritsAndArmorOfIceMazeAttackers() {
        final var attacker = maw();
        final var victim = player();
        victim.getAttribute(Attributes.ARMOR.value()).setBaseValue(10);
        final var resilience = victim.getAttribute(AquamiraeAttributes.DEPTHS_RESILIENCE.holder());
        resilience.setBaseValue(2);
        for (int i = 0; i < 20; i++)
            assertEquals(CombatRules.getDamageAfterAbsorb(4, 10, 0), hit(attacker, victim, 4), 1e-4, "never a crit, full armor");

        resilience.setBaseValue(1);
        final Set<Integer> taken = new HashSet<>();
        for (int i = 0; i < 40; i++) taken.add(Math.round(100 * hit(attacker, victim, 4)));
        // A fifth of the armor, and four hits in five tripled.
        assertEquals(Set.of(Math.round(100 * CombatRules.getDamageAfterAbsorb(4, 2, 0)),
                Math.round(100 * CombatRules.getDamageAfterAbsorb(12, 2, 0))), taken);
    }

    @Test
    void runesOfTheStormWorkOnlyInColdBiomes() {
        final var attacker = player();
        final var sword = new class_1799(Items.EMERALD);
        sword.set(AquamiraeDataComponents.RUNE_OF_THE_STORM_DAMAGE, RuneDamage.SHARED);
        attacker.setItemSlot(EquipmentSlot.MAINHAND, sword);
        final var victim = player();
        for (final var slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.FEET}) {
            final var piece = new class_1799(Items.EMERALD);
            piece.set(AquamiraeDataComponents.RUNE_OF_THE_STORM_PROTECTION, RuneProtection.SHARED);
            victim.setItemSlot(slot, piece);
        }
        assertEquals(10, hit(attacker, victim, 10), 1e-4, "plains are warm");

        final var level = TestGame.get().overworld();
        final var biomes = TestGame.get().registryAccess().registryOrThrow(Registries.BIOME);
        try {
            level.setBiome(biomes.getHolder(new ResourceLocation("snowy_plains")).orElseThrow());
            assertEquals(10 * 1.4f * 0.8f, hit(attacker, victim, 10), 1e-4);
        } finally {
            level.setBiome(biomes.getHolder(new ResourceLocation("plains")).orElseThrow());
        }
    }

    @Test
    void devouringCurseTurnsAPlayersDamageIntoHungerButNotStarvation() {
        final var player = player();
        player.addEffect(new MobEffectInstance(AquamiraeEffects.DEVOURING_CURSE.holder(), 200));
        assertEquals(0, hit(player(), player, 5), 1e-4);
        assertEquals(18, player.getFoodData().getFoodLevel());
        player.hurt(player.damageSources().starve(), 1);
        assertEquals(player.getMaxHealth() - 1, player.getHealth(), 1e-4);
        assertEquals(18, player.getFoodData().getFoodLevel());

        final var maw = maw();
        maw.addEffect(new MobEffectInstance(AquamiraeEffects.DEVOURING_CURSE.holder(), 200));
        final var attacker = player();
        attacker.getAttribute(AquamiraeAttributes.DEPTHS_FURY.holder()).setBaseValue(2);
        assertEquals(5, hit(attacker, maw, 5), 1e-4, "only players are cursed");
    }
}
