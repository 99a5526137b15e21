/*
 * Predicate factories for tier conditions: one tests the item in the main hand, the other the item
 * in a given slot, each by comparing against item.get().method_8389(). The supplier is read on
 * every test, not when the predicate is built, so it may point at an item that is registered
 * later.
 */
package dev.midelix.aquamirae.api.common.ability;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1935;

public final class AbilityConditions {

    public static Predicate<class_1309> mainhand(Supplier<? extends class_1935> item) {
        return entity -> entity.method_6047().method_31574(item.get().method_8389());
    }

    public static Predicate<class_1309> wearing(class_1304 slot, Supplier<? extends class_1935> item) {
        return entity -> entity.method_6118(slot).method_31574(item.get().method_8389());
    }

}
