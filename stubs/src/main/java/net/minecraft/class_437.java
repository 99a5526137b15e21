// Stand-in for Minecraft's Screen under its intermediary name.
package net.minecraft;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class class_437 extends Screen {

    protected class_437(Component title) {
        super(title);
    }
}
