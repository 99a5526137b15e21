/*
 * Drives the YACL config screen as a player would. option finds an option by its translated
 * display name across all categories. Values are changed with requestSet, and finishOrSave is
 * expected to apply them to ClientConfig, CommonConfig and EarlyConfig and write each file. The
 * first test opens the screen from the Forge mods list and checks the three files. The second
 * opens a creature's attribute list, edits one row in a nested editor screen and saves back up.
 * Both tests restore values and clear the client screen in finally.
 */
package dev.midelix.aquamirae.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.isxander.yacl3.api.ButtonOption;
import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.ListOption;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.utils.Dimension;
import dev.isxander.yacl3.gui.YACLScreen;
import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.config.early.EarlyConfig;
import dev.midelix.fragmentum.Fragmentum;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_442;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.ConfigScreenHandler;

import org.junit.jupiter.api.Test;

@SuppressWarnings("unchecked")
class ConfigScreenTest {

    /**
     * Compares display names, not keys, so lookups depend on the translations loaded. The first
     * match wins. orElseThrow fails the test when no option has that name.
     */
    private static <T> Option<T> option(YACLScreen screen, String key) {
        final var name = Component.translatable(key).getString();
        return (Option<T>) screen.config.categories().stream().flatMap(ConfigCategory::allOptions)
                .filter(option -> option.name().getString().equals(name)).findFirst().orElseThrow();
    }

    private static String read(String file) throws Exception {
        return Files.readString(Fragmentum.INSTANCE.getPLATFORM().configDir().resolve(file));
    }

    @Test
    void theModsListOpensTheScreenAndSavingWritesTheCommonClientAndEarlyValues() throws Exception {
        final var client = TestGame.get().getClient();
        final var parent = new class_442();
        // The screen comes from the factory registered for the "aquamirae" mod id, with a
        // class_442 as the parent. assertInstanceOf both checks the type and casts.
        final var screen = assertInstanceOf(YACLScreen.class, ConfigScreenHandler.getScreenFactoryFor("aquamirae").orElseThrow().apply(client, parent));
        final Option<Double> fogEnd = option(screen, "config.aquamirae.option.blizzard_fog_end");
        final Option<Boolean> themed = option(screen, "config.aquamirae.option.themed_main_menu");
        final Option<Boolean> griefing = option(screen, "config.aquamirae.option.enable_shipbreaker_griefing");
        // The early value starts at true, so the request to set false below is a real change.
        EarlyConfig.THEMED_MAIN_MENU.set(true);
        try {
            fogEnd.requestSet(64.0);
            themed.requestSet(false);
            griefing.requestSet(false);
            // Nothing changes before saving.
            assertEquals(48.0, ClientConfig.BLIZZARD_FOG_END.get());
            screen.finishOrSave();
            assertEquals(64.0, ClientConfig.BLIZZARD_FOG_END.get());
            assertTrue(read("aquamirae-client.json").contains("\"blizzard_fog_end\": 64.0"));
            assertTrue(read("aquamirae-common.json").contains("\"enable_shipbreaker_griefing\": false"));
            // Early values are saved in properties format (key=value), unlike the JSON of the
            // other two files.
            assertTrue(read("aquamirae-early.properties").contains("themed_main_menu=false"));
            screen.onClose();
            // Closing the screen must return the client to the parent it was opened from.
            assertSame(parent, client.screen);
        } finally {
            // Restores all three values through the same options and saves again. The client,
            // common and early files then hold the values the test started from.
            fogEnd.requestSet(48.0);
            themed.requestSet(true);
            griefing.requestSet(true);
            screen.finishOrSave();
            client.method_1507(null);
        }
    }

    @Test
    void anAttributeEntryIsSummedUpAndEditedInItsOwnScreen() throws Exception {
        final var client = TestGame.get().getClient();
        // Builds the screen directly, without going through the mods-list factory.
        final var screen = (YACLScreen) ConfigScreenBuilder.create(new class_442());
        // The double cast is needed because option returns a typed Option, while the scuttler
        // entry is a button.
        final ButtonOption scuttler = (ButtonOption) (Option<?>) option(screen, "entity.aquamirae.scuttler");
        try {
            // Running the button's action opens the creature's attribute screen, which is then
            // read from client.screen.
            scuttler.action().accept(screen, scuttler);
            final var attributes = (YACLScreen) client.screen;
            // The rows are the first option of the first category, a list of strings.
            final var list = (ListOption<String>) attributes.config.categories().get(0).options().get(0);
            final var entry = list.options().get(0);
            // A parsed row is shown as the attribute's display name, "=" for a set, and the range
            // min~max.
            assertEquals("Max Health =12~16", entry.controller().formatValue().getString());
            // A row that does not parse is shown as it is written.
            final var added = list.insertNewEntry();
            added.requestSet("max_health twice");
            assertEquals("max_health twice", added.controller().formatValue().getString());

            // Clicking the row opens its editor, which starts from the row's values; saving the
            // editor writes the row back.
            assertTrue(entry.controller().provideWidget(attributes, Dimension.ofInt(0, 0, 100, 20)).method_25402(5, 5, 0));
            final var editor = (YACLScreen) client.screen;
            final Option<AttributeController.OperationChoice> operation = option(editor, "config.aquamirae.attribute_editor.operation");
            final Option<Double> max = option(editor, "config.aquamirae.attribute_editor.max");
            // The editor starts from the row's own operation, SET here.
            assertEquals(AttributeController.OperationChoice.SET, operation.pendingValue());
            operation.requestSet(AttributeController.OperationChoice.ADD);
            max.requestSet(20.0);
            editor.finishOrSave();
            // With min 12 from the row, ADD and max 20 write the row back as "generic.max_health
            // add(12.0~20.0)", shown as "+12~20".
            assertEquals("generic.max_health add(12.0~20.0)", entry.pendingValue());
            assertEquals("Max Health +12~20", entry.controller().formatValue().getString());

            // Saving the creature's screen sets its rows and writes them to the file.
            attributes.finishOrSave();
            // The edited row keeps first place. The unparsed row is saved as it was typed.
            assertEquals(List.of("generic.max_health add(12.0~20.0)", "max_health twice"), CommonConfig.SCUTTLER_ATTRIBUTES.get());
            assertTrue(read("aquamirae-common.json").contains("\"generic.max_health add(12.0~20.0)\""));
        } finally {
            // Puts the scuttler rows back to the default and writes the file, whatever the
            // assertions did.
            CommonConfig.SCUTTLER_ATTRIBUTES.set(CommonConfig.SCUTTLER_ATTRIBUTES.getDefault());
            CommonConfig.SCUTTLER_ATTRIBUTES.save();
            client.method_1507(null);
        }
    }
}
