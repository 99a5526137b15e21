// Stand-in for Minecraft's Model under its intermediary name.
package net.minecraft;

import java.util.function.Function;

import net.minecraft.client.model.Model;

public abstract class class_3879 extends Model {

    protected class_3879(Function<class_2960, class_1921> renderType) {
        super(renderType);
    }

    public class_1921 method_23500(class_2960 texture) {
        return (class_1921) renderType(texture);
    }

    public abstract void method_2828(class_4587 poseStack, class_4588 consumer, int packedLight, int packedOverlay, int color);
}
