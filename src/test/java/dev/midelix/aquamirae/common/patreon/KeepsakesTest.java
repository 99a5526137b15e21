/*
 * Checks how keepsakes are loaded and rolled. The first test writes a cache file into the config
 * directory, reloads KeepsakeManager from it, opens a treasure pouch and checks the keepsake
 * helmet's data components, tooltip and worn attributes. It deletes the file in finally, so the
 * second test, which reloads with no source and no cache, gets an empty random roll.
 */
package dev.midelix.aquamirae.common.patreon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.common.component.Keepsake;
import dev.midelix.aquamirae.registry.AquamiraeAttributes;
import dev.midelix.aquamirae.registry.AquamiraeDataComponents;
import dev.midelix.aquamirae.registry.AquamiraeItems;
import dev.midelix.fragmentum.Fragmentum;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;

class KeepsakesTest {

    @Test
    void aTreasurePouchYieldsAKeepsakeFromTheCachedRepository() throws Exception {
        // The repository's source cannot be reached here, so the reload falls back to its cache.
        final var cache = Fragmentum.INSTANCE.getPLATFORM().configDir().resolve("midelix/cache/aquamirae-keepsakes.json");
        Files.createDirectories(cache.getParent());
        // The cache holds one keepsake entry with a dye color, an armor trim and one helmet
        // carrying a max health bonus of 2.
        Files.writeString(cache, """
                {"keepsakes": {"aquamirae:dev": {"nickname": "Dev", "lore": "Found in the deep.", "dyed_color": "#3366FF",
                  "armor_trim": {"pattern": "minecraft:coast", "material": "minecraft:gold"},
                  "items": [{"item": "aquamirae:terrible_helmet", "name": "Dev's Helm", "attributes": ["minecraft:generic.max_health add(2)"]}]}}}""");
        final var player = TestGame.get().getPlayer();
        try {
            // Reloaded as a server start reloads it (the test game's own start found no cache).
            KeepsakeManager.reload().join();
            player.method_6122(class_1268.field_5808, new class_1799(AquamiraeItems.TREASURE_POUCH.get()));
            player.handleUseItem(class_1268.field_5808);
            // The pouch puts the keepsake into the inventory, so the helmet is looked up there,
            // not in the hand.
            final var helm = (class_1799) player.getInventory().items.stream().filter(stack -> stack.is(AquamiraeItems.TERRIBLE_HELMET.get())).findFirst().orElseThrow();

            assertEquals(new Keepsake("Dev"), helm.get(AquamiraeDataComponents.KEEPSAKE));
            // The hex color #3366FF from the cache is stored as this RGB value.
            assertEquals(0x3366FF, helm.get(DataComponents.DYED_COLOR).rgb());
            assertEquals("minecraft:coast", helm.get(DataComponents.TRIM).pattern().value().assetId().toString());
            assertEquals(List.of("Dev's Helm", "Found in the deep."), TestGame.tooltip(helm));
            // Its modifiers are the configured ones and the depths resilience bonus, in place of
            // the armor's own.
            final var modifiers = helm.get(DataComponents.ATTRIBUTE_MODIFIERS).modifiers();
            // The two modifiers, configured health first and resilience second, replace the
            // helmet's normal armor modifiers.
            assertEquals(2, modifiers.size());
            assertEquals(Attributes.MAX_HEALTH, modifiers.get(0).attribute());
            assertEquals(2, modifiers.get(0).modifier().getAmount());
            assertEquals(AquamiraeAttributes.DEPTHS_RESILIENCE.holder(), modifiers.get(1).attribute());
            assertEquals(AttributeModifier.Operation.ADD_MULTIPLIED_BASE, modifiers.get(1).modifier().getOperation());
            // Worn, they reach the wearer's attributes.
            player.setItemSlot(EquipmentSlot.HEAD, helm);
            TestGame.tick(1);
            // The player's base maximum health of 20 plus the configured 2 gives 22.
            assertEquals(22, player.method_6063());
            assertEquals(1.15, player.getAttributeValue(AquamiraeAttributes.DEPTHS_RESILIENCE.holder()), 1e-9);
            // The owner is shown first in the tooltip image, then the armor set.
            assertEquals(List.of("Keepsake of Dev", "Terrible Armor"),
                    TestGame.tooltipImage(helm).drawnText().stream().map(GuiGraphics.DrawnText::text).toList().subList(0, 2));
        } finally {
            // The helmet is taken off and the game cleared, so its health bonus and items do not
            // carry into other tests.
            player.setItemSlot(EquipmentSlot.HEAD, class_1799.field_8037);
            TestGame.tick(1);
            TestGame.clear();
            // Deleting the cache lets the other test reload with no cache at all.
            Files.deleteIfExists(cache);
        }
    }

    @Test
    void withNoSourceAndNoCacheThereIsNoKeepsake() {
        KeepsakeManager.reload().join();
        // With nothing loaded, the random roll returns an empty result, not a keepsake.
        assertTrue(KeepsakeManager.generateRandom(TestGame.get().overworld().method_8409(), TestGame.get().overworld().method_30349()).isEmpty());
    }
}
