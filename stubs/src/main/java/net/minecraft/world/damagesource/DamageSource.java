// Stand-in for Minecraft's DamageSource (Mojang and SRG names): one hit, of a damage type, with the
// entity that dealt it directly (a projectile, say) and the one that caused it.
package net.minecraft.world.damagesource;

import net.minecraft.class_1297;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<DamageType> type;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(Holder<DamageType> type, Entity entity) {
        this(type, entity, entity);
    }

    public DamageSource(Holder<DamageType> type) {
        this(type, null, null);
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

    public class_1297 getEntity() {
        return (class_1297) causingEntity;
    }

    public class_1297 getDirectEntity() {
        return (class_1297) directEntity;
    }
}
