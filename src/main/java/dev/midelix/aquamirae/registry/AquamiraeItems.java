/*
 * Registers every item the mod adds. Each public static field passes a name and a supplier to
 * register, which hands both to the shared AquamiraeRegistries.REGISTRAR under
 * class_7924.field_41197 with the id Aquamirae.id(name). The private helpers build the properties
 * the suppliers use: withTooltip and withFoodTooltip attach a TOOLTIP component, food attaches a
 * food built from nutrition, saturation and effects, withSet attaches an ABILITY_SET component,
 * sword adds attribute modifiers, and armor and spawnEgg go through Aquamirae.SERVICE. Fields are
 * initialized in source order when the class loads, which the empty init triggers;
 * AquamiraeRegistries.init calls it after AquamiraeEffects.init and AquamiraeBlocks.init. Item
 * constructors run only inside the suppliers, not while the fields are initialized.
 */
package dev.midelix.aquamirae.registry;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.api.common.ability.AbilitySet;
import dev.midelix.aquamirae.common.item.AquamiraeArmorItem;
import dev.midelix.aquamirae.common.item.AquamiraeArmorMaterial;
import dev.midelix.aquamirae.common.item.AquamiraeSmithingTemplateItem;
import dev.midelix.aquamirae.common.component.ItemTooltip;
import dev.midelix.aquamirae.common.item.DreadwakeItem;
import dev.midelix.aquamirae.common.item.EchoCompassItem;
import dev.midelix.aquamirae.common.item.LuminescentBubbleItem;
import dev.midelix.aquamirae.common.item.ShellHornItem;
import dev.midelix.aquamirae.common.item.StashItem;
import dev.midelix.aquamirae.common.item.TerribleChakramItem;
import dev.midelix.aquamirae.common.item.food.SeaFoodItem;
import dev.midelix.aquamirae.common.item.food.SharpBonesItem;
import dev.midelix.aquamirae.common.item.food.UnshadedSeaFoodItem;
import dev.midelix.aquamirae.config.defs.ConfigRef;
import dev.midelix.aquamirae.config.defs.ItemDef;
import dev.midelix.aquamirae.config.defs.ItemDefs;
import dev.midelix.aquamirae.common.item.LogBookItem;
import dev.midelix.aquamirae.common.item.armor.AquamiraeArmor;
import dev.midelix.aquamirae.common.item.armor.AquamiraeArmorMaterials;
import dev.midelix.fragmentum.api.registry.Deferred;

import java.util.function.Supplier;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_4174;
import net.minecraft.class_7924;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Unit;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

