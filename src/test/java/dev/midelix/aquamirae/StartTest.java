/*
 * Starts the shared test game and checks in one pass that the mod loaded: its command tree, its
 * config file and value names, a sound event and an item, a shipbreaker path entry, and two
 * attributes on the player.
 */
package dev.midelix.aquamirae;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.midelix.aquamirae.common.event.PathDefinition;
import dev.midelix.aquamirae.config.CommonConfig;
import dev.midelix.aquamirae.registry.AquamiraeAttributes;
import dev.midelix.aquamirae.registry.AquamiraeRegistries;
import dev.midelix.fragmentum.Fragmentum;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void forgeStartLoadsTheModAndStartsTheGame() {
        // TestGame.get starts the game only on the first call and returns the same server
        // afterwards, so other tests share this game.
        final var game = TestGame.get();

        final var root = game.getCommands().getDispatcher().getRoot().getChild("aquamirae");
        // Compared as a list, so the subcommands must be exactly these three, in this order.
        assertEquals(List.of("test", "shipbreaker", "animation"), root.getChildren().stream().map(node -> node.getName()).toList());
        assertTrue(Files.exists(Fragmentum.INSTANCE.getPLATFORM().configDir().resolve("aquamirae-common.json")));
        // Equal only when no two config values share a name: ten values with one name repeated
        // give a distinct count of nine.
        assertEquals(CommonConfig.VALUES.size(), CommonConfig.VALUES.stream().map(value -> value.getName()).distinct().count());

        assertTrue(BuiltInRegistries.SOUND_EVENT.containsKey(new ResourceLocation("aquamirae", "event.earthquake")));
        assertTrue(BuiltInRegistries.ITEM.containsKey(new ResourceLocation("aquamirae", "logbook")));
        assertNotNull(game.registryAccess().registryOrThrow(AquamiraeRegistries.Key.SHIPBREAKER_PATH).get(PathDefinition.DEFAULT));

        // Every living entity type got the mod's attributes, at their neutral value.
        final var player = game.getPlayer();
        assertEquals(1.0, player.getAttributeValue(AquamiraeAttributes.DEPTHS_FURY.get()));
        assertEquals(1.0, player.getAttributeValue(AquamiraeAttributes.DEPTHS_RESILIENCE.get()));
    }
}
