// Stand-in for the fragmentum library's config files: the Configurable values of one file in the
// config folder, kept as JSON and read and written through each value's codec.
package dev.midelix.fragmentum.api.config;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import dev.midelix.fragmentum.Fragmentum;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigFile {
    private final String fileName;
    private final List<Value<?>> values = new ArrayList<>();

    private ConfigFile(String fileName) {
        this.fileName = fileName;
    }

    public static ConfigFile create(String modId, String name) {
        return new ConfigFile(modId + "-" + name + ".json");
    }

    public Path path() {
        return Fragmentum.INSTANCE.getPLATFORM().configDir().resolve(fileName);
    }

    public <T> Configurable<T> define(String name, T defaultValue, Codec<T> codec) {
        final var value = new Value<>(name, defaultValue, codec);
        values.add(value);
        return value;
    }

    public <E extends Enum<E>> Configurable<E> define(String name, E defaultValue) {
        return define(name, defaultValue, Codec.STRING.xmap(it -> Enum.valueOf(defaultValue.getDeclaringClass(), it), Enum::name));
    }

    public List<Configurable<?>> values() {
        return Collections.unmodifiableList(values);
    }

    /**
     * Reads every value from the file. A value missing from the file, or one that does not
     * decode, keeps its default; the file is then written back with all values.
     */
    public void load() {
        final var path = path();
        if (Files.exists(path)) {
            try {
                final var json = JsonParser.parseString(Files.readString(path)).getAsJsonObject();
                for (final var value : values)
                    value.read(json.get(value.name));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        save();
    }

    public void save() {
        final var json = new JsonObject();
        for (final var value : values)
            json.add(value.name, value.write());
        try {
            Files.createDirectories(path().getParent());
            Files.writeString(path(), new GsonBuilder().setPrettyPrinting().create().toJson(json));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private final class Value<T> implements Configurable<T> {
        private final String name;
        private final T defaultValue;
        private final Codec<T> codec;
        private T value;

        private Value(String name, T defaultValue, Codec<T> codec) {
            this.name = name;
            this.defaultValue = defaultValue;
            this.codec = codec;
            this.value = defaultValue;
        }

        private void read(JsonElement json) {
            if (json == null) return;
            try {
                codec.parse(JsonOps.INSTANCE, json).result().ifPresent(it -> value = it);
            } catch (IllegalArgumentException ignored) {
                // A value that names nothing known, such as an unknown enum constant, keeps the
                // value held.
            }
        }

        private JsonElement write() {
            return codec.encodeStart(JsonOps.INSTANCE, value).getOrThrow();
        }

        @Override
        public T get() {
            return value;
        }

        @Override
        public void set(T value) {
            this.value = value;
        }

        @Override
        public T getDefault() {
            return defaultValue;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void save() {
            ConfigFile.this.save();
        }
    }
}
