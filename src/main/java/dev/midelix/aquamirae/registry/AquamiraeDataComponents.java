/*
 * Registers the mod's item data component types, each with the codec given. Unlike the other
 * registries here, register resolves the Deferred at once with get(). Each field therefore holds
 * the component type itself as soon as this class has initialised.
 */
package dev.midelix.aquamirae.registry;

import com.mojang.serialization.Codec;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.api.common.ability.AbilitySet;
import dev.midelix.aquamirae.common.component.ItemTooltip;
import dev.midelix.aquamirae.common.component.Keepsake;
import dev.midelix.aquamirae.common.component.LogBookContents;
import dev.midelix.aquamirae.common.component.RuneDamage;
import dev.midelix.aquamirae.common.component.RuneProtection;

import net.minecraft.class_6880;
import net.minecraft.core.GlobalPos;
import net.minecraft.class_7924;
import net.minecraft.class_9331;
import net.minecraft.util.Unit;

public final class AquamiraeDataComponents {
    /**
     * The dreadwake ability set's resolver reads this component from the main-hand item.
     */
    public static final class_9331<Integer> ABYSSAL_CHARGES = register("abyssal_charges", Codec.INT);
    public static final class_9331<RuneDamage> RUNE_OF_THE_STORM_DAMAGE = register("rune_of_the_storm_damage", RuneDamage.CODEC);
    public static final class_9331<RuneProtection> RUNE_OF_THE_STORM_PROTECTION = register("rune_of_the_storm_protection", RuneProtection.CODEC);
    public static final class_9331<GlobalPos> ECHO_TRACKER = register("echo_tracker", GlobalPos.CODEC);
    public static final class_9331<ItemTooltip> TOOLTIP = register("tooltip", ItemTooltip.CODEC);
    public static final class_9331<LogBookContents> LOGBOOK_CONTENTS = register("logbook_contents", LogBookContents.CODEC);
    public static final class_9331<Keepsake> KEEPSAKE = register("keepsake", Keepsake.CODEC);
    /**
     * Markers: an item drawn at full brightness, an item entity that floats.
     */
    public static final class_9331<Unit> NO_SHADING = register("no_shading", Unit.CODEC);
    public static final class_9331<Unit> NO_GRAVITY = register("no_gravity", Unit.CODEC);
    /**
     * Last, as reading the set registry builds the sets, and a set may read the components above.
     */
    public static final class_9331<class_6880<AbilitySet>> ABILITY_SET = register("ability_set", AquamiraeAbilitySets.REGISTRY.holderByNameCodec());

    private static <T> class_9331<T> register(String name, Codec<T> codec) {
        // Only the codec is set on the builder from method_57873 before method_57880 completes it.
        return AquamiraeRegistries.REGISTRAR.register(class_7924.field_49658, Aquamirae.id(name),
                () -> class_9331.<T>method_57873().method_57881(codec).method_57880()).get();
    }

    /**
     * Calling this initialises the class, registering every component. Through ABILITY_SET it also
     * initialises AquamiraeAbilitySets.
     */
    public static void init() {

    }
}
