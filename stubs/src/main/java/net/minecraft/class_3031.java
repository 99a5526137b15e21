// Stand-in for Minecraft's Feature under its intermediary name: placing one runs method_13151.
package net.minecraft;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

public abstract class class_3031<FC extends class_3037> extends Feature<FC> {

    public class_3031(Codec<FC> configCodec) {
        super(configCodec);
    }

    public abstract boolean method_13151(class_5821<FC> context);

    @Override
    public boolean place(FeaturePlaceContext<FC> context) {
        return method_13151((class_5821<FC>) context);
    }
}
