package dev.midelix.aquamirae.registry;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.api.common.ability.AbilitySet;
import dev.midelix.aquamirae.common.item.AquamiraeArmorItem;
import dev.midelix.aquamirae.common.item.AquamiraeArmorMaterial;
import dev.midelix.aquamirae.common.item.DreadwakeItem;
import dev.midelix.aquamirae.common.item.LogBookItem;
import dev.midelix.aquamirae.common.item.armor.AquamiraeArmorMaterials;
import dev.midelix.fragmentum.api.registry.Deferred;

import java.util.function.Supplier;

import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_4174;
import net.minecraft.class_7924;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

public final class AquamiraeItems {
    public static final Deferred<LogBookItem> LOGBOOK = register("logbook", () -> new LogBookItem(new class_1792.class_1793().method_7889(1)));
    public static final Deferred<class_1792> SHIP_GRAVEYARD_ECHO = register("ship_graveyard_echo", () -> new class_1792(new class_1792.class_1793()));
    public static final Deferred<class_1792> MAELSTROM_VESTIGE = register("maelstrom_vestige", () -> new class_1792(new class_1792.class_1793()));
    public static final Deferred<class_1792> JELLYFISH_JELLY = register("jellyfish_jelly", () -> new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19242())));

    public static final Deferred<SwordItem> TERRIBLE_BLADE = weapon("terrible_blade", AquamiraeAbilitySets.TERRIBLE_BLADE);
    public static final Deferred<SwordItem> TERRIBLE_CLEAVER = weapon("terrible_cleaver", AquamiraeAbilitySets.TERRIBLE_CLEAVER);
    public static final Deferred<SwordItem> TERRIBLE_FANG = weapon("terrible_fang", AquamiraeAbilitySets.TERRIBLE_FANG);
    public static final Deferred<SwordItem> SHATTERSPIKE = weapon("shatterspike", AquamiraeAbilitySets.SHATTERSPIKE);
    public static final Deferred<SwordItem> SHATTERBLADE = weapon("shatterblade", AquamiraeAbilitySets.SHATTERBLADE);
    public static final Deferred<SwordItem> TIDEPIERCER = weapon("tidepiercer", AquamiraeAbilitySets.TIDEPIERCER);
    public static final Deferred<SwordItem> TEMPEST_TRIDENT = weapon("tempest_trident", AquamiraeAbilitySets.TEMPEST_TRIDENT);
    public static final Deferred<SwordItem> JAWBREAKER = weapon("jawbreaker", AquamiraeAbilitySets.JAWBREAKER);
    public static final Deferred<SwordItem> DAGGER_OF_GREED = weapon("dagger_of_greed", AquamiraeAbilitySets.DAGGER_OF_GREED);
    public static final Deferred<SwordItem> REMNANT_SABER = weapon("remnant_saber", AquamiraeAbilitySets.REMNANT_SABER);
    public static final Deferred<DreadwakeItem> DREADWAKE = register("dreadwake", () -> new DreadwakeItem(Tiers.NETHERITE, withSet(AquamiraeAbilitySets.DREADWAKE)));

    public static final Deferred<AquamiraeArmorItem> TERRIBLE_HELMET = armor("terrible_helmet", AquamiraeArmorMaterials.TERRIBLE, class_1738.class_8051.field_41934, false, AquamiraeAbilitySets.TERRIBLE_ARMOR);
    public static final Deferred<AquamiraeArmorItem> TERRIBLE_CHESTPLATE = armor("terrible_chestplate", AquamiraeArmorMaterials.TERRIBLE, class_1738.class_8051.field_41935, false, AquamiraeAbilitySets.TERRIBLE_ARMOR);
    public static final Deferred<AquamiraeArmorItem> TERRIBLE_LEGGINGS = armor("terrible_leggings", AquamiraeArmorMaterials.TERRIBLE, class_1738.class_8051.field_41936, false, AquamiraeAbilitySets.TERRIBLE_ARMOR);
    public static final Deferred<AquamiraeArmorItem> TERRIBLE_BOOTS = armor("terrible_boots", AquamiraeArmorMaterials.TERRIBLE, class_1738.class_8051.field_41937, false, AquamiraeAbilitySets.TERRIBLE_ARMOR);
    public static final Deferred<AquamiraeArmorItem> ABYSSAL_HEAUME = armor("abyssal_heaume", AquamiraeArmorMaterials.ABYSSAL, class_1738.class_8051.field_41934, true, AquamiraeAbilitySets.ABYSSAL_ARMOR);
    public static final Deferred<AquamiraeArmorItem> ABYSSAL_TIARA = armor("abyssal_tiara", AquamiraeArmorMaterials.ABYSSAL, class_1738.class_8051.field_41934, true, AquamiraeAbilitySets.ABYSSAL_ARMOR);
    public static final Deferred<AquamiraeArmorItem> ABYSSAL_BRIGANDINE = armor("abyssal_brigandine", AquamiraeArmorMaterials.ABYSSAL, class_1738.class_8051.field_41935, true, AquamiraeAbilitySets.ABYSSAL_ARMOR);
    public static final Deferred<AquamiraeArmorItem> ABYSSAL_LEGGINGS = armor("abyssal_leggings", AquamiraeArmorMaterials.ABYSSAL, class_1738.class_8051.field_41936, true, AquamiraeAbilitySets.ABYSSAL_ARMOR);
    public static final Deferred<AquamiraeArmorItem> ABYSSAL_BOOTS = armor("abyssal_boots", AquamiraeArmorMaterials.ABYSSAL, class_1738.class_8051.field_41937, true, AquamiraeAbilitySets.ABYSSAL_ARMOR);
    public static final Deferred<AquamiraeArmorItem> SALVAGER_HELMET = armor("salvager_helmet", AquamiraeArmorMaterials.TERRIBLE, class_1738.class_8051.field_41934, false, AquamiraeAbilitySets.SALVAGER_ARMOR);
    public static final Deferred<AquamiraeArmorItem> SALVAGER_SUIT = armor("salvager_suit", AquamiraeArmorMaterials.TERRIBLE, class_1738.class_8051.field_41935, false, AquamiraeAbilitySets.SALVAGER_ARMOR);
    public static final Deferred<AquamiraeArmorItem> SALVAGER_WADERS = armor("salvager_waders", AquamiraeArmorMaterials.TERRIBLE, class_1738.class_8051.field_41936, false, AquamiraeAbilitySets.SALVAGER_ARMOR);
    public static final Deferred<AquamiraeArmorItem> SALVAGER_BOOTS = armor("salvager_boots", AquamiraeArmorMaterials.TERRIBLE, class_1738.class_8051.field_41937, false, AquamiraeAbilitySets.SALVAGER_ARMOR);

    private static class_1792.class_1793 withSet(Deferred<AbilitySet> abilitySet) {
        return new class_1792.class_1793().method_57349(AquamiraeDataComponents.ABILITY_SET, abilitySet.holder());
    }

    private static Deferred<SwordItem> weapon(String name, Deferred<AbilitySet> abilitySet) {
        return register(name, () -> new SwordItem(Tiers.NETHERITE, withSet(abilitySet)));
    }

    /**
     * Armor is made by the loader's factory, which gives each loader's armor item.
     */
    private static Deferred<AquamiraeArmorItem> armor(String name, AquamiraeArmorMaterial material, class_1738.class_8051 type, boolean glowing, Deferred<AbilitySet> abilitySet) {
        return register(name, () -> Aquamirae.SERVICE.newArmorItem(material, type, glowing, withSet(abilitySet)));
    }

    private static <T extends class_1792> Deferred<T> register(String name, Supplier<T> item) {
        return AquamiraeRegistries.REGISTRAR.register(class_7924.field_41197, Aquamirae.id(name), item);
    }

    public static void init() {

    }
}
