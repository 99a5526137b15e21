// Stand-in for Forge's ModLoadingContext: the mod being constructed, and the extension points
// (such as its config screen) each mod registers.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

public final class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    private final Map<String, Map<Class<?>, Supplier<?>>> extensionPoints = new HashMap<>();
    private String activeMod;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void setActiveMod(String modId) {
        this.activeMod = modId;
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) {
        extensionPoints.computeIfAbsent(activeMod, modId -> new HashMap<>()).put(point, extension);
    }

    public <T> Optional<T> getExtensionPoint(String modId, Class<T> point) {
        return Optional.ofNullable(extensionPoints.getOrDefault(modId, Map.of()).get(point)).map(extension -> point.cast(extension.get()));
    }
}
