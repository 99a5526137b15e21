// Stand-in for Minecraft's RandomizableContainerBlockEntity under its intermediary name
// (LootableContainerBlockEntity): a container whose loot table is rolled, with its seed, when it
// is first opened.
package net.minecraft;

public class class_2621 extends class_2586 {
    private class_2960 lootTable;
    private long lootTableSeed;

    public class_2621(class_2338 pos, class_2680 state) {
        super(pos, state);
    }

    public void method_11285(class_2960 lootTable, long seed) {
        this.lootTable = lootTable;
        this.lootTableSeed = seed;
    }

    public class_2960 getLootTable() {
        return lootTable;
    }
}
