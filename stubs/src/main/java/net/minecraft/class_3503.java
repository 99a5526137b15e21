// Stand-in for Minecraft's TagLoader under its intermediary name (TagGroupLoader): reads the tag
// files of one directory into each tag's entries, each with the pack it came from.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagLoader;

public class class_3503 extends TagLoader {
    private final String field_15605;

    public class_3503(String directory) {
        this.field_15605 = directory;
    }

    /**
     * The entries of every tag in the directory; a file with "replace" drops what earlier packs
     * gave the tag.
     */
    public Map<class_2960, List<class_5145>> method_33174(List<Path> dataRoots) {
        final var builders = new LinkedHashMap<class_2960, List<class_5145>>();
        RegistryDataLoader.forEachFile(dataRoots, field_15605, (id, file) -> {
            try {
                final var json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                final var entries = builders.computeIfAbsent(ResourceLocation.lowest(id), it -> new ArrayList<>());
                if (json.has("replace") && json.get("replace").getAsBoolean()) entries.clear();
                for (final var value : json.getAsJsonArray("values")) {
                    // An object entry's "required" flag is ignored here. Minecraft skips a missing
                    // optional entry instead of failing the tag.
                    final var text = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                    entries.add(new class_5145(text.startsWith("#") ? class_3497.method_43947(new ResourceLocation(text.substring(1))) : class_3497.method_43942(new ResourceLocation(text)), file.toString()));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        return builders;
    }

    public record class_5145(class_3497 entry, String source) {
    }
}
