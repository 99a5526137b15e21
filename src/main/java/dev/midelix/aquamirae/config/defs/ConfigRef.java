/*
 * Caches one registry entry for each key and reloads it from a RegistryAccess when asked. create
 * stores instances in a shared map, so every caller asking for the same key gets the same
 * reference. refreshAll reloads each instance and then notifies its listeners, while invalidateAll
 * only clears the caches. Before the first refresh, or after an invalidation, get returns null and
 * getOrDefault returns the fallback.
 */
package dev.midelix.aquamirae.config.defs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public final class ConfigRef<T> {
    private static final Map<ResourceKey<?>, ConfigRef<?>> VALUES = new ConcurrentHashMap<>();

    private final ResourceKey<T> resourceKey;
    private final ResourceKey<Registry<T>> registryKey;

    /**
     * Listeners run on every refresh, in the order they subscribed, and no code here ever removes
     * them.
     */
    private final List<Listener<T>> listeners = new ArrayList<>();

    @Nullable
    private volatile T cachedValue;

    public static <T> ConfigRef<T> create(ResourceKey<Registry<T>> registryKey, ResourceLocation id) {
        final var resourceKey = ResourceKey.m_135785_(registryKey, id);
        // computeIfAbsent hands back the existing instance when the same registry and id are asked
        // for again.
        return (ConfigRef<T>) VALUES.computeIfAbsent(resourceKey, it -> new ConfigRef<>(resourceKey, registryKey));
    }

    public static void refreshAll(RegistryAccess access) {
        for (final var holder : VALUES.values())
            holder.refresh(access);
    }

    public static void invalidateAll() {
        for (final var holder : VALUES.values())
            holder.cachedValue = null;
    }

    private ConfigRef(ResourceKey<T> resourceKey, ResourceKey<Registry<T>> registryKey) {
        this.resourceKey = resourceKey;
        this.registryKey = registryKey;
    }

    public void subscribe(Listener<T> listener) {
        listeners.add(listener);
    }

    @Nullable
    public T get() {
        return cachedValue;
    }

    public T getOrDefault(T defaultValue) {
        // The field is read once into a local, so the null check and the return see the same value
        // even if another thread changes it in between.
        final var value = cachedValue;
        return value != null ? value : defaultValue;
    }

    private void refresh(RegistryAccess access) {
        // The cache is written before any listener runs, so a listener that calls get sees the new
        // value.
        this.cachedValue = access.m_175515_(registryKey).m_6246_(resourceKey);
        for (final var listener : this.listeners)
            listener.onRefreshDef(this);
    }

    public interface Listener<T> {

        void onRefreshDef(ConfigRef<T> config);
    }
}