public final class AquamiraeItems {
    /**
     * No tooltip here; method_7889(1) is chained on a fresh builder, the same call ECHO_COMPASS,
     * SHELL_HORN and TERRIBLE_CHAKRAM add.
     */
    public static final Deferred<LogBookItem> LOGBOOK = register("logbook", () -> new LogBookItem(new class_1792.class_1793().method_7889(1)));
    /**
     * The name given to withTooltip is a separate string from the registry name, so renaming the
     * item means changing both; here it yields the key tooltip.aquamirae.ship_graveyard_echo.
     */
    public static final Deferred<class_1792> SHIP_GRAVEYARD_ECHO = register("ship_graveyard_echo", () -> new class_1792(withTooltip("ship_graveyard_echo")));
    /**
     * A bare builder, so this item carries no TOOLTIP component; the same holds for OXYHELIUM,
     * RUNE_OF_THE_STORM, ANGLER_FANG, POSEIDON_BREAKFAST and SHARP_BONES.
     */
    public static final Deferred<class_1792> MAELSTROM_VESTIGE = register("maelstrom_vestige", () -> new class_1792(new class_1792.class_1793()));
    public static final Deferred<EchoCompassItem> ECHO_COMPASS = register("echo_compass", () -> new EchoCompassItem(withTooltip("echo_compass").method_7889(1)));
    public static final Deferred<ShellHornItem> SHELL_HORN = register("shell_horn", () -> new ShellHornItem(withTooltip("shell_horn").method_7889(1)));
    public static final Deferred<TerribleChakramItem> TERRIBLE_CHAKRAM = register("terrible_chakram", () -> new TerribleChakramItem(ItemDefs.TERRIBLE_CHAKRAM, new class_1792.class_1793().method_7889(1)));
    public static final Deferred<class_1792> FROZEN_KEY = register("frozen_key", () -> new class_1792(withTooltip("frozen_key")));
    public static final Deferred<class_1792> NIVEIS_TEAR = register("niveis_tear", () -> new class_1792(withTooltip("niveis_tear")));
    /**
     * The block is fetched with get() inside the supplier, not when this field is initialized;
     * AquamiraeRegistries.init runs AquamiraeBlocks.init before this class's init.
     */
    public static final Deferred<class_1747> WISTERIA_NIVEIS = register("wisteria_niveis", () -> new class_1747(AquamiraeBlocks.WISTERIA_NIVEIS.get(), withTooltip("wisteria_niveis")));
    public static final Deferred<class_1747> GOLDEN_MOTH_JAR = register("golden_moth_jar", () -> new class_1747(AquamiraeBlocks.GOLDEN_MOTH_JAR.get(), withTooltip("golden_moth_jar")));
    public static final Deferred<class_1747> LUMINESCENT_LAMP = register("luminescent_lamp", () -> new class_1747(AquamiraeBlocks.LUMINESCENT_LAMP.get(), withTooltip("luminescent_lamp")));
    public static final Deferred<class_1747> OXYHELIUM = register("oxyhelium", () -> new class_1747(AquamiraeBlocks.OXYHELIUM.get(), new class_1792.class_1793()));
    public static final Deferred<LuminescentBubbleItem> LUMINESCENT_BUBBLE = register("luminescent_bubble", () -> new LuminescentBubbleItem(withTooltip("luminescent_bubble")));
    /**
     * Unlike the block items, the pouch receives the block's Deferred itself, not its value, along
     * with SoundEvents.CHEST_OPEN, which both pouches share.
     */
    public static final Deferred<StashItem> PIRATE_POUCH = register("pirate_pouch", () -> new StashItem(AquamiraeBlocks.PIRATE_POUCH, SoundEvents.CHEST_OPEN, withTooltip("pirate_pouch")));
    public static final Deferred<StashItem> TREASURE_POUCH = register("treasure_pouch", () -> new StashItem(AquamiraeBlocks.TREASURE_POUCH, SoundEvents.CHEST_OPEN, withTooltip("treasure_pouch")));
    public static final Deferred<AquamiraeSmithingTemplateItem> TERRIBLE_UPGRADE_SMITHING_TEMPLATE = register("terrible_upgrade_smithing_template", AquamiraeSmithingTemplateItem::createTerribleUpgradeTemplate);
    public static final Deferred<AquamiraeSmithingTemplateItem> ABYSSAL_UPGRADE_SMITHING_TEMPLATE = register("abyssal_upgrade_smithing_template", AquamiraeSmithingTemplateItem::createAbyssalUpgradeTemplate);
    public static final Deferred<class_1792> RUNE_OF_THE_STORM = register("rune_of_the_storm", () -> new class_1792(new class_1792.class_1793()));
    public static final Deferred<class_1792> ANGLER_FANG = register("angler_fang", () -> new class_1792(new class_1792.class_1793()));
    public static final Deferred<class_1792> POSEIDON_BREAKFAST = register("poseidon_breakfast", () -> new class_1792(new class_1792.class_1793()));

    /**
     * Raw spinefish uses withTooltip while the cooked one uses withFoodTooltip, so only the cooked
     * one gets the blank line after its description; with no effects passed, food's loop adds
     * nothing.
     */
    public static final Deferred<SeaFoodItem> SPINEFISH = register("spinefish", () -> new SeaFoodItem(food(withTooltip("spinefish"), 2, 0.1F)));
    public static final Deferred<SeaFoodItem> COOKED_SPINEFISH = register("cooked_spinefish", () -> new SeaFoodItem(food(withFoodTooltip("cooked_spinefish"), 6, 0.8F)));
    /**
     * This SeaFoodItem form takes a supplier returning Items.STICK before the properties; the
     * class_1293 effect is created each time this supplier runs.
     */
    public static final Deferred<SeaFoodItem> ESCA_SKEWER = register("esca_skewer", () -> new SeaFoodItem(() -> Items.STICK, food(withFoodTooltip("esca_skewer"), 6, 0.6F,
            new class_1293(class_1294.field_5924, 100))));
    /**
     * method_57349 puts NO_SHADING, valued Unit.INSTANCE, on the same builder after the tooltip,
     * and food() then adds the food to that builder, so all three land on this item.
     */
    public static final Deferred<UnshadedSeaFoodItem> VOID_SQUID = register("void_squid", () -> new UnshadedSeaFoodItem(food(withFoodTooltip("void_squid")
            .method_57349(AquamiraeDataComponents.NO_SHADING, Unit.INSTANCE), 4, 0.3F, new class_1293(class_1294.field_5919, 60))));
    /**
     * The boolean form of SeaFoodItem; POISON_IMMUNITY is read with get() only when the supplier
     * runs, not when this field is initialized.
     */
    public static final Deferred<SeaFoodItem> JELLYFISH_JELLY = register("jellyfish_jelly", () -> new SeaFoodItem(true, food(withFoodTooltip("jellyfish_jelly"), 2, 0.2F,
            new class_1293(AquamiraeEffects.POISON_IMMUNITY.get(), 600))));
    /**
     * The one food built with neither tooltip helper: its builder starts bare, then gets 1
     * nutrition and 0.1F saturation.
     */
    public static final Deferred<SharpBonesItem> SHARP_BONES = register("sharp_bones", () -> new SharpBonesItem(food(new class_1792.class_1793(), 1, 0.1F)));

