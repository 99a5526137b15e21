/*
 * Checks the tooltip images that ability sets draw. Each test equips items on the client player,
 * renders a tooltip through TestGame.tooltipImage, and compares the recorded text lines and icon
 * blits. Each test puts the slots it filled back to class_1799.field_8037 in a finally block, so a
 * failed assertion leaves no equipment behind.
 */
package dev.midelix.aquamirae.client.screen.tooltip;

import static dev.midelix.aquamirae.TestGame.tooltipImage;
import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.registry.AquamiraeDataComponents;
import dev.midelix.aquamirae.registry.AquamiraeItems;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.EquipmentSlot;

import org.junit.jupiter.api.Test;

class AbilitySetTooltipTest {

    @Test
    void theDreadwakeShowsItsChargesTiersAndTheValuesOfAbilitiesThatOnlyDescribe() {
        final var player = TestGame.get().getClient().player;
        final var dreadwake = new class_1799(AquamiraeItems.DREADWAKE.get());
        dreadwake.set(AquamiraeDataComponents.ABYSSAL_CHARGES, 500);
        // The blade sits in the main hand while its tooltip is rendered, and the finally block
        // clears that slot again.
        player.setItemSlot(EquipmentSlot.MAINHAND, dreadwake);
        try {
            final var graphics = tooltipImage(dreadwake);
            // Text is compared line by line after wrapping, so the tooltip's wrap width decides
            // where a line such as "Kills charge the blade with" breaks; a change to wording or
            // width changes these lists.
            assertEquals(List.of("Dreadwake", "0 charges", "Kills charge the blade with", "abyssal charges.",
                    "250 charges", "Deals 50% more damage to targets", "below half health.",
                    "500 charges", "Kills release 3 abyssal shards.",
                    "1000 charges", "Kills grant Absorption II and", "Regeneration II for 8 s."),
                    graphics.drawnText().stream().map(GuiGraphics.DrawnText::text).toList());
            // Blits with a u of zero are dropped, so only icons cut from further along the sheet
            // are compared, as (u, v) pairs in drawing order.
            final var icons = graphics.blits().stream().filter(blit -> blit.u() > 0).map(blit -> List.of(blit.u(), blit.v())).toList();
            assertEquals(List.of(List.of(16F, 16F), List.of(16F, 16F), List.of(32F, 0F), List.of(16F, 0F)), icons);
            // A single-piece item and a set with no effect still get a tier header and a line of
            // text each.
            assertEquals(List.of("Jawbreaker", "1 piece", "Durability: 10."),
                    tooltipImage(new class_1799(AquamiraeItems.JAWBREAKER.get())).drawnText().stream().map(GuiGraphics.DrawnText::text).toList());
            assertEquals(List.of("Salvager Armor", "4 pieces", "Full set: no effect of its own."),
                    tooltipImage(new class_1799(AquamiraeItems.SALVAGER_SUIT.get())).drawnText().stream().map(GuiGraphics.DrawnText::text).toList());
        } finally {
            player.setItemSlot(EquipmentSlot.MAINHAND, class_1799.field_8037);
        }
    }

    @Test
    void aPieceShowsItsSetWithEachTierAndLightsTheTiersThePlayerWears() {
        final var player = TestGame.get().getClient().player;
        // Only helmet and chestplate are worn, while the tooltip is taken for boots that are not
        // equipped, so the player wears two pieces of the set.
        player.setItemSlot(EquipmentSlot.HEAD, new class_1799(AquamiraeItems.TERRIBLE_HELMET.get()));
        player.setItemSlot(EquipmentSlot.CHEST, new class_1799(AquamiraeItems.TERRIBLE_CHESTPLATE.get()));
        try {
            final var graphics = tooltipImage(new class_1799(AquamiraeItems.TERRIBLE_BOOTS.get()));
            final var text = graphics.drawnText().stream().map(GuiGraphics.DrawnText::text).toList();
            // The expected "Poison " keeps the trailing space left where the line wraps, so the
            // comparison is exact down to whitespace.
            assertEquals(List.of("Terrible Armor", "2 pieces", "Attackers are poisoned: Poison ", "for 4 s.",
                    "4 pieces", "Hurt in water, you get Dolphin's", "Grace II for 6 s."), text);
            // The two-piece tier is lit and the four-piece tier is not.
            final var icons = graphics.blits().stream().filter(blit -> blit.u() > 0).map(blit -> List.of(blit.u(), blit.v())).toList();
            assertEquals(List.of(List.of(32F, 0F), List.of(16F, 0F)), icons);
        } finally {
            player.setItemSlot(EquipmentSlot.HEAD, class_1799.field_8037);
            player.setItemSlot(EquipmentSlot.CHEST, class_1799.field_8037);
        }
    }
}
