// Stand-in for Minecraft's ParticleEngine under its intermediary name (ParticleManager): makes and
// ticks the client's particles with the providers registered for their kinds. Providers are
// registered before the client starts (the loaders' particle provider events), so they are kept
// for every engine. Each kind's sprite set holds one sprite named after the kind.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;

import org.jetbrains.annotations.Nullable;

public class class_702 {
    private static final Map<class_2396<?>, class_4091<?>> PROVIDERS = new HashMap<>();
    private final Map<class_2396<?>, class_707<?>> providers = new HashMap<>();
    private final List<class_703> particles = new ArrayList<>();

    public static <T extends class_2394> void register(class_2396<T> type, class_4091<T> registration) {
        PROVIDERS.put(type, registration);
    }

    @SuppressWarnings("unchecked")
    public @Nullable class_703 createParticle(class_2394 options, double x, double y, double z, double xd, double yd, double zd) {
        final var level = class_310.method_1551().field_1687;
        final var provider = (class_707<class_2394>) providers.computeIfAbsent(options.method_10295(), this::createProvider);
        if (provider == null || level == null) return null;
        final var particle = provider.method_3090(options, level, x, y, z, xd, yd, zd);
        // Added at once and without limit, unlike Minecraft, which queues new particles until the
        // next tick and keeps at most 16384 per render type.
        if (particle != null) particles.add(particle);
        return particle;
    }

    private @Nullable class_707<?> createProvider(class_2396<?> type) {
        final var registration = PROVIDERS.get(type);
        if (registration == null) return null;
        final var id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        final var sprite = new class_1058(id != null ? id : new class_2960("missingno"));
        return registration.create(random -> sprite);
    }

    /**
     * A particle that follows the entity (the critical hit sparks); the stand-in prints it.
     */
    public void method_3061(class_1297 entity, class_2394 options) {
        System.out.println("[particle] " + BuiltInRegistries.PARTICLE_TYPE.getKey(options.method_10295()) + " around entity " + entity.getId());
    }

    public List<class_703> particles() {
        return particles;
    }

    public void tick() {
        particles.forEach(class_703::method_3070);
        particles.removeIf(particle -> !particle.method_3086());
    }

    @FunctionalInterface
    public interface class_4091<T extends class_2394> {
        class_707<T> create(class_4002 sprites);
    }
}