    /**
     * Each weapon() field is a plain SwordItem on Tiers.NETHERITE whose properties differ only by
     * ability set; this one stores AquamiraeAbilitySets.TERRIBLE_BLADE's holder under ABILITY_SET.
     */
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
    /**
     * Built outside weapon() because it needs a DreadwakeItem rather than a SwordItem, yet it
     * takes the same tier and the same sword() properties.
     */
    public static final Deferred<DreadwakeItem> DREADWAKE = register("dreadwake", () -> new DreadwakeItem(Tiers.NETHERITE, sword(AquamiraeAbilitySets.DREADWAKE)));

    public static final Deferred<AquamiraeArmorItem> TERRIBLE_HELMET = armor("terrible_helmet", AquamiraeArmorMaterials.TERRIBLE, AquamiraeArmor.TERRIBLE_HELMET, ItemDefs.TERRIBLE_HELMET, AquamiraeAbilitySets.TERRIBLE_ARMOR);
    public static final Deferred<AquamiraeArmorItem> TERRIBLE_CHESTPLATE = armor("terrible_chestplate", AquamiraeArmorMaterials.TERRIBLE, AquamiraeArmor.TERRIBLE_CHESTPLATE, ItemDefs.TERRIBLE_CHESTPLATE, AquamiraeAbilitySets.TERRIBLE_ARMOR);
    public static final Deferred<AquamiraeArmorItem> TERRIBLE_LEGGINGS = armor("terrible_leggings", AquamiraeArmorMaterials.TERRIBLE, AquamiraeArmor.TERRIBLE_LEGGINGS, ItemDefs.TERRIBLE_LEGGINGS, AquamiraeAbilitySets.TERRIBLE_ARMOR);
    public static final Deferred<AquamiraeArmorItem> TERRIBLE_BOOTS = armor("terrible_boots", AquamiraeArmorMaterials.TERRIBLE, AquamiraeArmor.TERRIBLE_BOOTS, ItemDefs.TERRIBLE_BOOTS, AquamiraeAbilitySets.TERRIBLE_ARMOR);
    public static final Deferred<AquamiraeArmorItem> ABYSSAL_HEAUME = armor("abyssal_heaume", AquamiraeArmorMaterials.ABYSSAL, AquamiraeArmor.ABYSSAL_HEAUME, ItemDefs.ABYSSAL_HEAUME, AquamiraeAbilitySets.ABYSSAL_ARMOR);
    public static final Deferred<AquamiraeArmorItem> ABYSSAL_TIARA = armor("abyssal_tiara", AquamiraeArmorMaterials.ABYSSAL, AquamiraeArmor.ABYSSAL_TIARA, ItemDefs.ABYSSAL_TIARA, AquamiraeAbilitySets.ABYSSAL_ARMOR);
    public static final Deferred<AquamiraeArmorItem> ABYSSAL_BRIGANDINE = armor("abyssal_brigandine", AquamiraeArmorMaterials.ABYSSAL, AquamiraeArmor.ABYSSAL_BRIGANDINE, ItemDefs.ABYSSAL_BRIGANDINE, AquamiraeAbilitySets.ABYSSAL_ARMOR);
    public static final Deferred<AquamiraeArmorItem> ABYSSAL_LEGGINGS = armor("abyssal_leggings", AquamiraeArmorMaterials.ABYSSAL, AquamiraeArmor.ABYSSAL_LEGGINGS, ItemDefs.ABYSSAL_LEGGINGS, AquamiraeAbilitySets.ABYSSAL_ARMOR);
    public static final Deferred<AquamiraeArmorItem> ABYSSAL_BOOTS = armor("abyssal_boots", AquamiraeArmorMaterials.ABYSSAL, AquamiraeArmor.ABYSSAL_BOOTS, ItemDefs.ABYSSAL_BOOTS, AquamiraeAbilitySets.ABYSSAL_ARMOR);
    /**
     * The salvager pieces reuse AquamiraeArmorMaterials.TERRIBLE as their material while carrying
     * their own pieces, item configs and SALVAGER_ARMOR set.
     */
    public static final Deferred<AquamiraeArmorItem> SALVAGER_HELMET = armor("salvager_helmet", AquamiraeArmorMaterials.TERRIBLE, AquamiraeArmor.SALVAGER_HELMET, ItemDefs.SALVAGER_HELMET, AquamiraeAbilitySets.SALVAGER_ARMOR);
    public static final Deferred<AquamiraeArmorItem> SALVAGER_SUIT = armor("salvager_suit", AquamiraeArmorMaterials.TERRIBLE, AquamiraeArmor.SALVAGER_SUIT, ItemDefs.SALVAGER_SUIT, AquamiraeAbilitySets.SALVAGER_ARMOR);
    public static final Deferred<AquamiraeArmorItem> SALVAGER_WADERS = armor("salvager_waders", AquamiraeArmorMaterials.TERRIBLE, AquamiraeArmor.SALVAGER_WADERS, ItemDefs.SALVAGER_WADERS, AquamiraeAbilitySets.SALVAGER_ARMOR);
    public static final Deferred<AquamiraeArmorItem> SALVAGER_BOOTS = armor("salvager_boots", AquamiraeArmorMaterials.TERRIBLE, AquamiraeArmor.SALVAGER_BOOTS, ItemDefs.SALVAGER_BOOTS, AquamiraeAbilitySets.SALVAGER_ARMOR);

