/*
 * Returns full-bright packed light for stacks that carry the no-shading component, and the given
 * light unchanged for all others.
 */
package dev.midelix.aquamirae.integration.hook.client;

import dev.midelix.aquamirae.registry.AquamiraeDataComponents;

import net.minecraft.class_1799;

public final class HookItemRenderer {

    public static int modifyPackedLight(class_1799 stack, int packedLight) {
        // Full-bright packed light for unshaded items
        if (stack.method_57826(AquamiraeDataComponents.NO_SHADING)) return 0xF000F0;
        return packedLight;
    }
}
