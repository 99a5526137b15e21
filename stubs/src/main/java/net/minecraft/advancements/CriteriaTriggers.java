// Stand-in for Minecraft's CriteriaTriggers (Mojang and SRG names): the registered criterion
// triggers, by id.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.critereon.PlayerTrigger;
import net.minecraft.resources.ResourceLocation;

public class CriteriaTriggers {
    private static final Map<ResourceLocation, PlayerTrigger> CRITERIA = new LinkedHashMap<>();

    public static <T extends PlayerTrigger> T register(T trigger) {
        if (CRITERIA.putIfAbsent(trigger.getId(), trigger) != null)
            throw new IllegalArgumentException("Duplicate criterion id " + trigger.getId());
        return trigger;
    }
}
