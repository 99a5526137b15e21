package dev.midelix.aquamirae.common.entity.animation;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_1297;

/**
 * The animation states of one entity, found by name and ticked with it.
 */
public final class AnimController {
    private final List<AnimState> states;

    public AnimController(class_1297 entity, AnimState... states) {
        // The list is fixed at construction, and no states can be added later.
        this.states = List.of(states);
    }

    public Optional<AnimState> find(String name) {
        // With duplicate names, the first state given wins.
        return states.stream().filter(state -> state.getName().equals(name)).findFirst();
    }

    public void tick() {
        for (final var state : states) state.tick();
    }
}
