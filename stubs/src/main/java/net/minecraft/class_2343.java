// Stand-in for Minecraft's EntityBlock under its intermediary name (BlockEntityProvider): a block
// that keeps a block entity, made as the block is placed.
package net.minecraft;

public interface class_2343 {

    class_2586 method_10123(class_2338 pos, class_2680 state);
}
