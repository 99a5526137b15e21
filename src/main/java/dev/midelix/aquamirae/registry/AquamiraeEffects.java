/*
 * Registers five status effects. The registrar builds each one lazily from the supplier given
 * here, passing a class_4081 constant and an int value.
 */
package dev.midelix.aquamirae.registry;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.common.effect.ArmorShatterEffect;
import dev.midelix.aquamirae.common.effect.DevouringCurseEffect;
import dev.midelix.aquamirae.common.effect.HealthShatterEffect;
import dev.midelix.aquamirae.common.effect.MaelstromOmenEffect;
import dev.midelix.aquamirae.common.effect.PoisonImmunityEffect;
import dev.midelix.fragmentum.api.registry.Deferred;

import java.util.function.Supplier;

import net.minecraft.class_1291;
import net.minecraft.class_4081;
import net.minecraft.class_7924;

public final class AquamiraeEffects {
    /**
     * The first three effects share class_4081.field_18272. Poison immunity uses field_18271, and
     * maelstrom omen uses field_18273.
     */
    public static final Deferred<class_1291> DEVOURING_CURSE = register("devouring_curse", () -> new DevouringCurseEffect(class_4081.field_18272, 0x3B1E4A));
    public static final Deferred<class_1291> HEALTH_SHATTER = register("health_shatter", () -> new HealthShatterEffect(class_4081.field_18272, 0x8E2E3B));
    public static final Deferred<class_1291> ARMOR_SHATTER = register("armor_shatter", () -> new ArmorShatterEffect(class_4081.field_18272, 0x6E7F9B));
    public static final Deferred<class_1291> POISON_IMMUNITY = register("poison_immunity", () -> new PoisonImmunityEffect(class_4081.field_18271, 0x9DC95B));
    public static final Deferred<class_1291> MAELSTROM_OMEN = register("maelstrom_omen", () -> new MaelstromOmenEffect(class_4081.field_18273, 0x2B4F7A));

    /**
     * Only the name and supplier vary between calls. Every effect goes to the registry key
     * class_7924.field_41208.
     */
    private static Deferred<class_1291> register(String name, Supplier<class_1291> effect) {
        return AquamiraeRegistries.REGISTRAR.register(class_7924.field_41208, Aquamirae.id(name), effect);
    }

    /**
     * Calling this initialises the class, which runs the five registrations above.
     */
    public static void init() {

    }
}
