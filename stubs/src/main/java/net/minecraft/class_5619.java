// Stand-in for Minecraft's EntityRenderers under its intermediary name (EntityRendererFactories):
// the renderer provider registered for each entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class class_5619 {
    private static final Map<EntityType<?>, class_5617<?>> PROVIDERS = new HashMap<>();

    public static <T extends Entity> void register(EntityType<? extends T> type, class_5617<T> provider) {
        PROVIDERS.put(type, provider);
    }
}
