/*
 * Checks the round trip of aquamirae-common.json in the platform config directory. Starting the
 * game leaves that file with one key per entry of CommonConfig.VALUES. The test edits the file
 * with one good value, one enum value and two that do not decode, then reloads with
 * CommonConfig.init(). Afterwards it puts the cooldown and spawner mode back to their defaults and
 * saves every value.
 */
package dev.midelix.aquamirae.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.server.spawner.BiomeSpawnerMode;
import dev.midelix.fragmentum.Fragmentum;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class CommonConfigTest {

    @Test
    void defaultsAreWrittenAndChangedValuesReadBack() throws Exception {
        TestGame.get();
        final var file = Fragmentum.INSTANCE.getPLATFORM().configDir().resolve("aquamirae-common.json");
        final var json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        assertEquals(CommonConfig.VALUES.size(), json.size());
        assertEquals(CommonConfig.SHELL_HORN_COOLDOWN.getDefault(), json.get("shell_horn_cooldown").getAsInt());

        json.addProperty("shell_horn_cooldown", 42);
        json.addProperty("biome_spawner_mode", "OVERRIDE");
        json.addProperty("maze_mother_spawn_chance", "often");
        // Casting null to String writes a JSON null for the key. The held value, which the next
        // checks expect to be true, must survive it.
        json.addProperty("enable_shipbreaker_griefing", (String) null);
        Files.writeString(file, json.toString());
        CommonConfig.init();
        assertEquals(42, CommonConfig.SHELL_HORN_COOLDOWN.get());
        assertEquals(BiomeSpawnerMode.OVERRIDE, CommonConfig.BIOME_SPAWNER_MODE.get());
        // A value that does not decode keeps what was held, and the file is written back whole.
        assertEquals(CommonConfig.MAZE_MOTHER_SPAWN_CHANCE.getDefault(), CommonConfig.MAZE_MOTHER_SPAWN_CHANCE.get());
        assertTrue(CommonConfig.ENABLE_SHIPBREAKER_GRIEFING.get());
        // Reloading writes the file back, so the text "often" is replaced by the held 0.05.
        assertTrue(Files.readString(file).contains("\"maze_mother_spawn_chance\": 0.05"));

        CommonConfig.SHELL_HORN_COOLDOWN.set(CommonConfig.SHELL_HORN_COOLDOWN.getDefault());
        CommonConfig.BIOME_SPAWNER_MODE.set(CommonConfig.BIOME_SPAWNER_MODE.getDefault());
        CommonConfig.VALUES.forEach(value -> value.save());
        // After the defaults are saved, the cooldown in the file reads 10.
        assertEquals(10, JsonParser.parseString(Files.readString(file)).getAsJsonObject().get("shell_horn_cooldown").getAsInt());
    }
}
