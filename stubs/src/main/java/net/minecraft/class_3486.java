// Stand-in for Minecraft's FluidTags under its intermediary name.
package net.minecraft;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class class_3486 {
    public static final class_6862<class_3611> field_15517 = new class_6862<>(ResourceKey.createRegistryKey(new ResourceLocation("fluid")), new ResourceLocation("water"));
}
