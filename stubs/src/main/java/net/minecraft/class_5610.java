// Stand-in for Minecraft's PartDefinition under its intermediary name (ModelPartData): a part being
// defined, with its boxes, pose and children; baking makes the model part.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_5610 {
    private final List<class_630.class_628> cubes;
    private final class_5603 pose;
    private final Map<String, class_5610> children = new LinkedHashMap<>();

    class_5610(List<class_630.class_628> cubes, class_5603 pose) {
        this.cubes = cubes;
        this.pose = pose;
    }

    public class_5610 method_32117(String name, class_5606 cubes, class_5603 pose) {
        final var child = new class_5610(List.copyOf(cubes.cubes), pose);
        children.put(name, child);
        return child;
    }

    public class_630 method_32112(int textureWidth, int textureHeight) {
        final var baked = new LinkedHashMap<String, class_630>();
        children.forEach((name, child) -> baked.put(name, child.method_32112(textureWidth, textureHeight)));
        final var part = new class_630(cubes, baked);
        part.field_3657 = pose.x();
        part.field_3656 = pose.y();
        part.field_3655 = pose.z();
        part.method_33425(pose.xRot(), pose.yRot(), pose.zRot());
        return part;
    }
}
