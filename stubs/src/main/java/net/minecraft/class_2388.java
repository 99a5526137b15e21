// Stand-in for Minecraft's BlockParticleOption under its intermediary name (BlockStateParticleEffect):
// pieces of a block.
package net.minecraft;

public class class_2388 implements class_2394 {
    private final class_2396<class_2388> type;

    public class_2388(class_2396<class_2388> type, class_2680 state) {
        // The block state is dropped here, where Minecraft keeps it for the particle.
        this.type = type;
    }

    @Override
    public class_2396<class_2388> method_10295() {
        return type;
    }
}
