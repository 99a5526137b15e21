// Stand-in for Minecraft's CommonComponents (Mojang names): the shared empty text.
package net.minecraft.network.chat;

public final class CommonComponents {
    public static final Component EMPTY = Component.empty();
    public static final Component f_237098_ = EMPTY;
}
