// Stand-in for Minecraft's MenuConstructor under its intermediary name (ScreenHandlerFactory).
package net.minecraft;

@FunctionalInterface
public interface class_1270 {

    class_1703 createMenu(int containerId, class_1661 playerInventory, class_1657 player);
}
