// Stand-in for Minecraft's Block under its intermediary name.
package net.minecraft;

import net.minecraft.world.level.block.Block;

public class class_2248 extends Block {

    public class_2248(Properties properties) {
        super(properties);
    }

    public class_2680 method_9564() {
        return defaultBlockState();
    }
}
