/*
 * Checks the properties file behind EarlyConfig through the shared EarlyConfigManager. Loading
 * with the file deleted writes a new one. A saved value then wins over one set in memory before
 * the next load. The value is put back to true and saved at the end, so the file ends as it began.
 */
package dev.midelix.aquamirae.config;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.midelix.aquamirae.config.early.EarlyConfig;
import dev.midelix.aquamirae.config.early.EarlyConfigManager;
import dev.midelix.fragmentum.Fragmentum;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class EarlyConfigTest {

    @Test
    void valueIsWrittenAndReadBackAfterAReload() throws Exception {
        final var file = Fragmentum.INSTANCE.getPLATFORM().configDir().resolve("aquamirae-early.properties");
        // The first use loads the config; loading without a file writes one with the values held.
        assertTrue(EarlyConfig.THEMED_MAIN_MENU.get());
        Files.deleteIfExists(file);
        EarlyConfigManager.SHARED.load();
        assertTrue(Files.readString(file).contains("themed_main_menu=true"));

        EarlyConfig.THEMED_MAIN_MENU.set(false);
        EarlyConfigManager.SHARED.save();
        // Setting true before loading means a false read can only come from the file.
        EarlyConfig.THEMED_MAIN_MENU.set(true);
        EarlyConfigManager.SHARED.load();
        assertFalse(EarlyConfig.THEMED_MAIN_MENU.get());
        // The default stays true whatever was loaded.
        assertTrue(EarlyConfig.THEMED_MAIN_MENU.getDefault());
        EarlyConfig.THEMED_MAIN_MENU.set(true);
        EarlyConfigManager.SHARED.save();
    }
}
