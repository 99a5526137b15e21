// Stand-in for Minecraft's GlStateManager, with its blend factors under their intermediary names
// (SourceFactor is class_4535, DestFactor class_4534), as its callers name them.
package com.mojang.blaze3d.platform;

public final class GlStateManager {

    private GlStateManager() {
    }

    /**
     * Only one factor here; the game's enums hold every blend factor.
     */
    public enum class_4535 {
        SRC_ALPHA
    }

    public enum class_4534 {
        ONE
    }
}
