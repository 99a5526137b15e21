// Stand-in for Minecraft's DamageSource under its intermediary name.
package net.minecraft;

import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;

public class class_1282 extends DamageSource {

    public class_1282(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
        super(type, directEntity, causingEntity);
    }

    /**
     * The source under its intermediary name: mod code may make one under its Mojang name.
     */
    public static class_1282 of(DamageSource source) {
        return source instanceof class_1282 intermediary ? intermediary : new class_1282(source.typeHolder(), source.getDirectEntity(), source.getEntity());
    }

    public class_1297 method_5529() {
        return getEntity();
    }

    public class_1297 method_5526() {
        return getDirectEntity();
    }

    public boolean method_48789(TagKey<?> tag) {
        return is(tag);
    }
}
