// Stand-in for Minecraft's RandomizableContainerBlockEntity under its intermediary name
// (LootableContainerBlockEntity): a container whose loot table is rolled when it is first opened
// (the seed it is given is not kept).
package net.minecraft;

public class class_2621 extends class_2586 {
    private class_2960 lootTable;

    public class_2621(class_2338 pos, class_2680 state) {
        super(pos, state);
    }

    public void method_11285(class_2960 lootTable, long seed) {
        this.lootTable = lootTable;
    }

    public class_2960 getLootTable() {
        return lootTable;
    }
}
