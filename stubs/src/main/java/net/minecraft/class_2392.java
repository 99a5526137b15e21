// Stand-in for Minecraft's ItemParticleOption under its intermediary name (ItemStackParticleEffect):
// pieces of an item.
package net.minecraft;

public class class_2392 implements class_2394 {
    private final class_2396<class_2392> type;

    public class_2392(class_2396<class_2392> type, class_1799 stack) {
        // The item stack is dropped here, where Minecraft keeps it for the particle.
        this.type = type;
    }

    @Override
    public class_2396<class_2392> method_10295() {
        return type;
    }
}
