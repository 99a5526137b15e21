package dev.midelix.aquamirae.config.early;

import dev.midelix.fragmentum.Fragmentum;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * Boolean values kept in a file in the config folder. They are read before the mod's own config,
 * so hooks that run early, such as the title screen, can use them.
 */
public final class EarlyConfigManager {

	/**
	 * The path is resolved when the class first loads, so the platform config folder must be known
	 * by then.
	 */
	public static final EarlyConfigManager SHARED = new EarlyConfigManager(
			Fragmentum.INSTANCE.getPLATFORM().configDir().resolve("aquamirae-early.properties"));

	private final Path path;
	private final Properties values = new Properties();

	private EarlyConfigManager(Path path) {
		this.path = path;
	}

	/**
	 * Any text other than "true", in any case, reads as false; "yes" gives false.
	 */
	public Boolean getBoolean(String name, boolean defaultValue) {
		final var value = values.getProperty(name);
		return value == null ? defaultValue : Boolean.parseBoolean(value);
	}

	/**
	 * Changes stay in memory until save is called.
	 */
	public void setBoolean(String name, boolean value) {
		values.setProperty(name, String.valueOf(value));
	}

	/**
	 * Reads the file over the values held. A missing file is written with them instead.
	 */
	public void load() {
		if (!Files.exists(path)) {
			save();
			return;
		}
		try (final var reader = Files.newBufferedReader(path)) {
			values.load(reader);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void save() {
		try {
			// Creates the config folder first if it is missing, so the writer below can open the
			// file.
			Files.createDirectories(path.getParent());
			try (final var writer = Files.newBufferedWriter(path)) {
				values.store(writer, "Aquamirae early config");
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
