// Stand-in for Minecraft's BlockItem under its intermediary name: an item that places its block.
package net.minecraft;

import net.minecraft.world.item.Item;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    @Override
    public class_1269 method_7884(class_1750 context) {
        return method_7712(context);
    }

    /**
     * A block item is named by its block: "block.<namespace>.<path>".
     */
    @Override
    public String getDescriptionId() {
        final var id = net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(block);
        return id == null ? super.getDescriptionId() : "block." + id.getNamespace() + "." + id.getPath();
    }

    /**
     * Places the block where the context says, as its block wants it placed; the block learns
     * who placed it (setPlacedBy), and one item is used unless in creative.
     */
    public class_1269 method_7712(class_1750 context) {
        final var level = context.method_8045();
        final var pos = context.method_8037();
        final var current = level.method_8320(pos);
        // Only air or water is replaced here, while the game replaces any replaceable block, such
        // as tall grass.
        if (!current.method_26215() && !current.method_27852(net.minecraft.world.level.block.Blocks.WATER)) return class_1269.field_5814;
        final var state = block.method_9605(context);
        if (state == null || !block.method_9558(state, level, pos)) return class_1269.field_5814;
        level.method_8652(pos, state, 11);
        block.method_9567(level, pos, level.method_8320(pos), context.method_8036(), context.method_8041());
        if (!context.method_8036().method_7337()) context.method_8041().method_7934(1);
        return class_1269.method_29236(level.method_8608());
    }
}
