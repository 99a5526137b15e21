// Stand-in for Forge's DistExecutor: runs code only on one physical side. The stand-in game is a
// client (with its integrated server).
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public final class DistExecutor {

    private DistExecutor() {
    }

    public static void safeRunWhenOn(Dist dist, Supplier<SafeRunnable> toRun) {
        // Always client here, unlike Forge.
        if (dist == Dist.CLIENT) toRun.get().run();
    }

    @FunctionalInterface
    public interface SafeRunnable extends Runnable {
    }
}