    /**
     * The registered name is the mob name plus _spawn_egg, here scuttler_spawn_egg; the two hex
     * ints are passed as the background and highlight arguments.
     */
    public static final Deferred<class_1826> SCUTTLER_SPAWN_EGG = spawnEgg("scuttler", AquamiraeEntityTypes.SCUTTLER, 0x6B4A3A, 0xD9A066);
    public static final Deferred<class_1826> SHELLBACK_SPAWN_EGG = spawnEgg("shellback", AquamiraeEntityTypes.SHELLBACK, 0x4A3B2C, 0x9C8B6E);
    public static final Deferred<class_1826> GOLDEN_MOTH_SPAWN_EGG = spawnEgg("golden_moth", AquamiraeEntityTypes.GOLDEN_MOTH, 0xC9A227, 0xFFF1A8);
    public static final Deferred<class_1826> MAW_SPAWN_EGG = spawnEgg("maw", AquamiraeEntityTypes.MAW, 0x2B3A42, 0x9FD3E0);
    public static final Deferred<class_1826> ABYSSAL_SCYPHOID_SPAWN_EGG = spawnEgg("abyssal_scyphoid", AquamiraeEntityTypes.ABYSSAL_SCYPHOID, 0x1E2A5A, 0x7FE0FF);
    public static final Deferred<class_1826> SPINEFISH_SPAWN_EGG = spawnEgg("spinefish", AquamiraeEntityTypes.SPINEFISH, 0x3F5F6F, 0xB7C9D1);
    public static final Deferred<class_1826> ANGLERFISH_SPAWN_EGG = spawnEgg("anglerfish", AquamiraeEntityTypes.ANGLERFISH, 0x1C1C2B, 0x5FE3C0);
    public static final Deferred<class_1826> MAZE_MOTHER_SPAWN_EGG = spawnEgg("maze_mother", AquamiraeEntityTypes.MAZE_MOTHER, 0x2E1F3A, 0xB58ADB);
    public static final Deferred<class_1826> CAPTAIN_CORNELIA_SPAWN_EGG = spawnEgg("captain_cornelia", AquamiraeEntityTypes.CAPTAIN_CORNELIA, 0x3A2A4A, 0xD4AF37);
    public static final Deferred<class_1826> EEL_SPAWN_EGG = spawnEgg("eel", AquamiraeEntityTypes.EEL, 0x2F3F2A, 0x8FB27A);
    public static final Deferred<class_1826> TORTURED_SOUL_SPAWN_EGG = spawnEgg("tortured_soul", AquamiraeEntityTypes.TORTURED_SOUL, 0x4C5A66, 0xE6F2F8);

