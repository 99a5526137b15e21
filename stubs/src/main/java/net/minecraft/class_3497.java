// Stand-in for Minecraft's TagEntry under its intermediary name: one value of a tag file, an entry
// id or (#id) another tag.
package net.minecraft;

import net.minecraft.resources.ResourceLocation;

public record class_3497(ResourceLocation id, boolean tag) {

    public static class_3497 method_43942(ResourceLocation id) {
        return new class_3497(id, false);
    }

    public static class_3497 method_43947(ResourceLocation id) {
        return new class_3497(id, true);
    }
}
