/*
 * Checks the combat abilities of the mod's weapons by arming fresh players through the TestGame
 * helpers and landing hits with a chosen base damage. Each test then compares the damage that hit
 * returns, or the effects, item data and entities that the hits leave behind. Every test builds
 * its own attackers and victims, and cleanUp passes AREA to clear after each one. Tests that
 * change a CommonConfig value put it back in a finally block, because the config is shared by
 * every test.
 */
package dev.midelix.aquamirae.common.ability;

import static dev.midelix.aquamirae.TestGame.clear;
import static dev.midelix.aquamirae.TestGame.hit;
import static dev.midelix.aquamirae.TestGame.joinPlayer;
import static dev.midelix.aquamirae.TestGame.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.api.common.helper.PlayerHelper;
import dev.midelix.aquamirae.common.entity.projectile.AbyssalShard;
import dev.midelix.aquamirae.config.CommonConfig;
import dev.midelix.aquamirae.registry.AquamiraeAttributes;
import dev.midelix.aquamirae.registry.AquamiraeDataComponents;
import dev.midelix.aquamirae.registry.AquamiraeEffects;
import dev.midelix.aquamirae.registry.AquamiraeEntityTypes;
import dev.midelix.aquamirae.registry.AquamiraeItems;

import java.util.List;

