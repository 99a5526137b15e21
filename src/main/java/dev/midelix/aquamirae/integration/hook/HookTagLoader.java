/*
 * Appends configured entries to tag builders while tags load from one directory. For each
 * registered post-processor group whose tag registry maps to that directory, it fetches or creates
 * the builder list for the tag id. It then adds each collected element or nested-tag reference,
 * marking its source as aquamirae:config.
 */
package dev.midelix.aquamirae.integration.hook;

import dev.midelix.aquamirae.integration.TagPostProcessors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3497;
import net.minecraft.class_3503;
import net.minecraft.class_6862;

public final class HookTagLoader {

    public static void build(String directory, Map<class_2960, List<class_3503.class_5145>> builders) {
        for (final var registration : TagPostProcessors.view().entrySet()) {
            final var tagKey = registration.getKey();
            final var expectedDirectory = TagPostProcessors.directoryFor(tagKey.comp_326());
            if (!expectedDirectory.equals(directory)) continue;
            // Tags missing from the map get a new list, so config can create tags that nothing
            // else defined.
            final var entries = builders.computeIfAbsent(tagKey.comp_327(), tagId -> new ArrayList<>());
            for (final var postprocessor : registration.getValue()) {
                try {
                    final var additions = postprocessor.collect();
                    for (final var addition : additions) {
                        if (addition instanceof TagPostProcessors.Entry.Element(final var elementId)) {
                            entries.add(new class_3503.class_5145(class_3497.method_43942(elementId), "aquamirae:config"));
                        } else if (addition instanceof TagPostProcessors.Entry.Tag(final var tagId)) {
                            entries.add(new class_3503.class_5145(class_3497.method_43947(tagId), "aquamirae:config"));
                        }
                    }
                } catch (Exception ignored) {}
            }
        }
    }

}