    /**
     * The item's description line, "tooltip.aquamirae.<name>", under its name.
     */
    private static class_1792.class_1793 withTooltip(String name) {
        // Every call starts a new builder, so a chained call such as method_7889(1) on one item's
        // builder cannot reach another item.
        return new class_1792.class_1793().method_57349(AquamiraeDataComponents.TOOLTIP, ItemTooltip.translate("tooltip.aquamirae." + name));
    }

    /**
     * A food's description line, with a blank line under it, before its effects.
     */
    private static class_1792.class_1793 withFoodTooltip(String name) {
        return new class_1792.class_1793().method_57349(AquamiraeDataComponents.TOOLTIP, ItemTooltip.translateEmptyAfter("tooltip.aquamirae." + name));
    }

    /**
     * Food restoring the nutrition and saturation, giving each of the effects when eaten.
     */
    private static class_1792.class_1793 food(class_1792.class_1793 properties, int nutrition, float saturation, class_1293... effects) {
        // For COOKED_SPINEFISH this builds a food with method_19238(6) and method_19237(0.8F)
        // before any effects are added.
        final var food = new class_4174.class_4175().method_19238(nutrition).method_19237(saturation);
        // Varargs may be empty, as for SPINEFISH, and then nothing is added; each effect given is
        // passed with the same 1.0F.
        for (final var effect : effects) food.method_19239(effect, 1.0F);
        // The built food goes onto the builder the caller passed in, and that same builder is
        // returned rather than a new one, so whatever the caller set on it before stays on the
        // same object.
        return properties.method_19265(food.method_19242());
    }

    /**
     * Starts a fresh builder holding abilitySet.holder() under ABILITY_SET, so weapons and armor,
     * which all start here, carry no TOOLTIP component.
     */
    private static class_1792.class_1793 withSet(Deferred<AbilitySet> abilitySet) {
        return new class_1792.class_1793().method_57349(AquamiraeDataComponents.ABILITY_SET, abilitySet.holder());
    }

    private static Deferred<SwordItem> weapon(String name, Deferred<AbilitySet> abilitySet) {
        return register(name, () -> new SwordItem(Tiers.NETHERITE, sword(abilitySet)));
    }

    /**
     * A sword's properties: its ability set, and the sword modifiers of the tier it is registered with.
     */
    private static Item.Properties sword(Deferred<AbilitySet> abilitySet) {
        // The tier is fixed here as Tiers.NETHERITE, with 3 and -2.4F as createAttributes' damage
        // and speed arguments; every caller also passes Tiers.NETHERITE to its constructor, so the
        // two agree only while both stay the same.
        return withSet(abilitySet).attributes(SwordItem.createAttributes(Tiers.NETHERITE, 3, -2.4F));
    }

    /**
     * Armor is made by the loader's factory, which gives each loader's armor item; its type, glow
     * and outline come from its piece, its durability and modifiers from its item config.
     */
    private static Deferred<AquamiraeArmorItem> armor(String name, AquamiraeArmorMaterial material, AquamiraeArmor.Piece piece, ConfigRef<ItemDef> def, Deferred<AbilitySet> abilitySet) {
        // withOutline and withDef are chained on the factory's result inside the supplier, so they
        // run when the item is built; piece::shouldRenderOutline is handed over as a reference,
        // not called here.
        return register(name, () -> Aquamirae.SERVICE.newArmorItem(material, piece.type(), piece.isGlowing(), withSet(abilitySet))
                .withOutline(piece::shouldRenderOutline).withDef(def));
    }

    /**
     * A spawn egg of the mob type, made by the loader's factory.
     */
    private static <T extends class_1308> Deferred<class_1826> spawnEgg(String mob, Deferred<class_1299<T>> type, int background, int highlight) {
        // The entity type goes to the factory as its Deferred, not its value, and T is bounded by
        // class_1308, so only those entity types are accepted.
        return register(mob + "_spawn_egg", () -> Aquamirae.SERVICE.newSpawnEggItem(type, background, highlight, new class_1792.class_1793()));
    }

    private static <T extends class_1792> Deferred<T> register(String name, Supplier<T> item) {
        // Every field of this class ends here; the returned Deferred is what the field keeps,
        // typed as the supplier's item class.
        return AquamiraeRegistries.REGISTRAR.register(class_7924.field_41197, Aquamirae.id(name), item);
    }

    /**
     * Empty: calling any static method loads the class, which runs every field initializer above
     * and so registers each item.
     */
    public static void init() {

    }
}
