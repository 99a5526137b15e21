package dev.midelix.aquamirae.common.entity.ai;

import net.minecraft.class_1314;
import net.minecraft.class_1379;
import net.minecraft.class_2338;
import net.minecraft.class_243;

/**
 * Now and then (one chance in interval a tick) swims to a random water position within xzRange
 * blocks across and yRange blocks up or down.
 */
public class GenericRandomSwimmingGoal extends class_1379 {

    protected final int xzRange;
    protected final int yRange;

    public GenericRandomSwimmingGoal(class_1314 mob, double speedModifier, int interval, int xzRange, int yRange) {
        super(mob, speedModifier, interval);
        this.xzRange = xzRange;
        this.yRange = yRange;
    }

    @Override
    protected class_243 method_6302() {
        final var random = field_6566.method_6051();
        // It makes up to ten tries. If every pick is dry, null means there is no position this
        // time.
        for (int attempt = 0; attempt < 10; attempt++) {
            // Offsets run from -range to +range inclusive. With xzRange 10 the bound is 21, so a
            // draw from 0 to 20 minus 10 gives -10 to 10.
            final var pos = class_2338.method_49637(
                    field_6566.method_23317() + random.method_43048(2 * xzRange + 1) - xzRange,
                    field_6566.method_23318() + random.method_43048(2 * yRange + 1) - yRange,
                    field_6566.method_23321() + random.method_43048(2 * xzRange + 1) - xzRange);
            // Positions whose fluid is empty are passed over.
            if (field_6566.method_37908().method_8316(pos).method_15769()) continue;
            return class_243.method_24955(pos);
        }
        return null;
    }
}
