/*
 * Checks client music and visuals that depend on biome, weather, a boss bar, the title screen and
 * travel between regions. Boss bar frames and screen images are read from the blits recorded by
 * class_332, and music is read from client.method_1544 in each situation. Illager textures are
 * checked through their renderers. Every test starts and ends with the themed menu on, the plains
 * biome and no rain, because all of these read that shared state.
 */
package dev.midelix.aquamirae.client;

import static dev.midelix.aquamirae.TestGame.biome;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.common.region.AquamiraeRegion;
import dev.midelix.aquamirae.config.early.EarlyConfig;
import dev.midelix.aquamirae.network.ClientboundTravelPayload;
import dev.midelix.aquamirae.registry.AquamiraeMusic;
import dev.midelix.fragmentum.api.network.FragmentumNetworking;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1143;
import net.minecraft.class_1604;
import net.minecraft.class_1632;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_345;
import net.minecraft.class_434;
import net.minecraft.class_442;
import net.minecraft.class_5617;
import net.minecraft.class_934;
import net.minecraft.class_962;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TitleMusicAndTexturesTest {

    @BeforeEach
    @AfterEach
    void themedMenuOutOfTheIceMaze() {
        // This runs both before and after each test, so a test that turns the menu off or moves
        // into the ice maze can't affect the next one.
        EarlyConfig.THEMED_MAIN_MENU.set(true);
        TestGame.get().overworld().setBiome(biome("plains"));
        TestGame.get().overworld().setRaining(false);
    }

    private static List<String> blits(GuiGraphics graphics) {
        // Each blit is flattened to texture@x,y, so a whole frame's draws compare as one list in
        // draw order.
        return graphics.blits().stream().map(blit -> blit.texture() + "@" + blit.x() + "," + blit.y()).toList();
    }

    @Test
    void theBossBarFrameAndMusicFollowCorneliaThenTheBiomeAndTheMenu() {
        final var client = TestGame.get().getClient();
        final var overlay = client.field_1705.method_1740();
        final var cornelia = UUID.randomUUID();
        // Another boss's bar is added first, so the test shows the frame follows Cornelia's bar
        // and not simply the first bar.
        overlay.update(UUID.randomUUID(), new class_345(Component.translatable("entity.minecraft.wither")));
        overlay.update(cornelia, new class_345(Component.translatable("entity.aquamirae.captain_cornelia")));
        final var graphics = new class_332();
        overlay.method_1796(graphics);
        // Only Cornelia's bar (the second, 19 px lower) gets the frame.
        assertEquals(List.of("minecraft:textures/gui/bars.png@149,12", "minecraft:textures/gui/bars.png@149,31",
                "aquamirae:textures/gui/overlay/captain_cornelia_bossbar.png@112,11"), blits(graphics));
        // While Cornelia's bar is up, her music wins even in the ice maze biome.
        TestGame.get().overworld().setBiome(biome("frozen_ocean"));
        assertSame(AquamiraeMusic.FORSAKEN_DROWNAGE.get(), client.method_1544());
        // Updating her bar with null removes it and hands the music back to the biome and weather.
        overlay.update(cornelia, null);

        // A frozen ocean without rain picks the ice maze theme. Rain switches it to the blizzard
        // theme, and the plains fall back to class_1143.field_5586.
        assertSame(AquamiraeMusic.ICE_MAZE_THEME.get(), client.method_1544());
        TestGame.get().overworld().setRaining(true);
        assertSame(AquamiraeMusic.BLIZZARD_THEME.get(), client.method_1544());
        TestGame.get().overworld().setBiome(biome("plains"));
        assertSame(class_1143.field_5586, client.method_1544());

        // On the title screen (no level) the themed menu plays its own theme.
        final var level = client.field_1687;
        // With field_1687 null, method_1544 takes the path for having no level. The finally block
        // puts the level back, so later tests still have one.
        client.field_1687 = null;
        try {
            assertSame(AquamiraeMusic.TITLE_SCREEN_THEME.get(), client.method_1544());
            // With the themed menu off, class_1143.field_5585 is picked.
            EarlyConfig.THEMED_MAIN_MENU.set(false);
            assertSame(class_1143.field_5585, client.method_1544());
        } finally {
            client.field_1687 = level;
        }
    }

    @Test
    void theThemedTitleScreenShowsThePanoramaAndLogo() {
        final var client = TestGame.get().getClient();
        final var screen = new class_442();
        // The screen is set on the client and cleared in finally, so it doesn't stay open for
        // other tests.
        client.method_1507(screen);
        try {
            var graphics = new class_332();
            screen.render(graphics, 0, 0, 1);
            // shaderTexture(0) holds the panorama face bound last, and the mod's panorama_5 shows
            // that the themed panorama is in use.
            assertEquals(Aquamirae.id("textures/gui/title/panorama_5.png"), RenderSystem.shaderTexture(0));
            // When themed, the mod's logo is drawn at 210,67, where the unthemed screen draws the
            // edition image as its second blit.
            assertEquals(List.of("minecraft:textures/gui/title/minecraft.png@112,30", "aquamirae:textures/gui/title/logo.png@210,67"), blits(graphics));

            EarlyConfig.THEMED_MAIN_MENU.set(false);
            graphics = new class_332();
            screen.render(graphics, 0, 0, 1);
            // When unthemed, the vanilla background panorama is bound, and the second blit is the
            // edition image at the same spot.
            assertEquals(new class_2960("textures/gui/title/background/panorama_5.png"), RenderSystem.shaderTexture(0));
            assertEquals("minecraft:textures/gui/title/edition.png@200,67", blits(graphics).get(1));
        } finally {
            client.method_1507(null);
        }
    }

    @Test
    void travellingToTheMaelstromShowsTheIceBackgroundWhileTheLevelLoads() {
        final var player = TestGame.get().getPlayer();
        final var screen = new class_434();
        TestGame.get().getClient().method_1507(screen);
        try {
            // The payload goes to the server player, and one tick delivers it to the client before
            // the screen renders.
            FragmentumNetworking.INSTANCE.sendTo(player, new ClientboundTravelPayload(class_1937.field_25179, AquamiraeRegion.THE_MAELSTROM));
            TestGame.tick(1);
            var graphics = new class_332();
            screen.render(graphics, 0, 0, 1);
            // Travelling into the maelstrom makes blue ice the only background blit.
            assertEquals(List.of("minecraft:textures/block/blue_ice.png@0,0"), blits(graphics));

            // The reverse trip, out of the maelstrom, draws the usual options background.
            FragmentumNetworking.INSTANCE.sendTo(player, new ClientboundTravelPayload(AquamiraeRegion.THE_MAELSTROM, class_1937.field_25179));
            TestGame.tick(1);
            graphics = new class_332();
            screen.render(graphics, 0, 0, 1);
            assertEquals(List.of("minecraft:textures/gui/options_background.png@0,0"), blits(graphics));
        } finally {
            TestGame.get().getClient().method_1507(null);
        }
    }

    @Test
    void illagersInTheIceMazeWearPirateTextures() {
        // A render context built from the client's entity models is enough to call method_3931 on
        // newly made renderers.
        final var context = new class_5617.class_5618(TestGame.get().getClient().getEntityModels());
        final var vindicator = new class_1632(EntityType.VINDICATOR, TestGame.get().overworld());
        final var pillager = new class_1604(EntityType.PILLAGER, TestGame.get().overworld());
        vindicator.setPos(0, 64, 0);
        pillager.setPos(0, 64, 0);
        // In the plains, the vindicator keeps the vanilla illager texture.
        assertEquals(new class_2960("textures/entity/illager/vindicator.png"), new class_962(context).method_3931(vindicator));

        // Only the biome changes, and the same entities at 0,64,0 now get pirate textures from
        // both renderers.
        TestGame.get().overworld().setBiome(biome("frozen_ocean"));
        assertEquals(Aquamirae.id("textures/entity/pirate_vindicator.png"), new class_962(context).method_3931(vindicator));
        assertEquals(Aquamirae.id("textures/entity/pirate_pillager.png"), new class_934(context).method_3931(pillager));
    }
}
