/*
 * Registers five world-gen feature types under Registries.FEATURE. The registrar builds each one
 * from its no-argument constructor when it calls the supplier.
 */
package dev.midelix.aquamirae.registry;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.common.region.feature.CampFeature;
import dev.midelix.aquamirae.common.region.feature.CrackedIceFeature;
import dev.midelix.aquamirae.common.region.feature.IceWallsFeature;
import dev.midelix.aquamirae.common.region.feature.OxyheliumFeature;
import dev.midelix.aquamirae.common.region.feature.WisteriaNiveisFeature;
import dev.midelix.fragmentum.api.registry.Deferred;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;

/**
 * The mod's world-gen features, which its configured features (data) name by type.
 */
public final class AquamiraeFeatures {
    public static final Deferred<CampFeature> CAMP = register("camp", CampFeature::new);
    public static final Deferred<CrackedIceFeature> CRACKED_ICE = register("cracked_ice", CrackedIceFeature::new);
    public static final Deferred<IceWallsFeature> ICE_WALLS = register("ice_walls", IceWallsFeature::new);
    public static final Deferred<OxyheliumFeature> OXYHELIUM = register("oxyhelium", OxyheliumFeature::new);
    public static final Deferred<WisteriaNiveisFeature> WISTERIA_NIVEIS = register("wisteria_niveis", WisteriaNiveisFeature::new);

    /**
     * The bound T extends Feature<?> lets each field keep its concrete feature class instead of a
     * plain Feature.
     */
    private static <T extends Feature<?>> Deferred<T> register(String name, Supplier<T> factory) {
        return AquamiraeRegistries.REGISTRAR.register(Registries.FEATURE, Aquamirae.id(name), factory);
    }

    /**
     * Calling this initialises the class and so runs every registration above.
     */
    public static void init() {

    }
}
