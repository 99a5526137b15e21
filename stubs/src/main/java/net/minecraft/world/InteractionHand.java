// Stand-in for Minecraft's InteractionHand (Mojang names). Its intermediary twin class_1268 is an
// enum too: the same constants in the same order.
package net.minecraft.world;

import net.minecraft.class_1268;

public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND;

    public static InteractionHand of(class_1268 hand) {
        return values()[hand.ordinal()];
    }

    public class_1268 hand() {
        return class_1268.values()[ordinal()];
    }
}
