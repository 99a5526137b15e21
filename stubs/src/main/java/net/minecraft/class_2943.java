// Stand-in for Minecraft's EntityDataSerializers under its intermediary name
// (TrackedDataHandlerRegistry).
package net.minecraft;

import net.minecraft.network.syncher.EntityDataSerializer;
import net.minecraft.network.syncher.EntityDataSerializers;

public class class_2943 extends EntityDataSerializers {
    public static final EntityDataSerializer<Integer> field_13327 = INT;
    public static final EntityDataSerializer<Float> field_13320 = FLOAT;
    public static final EntityDataSerializer<Boolean> field_13323 = BOOLEAN;
}