import net.minecraft.class_1542;
import net.minecraft.class_1543;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class WeaponAbilitiesTest {
    /**
     * Its bounds take in the spots used below, down to the attacker moved to y -200 in the depth
     * test.
     */
    private static final class_238 AREA = new class_238(-10, -210, 190, 10, 80, 210);

    @AfterEach
    void cleanUp() {
        clear(AREA);
    }

    /**
     * Every test player joins at y 64 and z 200, so only x tells them apart: attackers stand at 0,
     * victims at 2 or 3.
     */
    private static class_3222 player(double x) {
        return joinPlayer(x, 64, 200);
    }

    /**
     * Puts a fresh stack of each item in the main and off hand of a new player at x 0. A null
     * offHand leaves that hand empty, which is how the tests tell a single weapon from the full
     * set of two.
     */
    private static class_3222 armed(Item mainHand, Item offHand) {
        final var player = player(0);
        player.setItemSlot(EquipmentSlot.MAINHAND, new class_1799(mainHand));
        if (offHand != null) player.setItemSlot(EquipmentSlot.OFFHAND, new class_1799(offHand));
        return player;
    }

    /**
     * The first hit of 1 poisons the victim, and the hit of 100 is meant to finish it off while it
     * is still poisoned. A single blade gives no regeneration for that kill; only armed(blade,
     * blade) does.
     */
    @Test
    void terribleBladePoisonsAndTheFullSetRegeneratesOnAPoisonedKill() {
        final var blade = AquamiraeItems.TERRIBLE_BLADE.get();
        final var attacker = armed(blade, null);
        final var victim = player(3);
        hit(attacker, victim, 1);
        final var poison = victim.getEffect(MobEffects.POISON);
        assertNotNull(poison);
        // The config holds seconds, and 20 ticks make a second, so a setting of 5.0 would be
        // expected as 100 ticks.
        assertEquals(Math.round(20 * CommonConfig.TERRIBLE_BLADE_POISON_DURATION.get()), poison.getDuration());

        hit(attacker, victim, 100);
        assertFalse(attacker.hasEffect(MobEffects.REGENERATION), "one blade is not the full set");

        // A new victim is needed because the first one is already dead, and it is poisoned before
        // the killing hit so that the kill counts as a poisoned kill.
        final var dualWielder = armed(blade, blade);
        final var second = player(3);
        hit(dualWielder, second, 1);
        hit(dualWielder, second, 100);
        assertTrue(dualWielder.hasEffect(MobEffects.REGENERATION));
    }

    @Test
    void terribleCleaverFullSetCritsAtItsChance() {
        final var cleaver = AquamiraeItems.TERRIBLE_CLEAVER.get();
        final var chance = CommonConfig.TERRIBLE_CLEAVER_CRIT_CHANCE.get();
        // Forcing the chance to 1 and then to 0 makes the random crit certain either way; finally
        // restores the configured chance for the other tests.
        try {
            CommonConfig.TERRIBLE_CLEAVER_CRIT_CHANCE.set(1.0);
            final var attacker = armed(cleaver, cleaver);
            final var bonus = CommonConfig.TERRIBLE_CLEAVER_MIN_CRIT_BONUS.get();
            // A certain crit is expected to add exactly the minimum crit bonus, so a bonus of 0.5
            // would turn the hit of 4 into 4 × 1.5 = 6.
            assertEquals(4 * (1 + bonus), hit(attacker, player(2), 4), 1e-4);
            CommonConfig.TERRIBLE_CLEAVER_CRIT_CHANCE.set(0.0);
            // At chance 0 the same attacker deals the plain 4.
            assertEquals(4, hit(attacker, player(2), 4), 1e-4);
        } finally {
            CommonConfig.TERRIBLE_CLEAVER_CRIT_CHANCE.set(chance);
        }
    }

    @Test
    void terribleFangBonusGrowsWithMissingHeartsAndDoublesAgainstFullHealthWithTheFullSet() {
        final var fang = AquamiraeItems.TERRIBLE_FANG.get();
        final var perHeart = CommonConfig.TERRIBLE_FANG_PER_HEART_BONUS.get();
        final var single = armed(fang, null);
        // Health 14 out of the player's 20 leaves 6 points, or 3 hearts, missing. With a per-heart
        // bonus of 0.1, the hit of 2 becomes 2 × 1.3 = 2.6.
        single.setHealth(14);
        assertEquals(2 * (1 + 3 * perHeart), hit(single, player(2), 2), 1e-4);

        final var dual = armed(fang, fang);
        dual.setHealth(14);
        // With both hands against a victim at full health the heart bonus doubles: for the same
        // example, 2 × (1 + 6 × 0.1) = 3.2.
        assertEquals(2 * (1 + 2 * 3 * perHeart), hit(dual, player(2), 2), 1e-4);
        final var hurtVictim = player(2);
        hurtVictim.setHealth(10);
        // A victim already below full health gets only the single bonus, even from the full set.
        assertEquals(2 * (1 + 3 * perHeart), hit(dual, hurtVictim, 2), 1e-4);
    }

    @Test
    void tidepiercerAndTempestTridentGrowWithDepthUnderWater() {
        // Both weapons follow the same depth rule, so each goes through the same three checks in
        // turn.
        for (final var weapon : new Item[]{AquamiraeItems.TIDEPIERCER.get(), AquamiraeItems.TEMPEST_TRIDENT.get()}) {
            final var attacker = armed(weapon, null);
            // On land at y 64 there is no bonus.
            assertEquals(2, hit(attacker, player(2), 2), 1e-4, "on land");
            final var level = TestGame.get().overworld();
            // From y 13 the expected depth is 50 blocks at 2% each, so the hit of 2 becomes 2 × 2
            // = 4. Only the block at eye height is turned to water for this check.
            attacker.setPos(0, 13, 200);
            level.setBlockAndUpdate(BlockPos.containing(attacker.getEyePosition()), Blocks.WATER.defaultBlockState());
            // 50 blocks below sea level at 2% a block.
            assertEquals(2 * (1 + 50 * 0.02f), hit(attacker, player(2), 2), 1e-3);
            // At y -200 the depth alone would give far more, so the expected 2 × (1 + 2) = 6 shows
            // the cap.
            attacker.setPos(0, -200, 200);
            level.setBlockAndUpdate(BlockPos.containing(attacker.getEyePosition()), Blocks.WATER.defaultBlockState());
            assertEquals(2 * 3, hit(attacker, player(2), 2), 1e-3, "the bonus stops at 200%");
        }
    }

    @Test
    void shatterWeaponsStackTheirEffectAndHitHarderAtTheMostStacks() {
        final var spike = AquamiraeItems.SHATTERSPIKE.get();
        final var attacker = armed(spike, spike);
        final var victim = player(2);
        victim.setHealth(20);
        // Five near-harmless hits each add one stack; five stacks read as amplifier 4, because
        // amplifiers count from 0.
        for (int i = 0; i < 5; i++) hit(attacker, victim, 0.01f);
        assertEquals(4, victim.getEffect(AquamiraeEffects.ARMOR_SHATTER.holder()).getAmplifier());
        final var before = victim.getHealth();
        // A direct mob-attack hurt of 1 costs 7 health at five stacks, so those stacks add 6
        // damage.
        victim.hurt(victim.damageSources().mobAttack(attacker), 1);
        assertEquals(1 + 6, before - victim.getHealth(), 1e-3);

        final var blade = AquamiraeItems.SHATTERBLADE.get();
        final var bladeAttacker = armed(blade, null);
        final var bladeVictim = player(2);
        // Twelve hits still leave amplifier 9, that is ten stacks, so the stacks stop at ten. Ten
        // stacks at 5% each halve the maximum health: 20 × 0.5 = 10.
        for (int i = 0; i < 12; i++) hit(bladeAttacker, bladeVictim, 0.01f);
        final var shatter = bladeVictim.getEffect(AquamiraeEffects.HEALTH_SHATTER.holder());
        assertEquals(9, shatter.getAmplifier());
        // Each stack takes 5% of the maximum health.
        assertEquals(20 * (1 - 0.05f * 10), bladeVictim.getMaxHealth(), 1e-3);
    }

    @Test
    void dreadwakeGainsChargesOnKillsAndItsFirstTierHitsHarderBelowHalfHealth() {
        final var attacker = armed(AquamiraeItems.DREADWAKE.get(), null);
        // Killing one victim stores 1 in the ABYSSAL_CHARGES component of the held stack.
        hit(attacker, player(2), 100);
        assertEquals(1, attacker.getMainHandItem().get(AquamiraeDataComponents.ABYSSAL_CHARGES));
        final var victim = player(2);
        // Health 9 is below half of 20, and a single charge is not enough for the bonus.
        victim.setHealth(9);
        assertEquals(2, hit(attacker, victim, 2), 1e-4, "not charged enough");
        // With 250 charges the first tier applies, and the hit of 2 against the victim at 9 health
        // becomes 3, a 50% bonus.
        attacker.getMainHandItem().set(AquamiraeDataComponents.ABYSSAL_CHARGES, 250);
        assertEquals(3, hit(attacker, victim, 2), 1e-4);
        victim.setHealth(20);
        assertEquals(2, hit(attacker, victim, 2), 1e-4, "above half health");
    }

    @Test
    void dreadwakeAtItsSecondTierThrowsAbyssalShardsOnKills() {
        final var attacker = armed(AquamiraeItems.DREADWAKE.get(), null);
        // 500 charges reach the second tier. Shards are counted before and after the kill so that
        // shards elsewhere in the world do not skew the check, which expects exactly 3 more.
        attacker.getMainHandItem().set(AquamiraeDataComponents.ABYSSAL_CHARGES, 500);
        final var level = TestGame.get().overworld();
        final var before = level.getAllEntities().stream().filter(AbyssalShard.class::isInstance).count();
        hit(attacker, player(2), 100);
        assertEquals(before + 3, level.getAllEntities().stream().filter(AbyssalShard.class::isInstance).count());
    }

    @Test
    void dreadwakeAtItsThirdTierGivesAbsorptionAndRegenerationOnKills() {
        final var attacker = armed(AquamiraeItems.DREADWAKE.get(), null);
        // 600 charges are still short of the third tier, so the kill gives neither effect.
        attacker.getMainHandItem().set(AquamiraeDataComponents.ABYSSAL_CHARGES, 600);
        hit(attacker, player(2), 100);
        assertFalse(attacker.hasEffect(MobEffects.ABSORPTION) || attacker.hasEffect(MobEffects.REGENERATION), "not charged enough");
        // At 1000 charges a kill gives both effects at amplifier 1 for 160 ticks.
        attacker.getMainHandItem().set(AquamiraeDataComponents.ABYSSAL_CHARGES, 1000);
        hit(attacker, player(2), 100);
        for (final var effect : List.of(MobEffects.ABSORPTION, MobEffects.REGENERATION)) {
            assertEquals(1, attacker.getEffect(effect).getAmplifier());
            assertEquals(160, attacker.getEffect(effect).getDuration());
        }
    }

    @Test
    void terribleCleaverHitsIceMazeCreaturesHarderWhileItsWielderIsHurt() {
        final var attacker = armed(AquamiraeItems.TERRIBLE_CLEAVER.get(), null);
        // Full depths fury: the creatures take full damage, and the bonus is at its most.
        attacker.getAttribute(AquamiraeAttributes.DEPTHS_FURY.holder()).setBaseValue(2);
        // The maw stands beside the attacker at x 2, as the ice maze creature for every check in
        // this test.
        final var maw = spawn(AquamiraeEntityTypes.MAW.get(), 2, 64, 200);
        assertEquals(2, hit(attacker, maw, 2), 1e-4, "the wielder is at full health");
        // At 10 health, half of 20, the expected hit is the full configured bonus: 2 × (1 +
        // bonus).
        attacker.setHealth(10);
        final var bonus = CommonConfig.TERRIBLE_CLEAVER_MAX_BONUS_DAMAGE.get();
        assertEquals(2 * (1 + bonus), hit(attacker, maw, 2), 1e-4);
        // A player victim gets no bonus, even with the wielder hurt.
        assertEquals(2, hit(attacker, player(2), 2), 1e-4, "not an ice maze creature");
    }

    @Test
    void daggerOfGreedTakesEmeraldsFromIllagers() {
        final var attacker = armed(AquamiraeItems.DAGGER_OF_GREED.get(), null);
        final var illager = new class_1543(AquamiraeEntityTypes.MAW.get(), TestGame.get().overworld());
        illager.setPos(2, 64, 200);
        TestGame.get().overworld().addFreshEntity(illager);
        final var level = TestGame.get().overworld();
        // A hit of only 0.1 is used. The check then looks for an emerald stack in an entity of
        // type class_1542 within one block of the victim.
        hit(attacker, illager, 0.1f);
        assertTrue(level.getAllEntities().stream().anyMatch(entity -> entity instanceof class_1542 item
                && item.getItem().is(Items.EMERALD) && item.distanceTo(illager) < 1));
    }

    @Test
    void remnantSaberBonusGrowsWithIceMazeKillsAndStaysWithThePlayer() {
        final var attacker = armed(AquamiraeItems.REMNANT_SABER.get(), null);
        // Set as in the cleaver test so that hits on the maw are not reduced.
        attacker.getAttribute(AquamiraeAttributes.DEPTHS_FURY.holder()).setBaseValue(2);
        final var base = CommonConfig.REMNANT_SABER_BASE_BONUS.get();
        final var perKill = CommonConfig.REMNANT_SABER_PER_KILL_BONUS.get();
        // Before any kill the bonus is just the base: 2 × (1 + base).
        assertEquals(2 * (1 + base), hit(attacker, spawn(AquamiraeEntityTypes.MAW.get(), 2, 64, 200), 2), 1e-4);
        // Killing a player leaves the stored bonus at 0.
        hit(attacker, player(2), 100);
        assertEquals(0, PlayerHelper.getRemnantSaberBonus(attacker), "players are no ice maze creatures");
        // Two maw kills at 1000 damage each store perKill twice.
        for (int i = 0; i < 2; i++) hit(attacker, spawn(AquamiraeEntityTypes.MAW.get(), 2, 64, 200), 1000);
        assertEquals(2 * perKill, PlayerHelper.getRemnantSaberBonus(attacker), 1e-6);
        // The next hit adds the base and both kills: 2 × (1 + base + 2 × perKill).
        assertEquals(2 * (1 + base + 2 * perKill), hit(attacker, spawn(AquamiraeEntityTypes.MAW.get(), 2, 64, 200), 2), 1e-4);

        // The attacker's saved data is loaded into a new player, and the stored bonus must survive
        // that round trip, then death and respawn as well.
        final var saved = attacker.method_5647(new class_2487());
        final var loaded = player(0);
        loaded.method_5651(saved);
        assertEquals(2 * perKill, PlayerHelper.getRemnantSaberBonus(loaded), 1e-6);
        attacker.setHealth(0);
        final var respawned = TestGame.get().respawn(attacker, false);
        assertEquals(2 * perKill, PlayerHelper.getRemnantSaberBonus(respawned), 1e-6);
    }

    @Test
    void abilitiesOfAnItemOnlyCountWhereTheResolverLooks() {
        final var attacker = player(0);
        // The blade sits in the head slot of an otherwise unarmed player, so the hit of 1 must
        // bring no poison: the blade's ability counts only from the slots that are checked.
        attacker.setItemSlot(EquipmentSlot.HEAD, new class_1799(AquamiraeItems.TERRIBLE_BLADE.get()));
        final var victim = player(2);
        hit(attacker, victim, 1);
        assertNull(victim.getEffect(MobEffects.POISON), "a blade worn on the head does nothing");
    }
}
