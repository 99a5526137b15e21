/*
 * Declares every ability set and registers it into a registry of its own, created here. Each field
 * is a Deferred from the mod's registrar: the builder is made now, and its build call is handed
 * over as a supplier. The weapon and armor helpers fix the display name string, the slots the
 * resolver reads, and the tiers. Only the dreadwake set uses a component resolver and an explicit
 * counter.
 */
package dev.midelix.aquamirae.registry;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.api.common.ability.Ability;
import dev.midelix.aquamirae.api.common.ability.AbilityCounters;
import dev.midelix.aquamirae.api.common.ability.AbilitySet;
import dev.midelix.aquamirae.api.common.ability.resolver.ComponentAbilitySetResolver;
import dev.midelix.aquamirae.api.common.ability.resolver.EquipmentAbilitySetResolver;
import dev.midelix.aquamirae.common.ability.armor.AbyssalArmorFullSetWithHeaumeAbility;
import dev.midelix.aquamirae.common.ability.armor.SalvagerArmorFullSetAbility;
import dev.midelix.aquamirae.common.ability.armor.TerribleArmorFullSetAbility;
import dev.midelix.aquamirae.common.ability.armor.TerribleArmorHalfSetAbility;
import dev.midelix.aquamirae.common.ability.weapon.DaggerOfGreedAbility;
import dev.midelix.aquamirae.common.ability.weapon.DreadwakeBaseAbility;
import dev.midelix.aquamirae.common.ability.weapon.DreadwakeTier1Ability;
import dev.midelix.aquamirae.common.ability.weapon.DreadwakeTier2Ability;
import dev.midelix.aquamirae.common.ability.weapon.DreadwakeTier3Ability;
import dev.midelix.aquamirae.common.ability.weapon.JawbreakerAbility;
import dev.midelix.aquamirae.common.ability.weapon.RemnantSaberAbility;
import dev.midelix.aquamirae.common.ability.weapon.ShatterbladeBaseAbility;
import dev.midelix.aquamirae.common.ability.weapon.ShatterbladeFullAbility;
import dev.midelix.aquamirae.common.ability.weapon.ShatterspikeBaseAbility;
import dev.midelix.aquamirae.common.ability.weapon.ShatterspikeFullAbility;
import dev.midelix.aquamirae.common.ability.weapon.TempestTridentAbility;
import dev.midelix.aquamirae.common.ability.weapon.TerribleBladeBaseAbility;
import dev.midelix.aquamirae.common.ability.weapon.TerribleBladeFullAbility;
import dev.midelix.aquamirae.common.ability.weapon.TerribleCleaverBaseAbility;
import dev.midelix.aquamirae.common.ability.weapon.TerribleCleaverFullAbility;
import dev.midelix.aquamirae.common.ability.weapon.TerribleFangBaseAbility;
import dev.midelix.aquamirae.common.ability.weapon.TerribleFangFullAbility;
import dev.midelix.aquamirae.common.ability.weapon.TidepiercerAbility;
import dev.midelix.fragmentum.api.registry.Deferred;

import net.minecraft.class_2561;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;

/**
 * Every ability set, in its own registry; an item carries its set through its ABILITY_SET
 * component. Weapons count one piece a hand, so a full tier needs the weapon in both hands;
 * armor counts one piece a worn slot; the dreadwake counts the abyssal charges of the weapon held.
 */
public final class AquamiraeAbilitySets {
    public static final ResourceKey<Registry<AbilitySet>> KEY = ResourceKey.createRegistryKey(Aquamirae.id("ability_set"));
    /**
     * Created before any set field below. Static fields initialise in textual order, and every
     * register call targets this registry's key.
     */
    public static final Registry<AbilitySet> REGISTRY = AquamiraeRegistries.REGISTRAR.createRegistry(KEY);

