package dev.midelix.aquamirae.api.common.ability;

import dev.midelix.aquamirae.client.AquamiraeClient;

import java.util.function.Consumer;

import net.minecraft.class_1309;
import net.minecraft.class_2616;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class AbilityHelper {

    /**
     * Goes through every set's active abilities for self and hands on only those that are
     * instances of type, already cast.
     */
    public static <T> void forEachCapabilityOfType(Class<T> type, class_1309 self, Consumer<T> consumer) {
        for (final var tieredAbility : AbilitySet.allSets())
            tieredAbility.forEachActiveAbility(self, ability -> {
                if (type.isInstance(ability))
                    consumer.accept(type.cast(ability));
            });
    }

    /**
     * On a server level it sends the packet and plays the sound itself. Any other level falls back
     * to the client-side animation.
     */
    public static void animateCritEffect(class_1309 attacker, class_1309 victim) {
        if (victim.method_37908() instanceof class_3218 level) {
            level.method_14178().method_18751(attacker, new class_2616(victim, 4));
            level.method_43129(null, victim, class_3417.field_15016, class_3419.field_15251, 1F, 1F);
        } else {
            AquamiraeClient.animateCritEffect(victim);
        }
    }

}
