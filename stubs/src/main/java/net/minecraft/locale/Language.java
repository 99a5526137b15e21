// Stand-in for Minecraft's Language (Mojang and SRG names): the translations of the game's
// language, read from every assets/<namespace>/lang/en_us.json of the class path.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static Language instance;

    private final Map<String, String> translations = new HashMap<>();

    private Language() {
        try {
            final var loader = Language.class.getClassLoader();
            for (final var namespace : Collections.list(loader.getResources("assets"))) {
                final var root = java.nio.file.Path.of(namespace.toURI());
                try (final var files = java.nio.file.Files.walk(root)) {
                    for (final var file : files.filter(it -> it.toString().replace('\\', '/').endsWith("/lang/en_us.json")).toList())
                        try (final var reader = new InputStreamReader(java.nio.file.Files.newInputStream(file), StandardCharsets.UTF_8)) {
                            // Values are stored as written, whereas Minecraft's loader rewrites %d
                            // and %f style placeholders into %s form as it reads them.
                            JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                                    .forEach(entry -> translations.put(entry.getKey(), entry.getValue().getAsString()));
                        }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized Language getInstance() {
        if (instance == null) instance = new Language();
        return instance;
    }

    public String getOrDefault(String key) {
        return translations.getOrDefault(key, key);
    }
}