    /**
     * These weapons have thresholds 1 and 2, against a count over the main hand and off hand. One
     * held copy reaches the base ability and two reach the full one.
     */
    public static final Deferred<AbilitySet> TERRIBLE_BLADE = weapon("terrible_blade", TerribleBladeBaseAbility.SHARED, TerribleBladeFullAbility.SHARED);
    public static final Deferred<AbilitySet> TERRIBLE_CLEAVER = weapon("terrible_cleaver", TerribleCleaverBaseAbility.SHARED, TerribleCleaverFullAbility.SHARED);
    public static final Deferred<AbilitySet> TERRIBLE_FANG = weapon("terrible_fang", TerribleFangBaseAbility.SHARED, TerribleFangFullAbility.SHARED);
    public static final Deferred<AbilitySet> SHATTERSPIKE = weapon("shatterspike", ShatterspikeBaseAbility.SHARED, ShatterspikeFullAbility.SHARED);
    public static final Deferred<AbilitySet> SHATTERBLADE = weapon("shatterblade", ShatterbladeBaseAbility.SHARED, ShatterbladeFullAbility.SHARED);
    /**
     * Single-tier weapons read only the main hand. Their count is therefore at most 1, and
     * threshold 1 is their only tier.
     */
    public static final Deferred<AbilitySet> TIDEPIERCER = weapon("tidepiercer", TidepiercerAbility.SHARED);
    public static final Deferred<AbilitySet> TEMPEST_TRIDENT = weapon("tempest_trident", TempestTridentAbility.SHARED);
    public static final Deferred<AbilitySet> JAWBREAKER = weapon("jawbreaker", JawbreakerAbility.SHARED);
    public static final Deferred<AbilitySet> DAGGER_OF_GREED = weapon("dagger_of_greed", DaggerOfGreedAbility.SHARED);
    public static final Deferred<AbilitySet> REMNANT_SABER = weapon("remnant_saber", RemnantSaberAbility.SHARED);
    /**
     * Reading ABYSSAL_CHARGES initialises AquamiraeDataComponents if it has not been already. That
     * class's last field reads REGISTRY from here, which is already set at this point. In the
     * opposite order, ABYSSAL_CHARGES is set before ABILITY_SET triggers this class. The
     * thresholds rise through 0, 250, 500 and 1000 charges.
     */
    public static final Deferred<AbilitySet> DREADWAKE = register("dreadwake", AbilitySet.builder()
            .displayName(class_2561.method_43471("ability_set.aquamirae.dreadwake"))
            .resolver(ComponentAbilitySetResolver.create(AquamiraeDataComponents.ABYSSAL_CHARGES, EquipmentSlot.MAINHAND))
            .counter(AbilityCounters.CHARGES)
            .addTier(0, DreadwakeBaseAbility.SHARED)
            .addTier(250, DreadwakeTier1Ability.SHARED)
            .addTier(500, DreadwakeTier2Ability.SHARED)
            .addTier(1000, DreadwakeTier3Ability.SHARED));

    /**
     * Armor counts four worn slots. With three pieces worn, the half-set threshold of 2 is reached
     * but the full-set threshold of 4 is not.
     */
    public static final Deferred<AbilitySet> TERRIBLE_ARMOR = register("terrible_armor", armor("terrible_armor")
            .addTier(2, TerribleArmorHalfSetAbility.SHARED)
            .addTier(4, TerribleArmorFullSetAbility.SHARED));
    /**
     * A variant tier also names the head slot and an item. The lambda defers
     * AquamiraeItems.ABYSSAL_HEAUME.get() until the supplier is called, so the item need not exist
     * when this field is built.
     */
    public static final Deferred<AbilitySet> ABYSSAL_ARMOR = register("abyssal_armor", armor("abyssal_armor")
            .addVariantTier(4, AbyssalArmorFullSetWithHeaumeAbility.SHARED, EquipmentSlot.HEAD, () -> AquamiraeItems.ABYSSAL_HEAUME.get()));
    public static final Deferred<AbilitySet> SALVAGER_ARMOR = register("salvager_armor", armor("salvager_armor")
            .addTier(4, SalvagerArmorFullSetAbility.SHARED));

    /**
     * The string given to method_43471 is the prefix plus the name. For example, tidepiercer gives
     * ability_set.aquamirae.tidepiercer.
     */
    private static Deferred<AbilitySet> weapon(String name, Ability base) {
        return register(name, AbilitySet.builder()
                .displayName(class_2561.method_43471("ability_set.aquamirae." + name))
                .resolver(EquipmentAbilitySetResolver.create(EquipmentSlot.MAINHAND))
                .addTier(1, base));
    }

    private static Deferred<AbilitySet> weapon(String name, Ability base, Ability full) {
        return register(name, AbilitySet.builder()
                .displayName(class_2561.method_43471("ability_set.aquamirae." + name))
                .resolver(EquipmentAbilitySetResolver.create(EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND))
                .addTier(1, base)
                .addTier(2, full));
    }

    /**
     * Returns the builder without tiers, so each caller adds its own tiers before passing it to
     * register.
     */
    private static AbilitySet.Builder armor(String name) {
        return AbilitySet.builder()
                .displayName(class_2561.method_43471("ability_set.aquamirae." + name))
                .resolver(EquipmentAbilitySetResolver.create(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET));
    }

    /**
     * set::build is a supplier, so build runs only when the registrar calls it, not here.
     */
    private static Deferred<AbilitySet> register(String name, AbilitySet.Builder set) {
        return AquamiraeRegistries.REGISTRAR.register(KEY, Aquamirae.id(name), set::build);
    }

    /**
     * Calling this forces the class to initialise, which runs every registration above.
     */
    public static void init() {

    }
}
