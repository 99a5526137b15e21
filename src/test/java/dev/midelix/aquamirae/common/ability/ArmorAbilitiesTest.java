/*
 * Tests set abilities of armor. wearing joins a new player at (0, 64, -300) and fills each armor
 * slot that is given a non-null item; each test then deals damage with hurt and checks the effects
 * or mob targets that follow. clear(AREA) runs after each test on a box around that point.
 */
package dev.midelix.aquamirae.common.ability;

import static dev.midelix.aquamirae.TestGame.clear;
import static dev.midelix.aquamirae.TestGame.joinPlayer;
import static dev.midelix.aquamirae.TestGame.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.registry.AquamiraeEntityTypes;
import dev.midelix.aquamirae.registry.AquamiraeItems;

import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_3222;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ArmorAbilitiesTest {
    /**
     * Reaches 10 blocks either way from x 0, y 64, z -300.
     */
    private static final class_238 AREA = new class_238(-10, 54, -310, 10, 74, -290);

    @AfterEach
    void cleanUp() {
        clear(AREA);
    }

    /**
     * A null argument leaves that slot as it is, so a partial set is built by passing null for the
     * missing pieces.
     */
    private static class_3222 wearing(Item head, Item chest, Item legs, Item feet) {
        final var player = joinPlayer(0, 64, -300);
        if (head != null) player.setItemSlot(EquipmentSlot.HEAD, new class_1799(head));
        if (chest != null) player.setItemSlot(EquipmentSlot.CHEST, new class_1799(chest));
        if (legs != null) player.setItemSlot(EquipmentSlot.LEGS, new class_1799(legs));
        if (feet != null) player.setItemSlot(EquipmentSlot.FEET, new class_1799(feet));
        return player;
    }

    @Test
    void terribleArmorPoisonsAttackersFromHalfASetAndGivesDolphinsGraceInWaterWithAll() {
        final var wearer = wearing(AquamiraeItems.TERRIBLE_HELMET.get(), AquamiraeItems.TERRIBLE_CHESTPLATE.get(), null, null);
        final var attacker = joinPlayer(1, 64, -300);
        // A mob-attack source names the attacker, and two Terrible pieces poison it for 80 ticks,
        // the 4 s that the tooltip states.
        wearer.hurt(wearer.damageSources().mobAttack(attacker), 1);
        final var poison = attacker.getEffect(MobEffects.POISON);
        assertNotNull(poison);
        assertEquals(80, poison.getDuration());
        // Two pieces are not enough for Dolphin's Grace.
        assertFalse(wearer.hasEffect(MobEffects.DOLPHINS_GRACE));

        final var full = wearing(AquamiraeItems.TERRIBLE_HELMET.get(), AquamiraeItems.TERRIBLE_CHESTPLATE.get(),
                AquamiraeItems.TERRIBLE_LEGGINGS.get(), AquamiraeItems.TERRIBLE_BOOTS.get());
        // A generic hit on dry land gives no Dolphin's Grace, even with all four pieces worn.
        full.hurt(full.damageSources().generic(), 1);
        assertFalse(full.hasEffect(MobEffects.DOLPHINS_GRACE), "only in water");
        // Water is placed at the wearer's block, so the next hit lands while the wearer is in
        // water.
        TestGame.get().overworld().setBlockAndUpdate(BlockPos.containing(full.position()), Blocks.WATER.defaultBlockState());
        full.hurt(full.damageSources().generic(), 1);
        // Amplifier 1 is Dolphin's Grace II.
        assertEquals(1, full.getEffect(MobEffects.DOLPHINS_GRACE).getAmplifier());
    }

    @Test
    void abyssalArmorWithTheHeaumeTurnsMonstersOnTheWearer() {
        final var other = joinPlayer(5, 64, -300);
        final var mob = spawn(AquamiraeEntityTypes.MAW.get(), 3, 64, -300);
        // The maw targets other first, so any change of target must come from the hits below.
        mob.setTarget(other);

        final var tiara = wearing(AquamiraeItems.ABYSSAL_TIARA.get(), AquamiraeItems.ABYSSAL_BRIGANDINE.get(),
                AquamiraeItems.ABYSSAL_LEGGINGS.get(), AquamiraeItems.ABYSSAL_BOOTS.get());
        other.hurt(other.damageSources().mobAttack(tiara), 0.1f);
        // Hitting other while wearing the tiara with the rest of the abyssal set leaves the maw on
        // other.
        assertSame(other, mob.getTarget(), "the tiara is not the heaume");

        final var heaume = wearing(AquamiraeItems.ABYSSAL_HEAUME.get(), AquamiraeItems.ABYSSAL_BRIGANDINE.get(),
                AquamiraeItems.ABYSSAL_LEGGINGS.get(), AquamiraeItems.ABYSSAL_BOOTS.get());
        other.hurt(other.damageSources().mobAttack(heaume), 0.1f);
        // With the heaume, the maw turns on the wearer who struck other.
        assertSame(heaume, mob.getTarget());
        // The maw is still in the level after switching its target.
        assertTrue(TestGame.level().getAllEntities().contains(mob));
    }
}
