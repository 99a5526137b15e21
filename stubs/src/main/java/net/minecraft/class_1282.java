// Stand-in for Minecraft's DamageSource under its intermediary name.
package net.minecraft;

import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;

public class class_1282 extends DamageSource {

    public class_1282(Holder<DamageType> type) {
        super(type);
    }

    public boolean method_48789(TagKey<?> tag) {
        return is(tag);
    }
}
