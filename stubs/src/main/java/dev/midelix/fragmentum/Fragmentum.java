// Stand-in for the fragmentum library's entry object: the platform the mod runs on, written from
// its callers (Fragmentum.INSTANCE.getPLATFORM().configDir()). The config folder is the
// "fragmentum.configDir" system property, or "config" under the working directory.
package dev.midelix.fragmentum;

import java.nio.file.Path;

public final class Fragmentum {
    public static final Fragmentum INSTANCE = new Fragmentum();

    private final Platform platform = () -> Path.of(System.getProperty("fragmentum.configDir", "config"));

    private Fragmentum() {
    }

    public Platform getPLATFORM() {
        return platform;
    }

    public interface Platform {
        Path configDir();
    }
}
