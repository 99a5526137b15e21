/*
 * Catalogue of the mod's armor pieces as shared Piece constants, each tying together a material,
 * an ability set, an armor type, a glow flag and an outline predicate. AquamiraeArmorItem reads
 * these values when it is built and when it answers glow, outline and tooltip queries, and the
 * outline layer reaches the predicate through that item. Terrible and salvager pieces never
 * outline, while abyssal pieces glow and outline only when the wearer's four checked slots all
 * hold items tagged ABYSSAL_GEAR_SET.
 */
package dev.midelix.aquamirae.common.item.armor;

import dev.midelix.aquamirae.api.common.ability.AbilitySet;
import dev.midelix.aquamirae.api.common.tags.AquamiraeItemTags;
import dev.midelix.aquamirae.registry.AquamiraeAbilities;

import java.util.function.Predicate;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1740;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_6862;

public final class AquamiraeArmor {

    public static final Piece TERRIBLE_HELMET = new Piece(
            class_1740.field_7892,
            AquamiraeAbilities.TERRIBLE_ARMOR,
            class_1738.class_8051.field_41934,
            false,
            AquamiraeArmor::noOutline);

    public static final Piece TERRIBLE_CHESTPLATE = new Piece(
            class_1740.field_7892,
            AquamiraeAbilities.TERRIBLE_ARMOR,
            class_1738.class_8051.field_41935,
            false,
            AquamiraeArmor::noOutline);

    public static final Piece TERRIBLE_LEGGINGS = new Piece(
            class_1740.field_7892,
            AquamiraeAbilities.TERRIBLE_ARMOR,
            class_1738.class_8051.field_41936,
            false,
            AquamiraeArmor::noOutline);

    public static final Piece TERRIBLE_BOOTS = new Piece(
            class_1740.field_7892,
            AquamiraeAbilities.TERRIBLE_ARMOR,
            class_1738.class_8051.field_41937,
            false,
            AquamiraeArmor::noOutline);

    /**
     * Unlike the other three salvager pieces, the helmet uses material field_21977 rather than
     * field_7892.
     */
    public static final Piece SALVAGER_HELMET = new Piece(
            class_1740.field_21977,
            AquamiraeAbilities.SALVAGER_ARMOR,
            class_1738.class_8051.field_41934,
            false,
            AquamiraeArmor::noOutline);

    public static final Piece SALVAGER_SUIT = new Piece(
            class_1740.field_7892,
            AquamiraeAbilities.SALVAGER_ARMOR,
            class_1738.class_8051.field_41935,
            false,
            AquamiraeArmor::noOutline);

    public static final Piece SALVAGER_WADERS = new Piece(
            class_1740.field_7892,
            AquamiraeAbilities.SALVAGER_ARMOR,
            class_1738.class_8051.field_41936,
            false,
            AquamiraeArmor::noOutline);

    public static final Piece SALVAGER_BOOTS = new Piece(
            class_1740.field_7892,
            AquamiraeAbilities.SALVAGER_ARMOR,
            class_1738.class_8051.field_41937,
            false,
            AquamiraeArmor::noOutline);

    /**
     * Tiara and heaume both use type field_41934, so they compete for the same piece position, and
     * either one counts toward the full set only if its item is in ABYSSAL_GEAR_SET.
     */
    public static final Piece ABYSSAL_TIARA = new Piece(
            class_1740.field_7889,
            AquamiraeAbilities.ABYSSAL_ARMOR,
            class_1738.class_8051.field_41934,
            true,
            AquamiraeArmor::fullAbyssalSetOutline);

    public static final Piece ABYSSAL_HEAUME = new Piece(
            class_1740.field_7889,
            AquamiraeAbilities.ABYSSAL_ARMOR,
            class_1738.class_8051.field_41934,
            true,
            AquamiraeArmor::fullAbyssalSetOutline);

    public static final Piece ABYSSAL_BRIGANDINE = new Piece(
            class_1740.field_7889,
            AquamiraeAbilities.ABYSSAL_ARMOR,
            class_1738.class_8051.field_41935,
            true,
            AquamiraeArmor::fullAbyssalSetOutline);

    public static final Piece ABYSSAL_LEGGINGS = new Piece(
            class_1740.field_7889,
            AquamiraeAbilities.ABYSSAL_ARMOR,
            class_1738.class_8051.field_41936,
            true,
            AquamiraeArmor::fullAbyssalSetOutline);

    public static final Piece ABYSSAL_BOOTS = new Piece(
            class_1740.field_7889,
            AquamiraeAbilities.ABYSSAL_ARMOR,
            class_1738.class_8051.field_41937,
            true,
            AquamiraeArmor::fullAbyssalSetOutline);

    /**
     * Ignores the entity and always returns false; every terrible and salvager piece uses it.
     */
    private static boolean noOutline(class_1309 entity) {
        return false;
    }

    /**
     * Binds the generic full-set check to the abyssal tag so it fits the Predicate shape Piece
     * expects.
     */
    private static boolean fullAbyssalSetOutline(class_1309 entity) {
        return fullSetOutline(entity, AquamiraeItemTags.ABYSSAL_GEAR_SET);
    }

    /**
     * Checks four equipment slots in order and stops at the first stack whose item is outside the
     * tag. For example, with tagged items in the first three slots and an untagged item in
     * field_6166, three checks pass and the fourth returns false.
     */
    private static boolean fullSetOutline(class_1309 entity, class_6862<class_1792> gearSet) {
        if (!entity.method_6118(class_1304.field_6169).method_31573(gearSet)) return false;
        if (!entity.method_6118(class_1304.field_6174).method_31573(gearSet)) return false;
        if (!entity.method_6118(class_1304.field_6172).method_31573(gearSet)) return false;
        if (!entity.method_6118(class_1304.field_6166).method_31573(gearSet)) return false;
        return true;
    }

    /**
     * Holds everything a piece varies by; the constants above pass arguments in component order,
     * so material comes first and the armor type third.
     */
    public record Piece(
            class_1741 material,
            AbilitySet abilitySet,
            class_1738.class_8051 type,
            boolean isGlowing,
            Predicate<class_1309> outlinePredicate
    ) {

        /**
         * When called through the outline layer, the entity is the renderer's current entity.
         */
        public boolean shouldRenderOutline(class_1309 entity) {
            return outlinePredicate.test(entity);
        }
    }
}
