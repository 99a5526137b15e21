// Stand-in for Minecraft's EntityRenderers under its intermediary name (EntityRendererFactories):
// the renderer provider registered for each entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import org.jetbrains.annotations.Nullable;

public class class_5619 {
    private static final Map<EntityType<?>, class_5617<?>> PROVIDERS = new HashMap<>();

    public static <T extends Entity> void register(EntityType<? extends T> type, class_5617<T> provider) {
        PROVIDERS.put(type, provider);
    }

    /**
     * The renderer for the type, made by its provider, or null when none is registered.
     */
    public static @Nullable class_897<?> create(EntityType<?> type, class_5617.class_5618 context) {
        final var provider = PROVIDERS.get(type);
        return provider == null ? null : provider.create(context);
    }
}
