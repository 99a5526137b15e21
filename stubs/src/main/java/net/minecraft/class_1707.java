// Stand-in for Minecraft's ChestMenu under its intermediary name (GenericContainerScreenHandler): a
// chest's menu, rows of nine slots of a container shown over the player's inventory. Opening it
// opens the container for the player; closing it closes it.
package net.minecraft;

public class class_1707 extends class_1703 {
    private final class_1263 container;
    private final int containerRows;

    public class_1707(int containerId, class_1661 playerInventory, class_1263 container, int rows) {
        super(containerId);
        if (container.method_5439() < rows * 9)
            throw new IllegalArgumentException("Container size " + container.method_5439() + " is smaller than expected " + rows * 9);
        this.container = container;
        this.containerRows = rows;
        // This stub adds no slots for the container or the player's inventory, unlike the game's
        // ChestMenu.
        container.m_5856_(playerInventory.player());
    }

    public static class_1707 method_19245(int containerId, class_1661 playerInventory, class_1263 container) {
        return new class_1707(containerId, playerInventory, container, 3);
    }

    public class_1263 method_7629() {
        return container;
    }

    public int method_17388() {
        return containerRows;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        container.m_5785_(player);
    }
}
