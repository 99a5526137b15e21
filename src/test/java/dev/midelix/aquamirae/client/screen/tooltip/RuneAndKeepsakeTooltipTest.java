/*
 * Checks the tooltip images of rune and keepsake components, and the packed light used when
 * drawing some items. Each tooltip test builds a MAELSTROM_VESTIGE stack, attaches one component
 * with method_57379, and compares the recorded items and text together with their positions.
 */
package dev.midelix.aquamirae.client.screen.tooltip;

import static dev.midelix.aquamirae.TestGame.tooltipImage;
import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.common.component.Keepsake;
import dev.midelix.aquamirae.common.component.RuneDamage;
import dev.midelix.aquamirae.common.component.RuneProtection;
import dev.midelix.aquamirae.registry.AquamiraeDataComponents;
import dev.midelix.aquamirae.registry.AquamiraeItems;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.client.gui.GuiGraphics;

import org.junit.jupiter.api.Test;

class RuneAndKeepsakeTooltipTest {

    @Test
    void runeStacksShowTheRuneBesideTheirDescription() {
        // Called only for its effect, before AquamiraeItems is read.
        TestGame.get();
        final var sword = new class_1799(AquamiraeItems.MAELSTROM_VESTIGE.get());
        sword.method_57379(AquamiraeDataComponents.RUNE_OF_THE_STORM_DAMAGE, RuneDamage.SHARED);
        var graphics = tooltipImage(sword);
        // The rune icon is drawn at (2, 2) and the text starts at x 20, beside it; the leading
        // space in each line is part of the expected text.
        assertEquals(List.of(new GuiGraphics.Blit(Aquamirae.id("rune_of_the_storm"), 2, 2, 0, 0)), graphics.items());
        assertEquals(List.of(new GuiGraphics.DrawnText(" In cold biomes, deals 40% more", 20, 0),
                new GuiGraphics.DrawnText(" damage.", 20, 10)), graphics.drawnText());

        final var boots = new class_1799(AquamiraeItems.MAELSTROM_VESTIGE.get());
        boots.method_57379(AquamiraeDataComponents.RUNE_OF_THE_STORM_PROTECTION, RuneProtection.SHARED);
        graphics = tooltipImage(boots);
        // Only the first line is compared, which is enough to tell the protection wording from the
        // damage wording.
        assertEquals(" In cold biomes, takes 10% less", graphics.drawnText().get(0).text());
    }

    @Test
    void aKeepsakeShowsItsOwner() {
        TestGame.get();
        final var helmet = new class_1799(AquamiraeItems.MAELSTROM_VESTIGE.get());
        helmet.method_57379(AquamiraeDataComponents.KEEPSAKE, new Keepsake("Dev"));
        // A keepsake draws a single line at (0, 0), with no icon and no offset.
        assertEquals(List.of(new GuiGraphics.DrawnText("Keepsake of Dev", 0, 0)), tooltipImage(helmet).drawnText());
    }

    @Test
    void unshadedItemsAreDrawnFullBright() {
        final var items = TestGame.get().getClient().getItemRenderer();
        // Both renders pass the same light, 0x500050; VOID_SQUID comes back with 0xF000F0 through
        // lastPackedLight, while SPINEFISH keeps the light it was given.
        items.render(new class_1799(AquamiraeItems.VOID_SQUID.get()), false, null, null, 0x500050, 0);
        assertEquals(0xF000F0, items.lastPackedLight());
        items.render(new class_1799(AquamiraeItems.SPINEFISH.get()), false, null, null, 0x500050, 0);
        assertEquals(0x500050, items.lastPackedLight());
    }
}
