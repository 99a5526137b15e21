// Stand-in for Minecraft's DamageSource (Mojang and SRG names): one hit, of a damage type.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class DamageSource {
    private final Holder<DamageType> type;

    public DamageSource(Holder<DamageType> type) {
        this.type = type;
    }

    public Holder<DamageType> typeHolder() {
        return type;
    }

    public boolean is(TagKey<?> tag) {
        return type.is(tag);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean is(ResourceKey<?> key) {
        return type.is((ResourceKey) key);
    }
}
