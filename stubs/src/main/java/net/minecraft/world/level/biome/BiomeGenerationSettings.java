// Stand-in for Minecraft's BiomeGenerationSettings (Mojang and SRG names): the carvers of each
// carving step (f_47780_, writable as the access wideners make it) and the placed features of each
// decoration step that the chunk generator runs.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettings {
    public Map<GenerationStep.Carving, HolderSet<ConfiguredWorldCarver<?>>> f_47780_ = new EnumMap<>(GenerationStep.Carving.class);
    public final Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> features = new EnumMap<>(GenerationStep.Decoration.class);

    public List<Holder<PlacedFeature>> features(GenerationStep.Decoration step) {
        return features.computeIfAbsent(step, it -> new ArrayList<>());
    }
}
