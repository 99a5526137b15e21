// Stand-in for Minecraft's SpawnEggItem (Mojang names, with Forge's getDefaultType): an egg of one entity type.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.class_1792;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class SpawnEggItem extends class_1792 {
    private final EntityType<?> defaultType;

    public SpawnEggItem(EntityType<? extends Mob> defaultType, int backgroundColor, int highlightColor, Properties properties) {
        // Colours are dropped; the game keeps them to tint the egg.
        super(properties);
        this.defaultType = defaultType;
    }

    // The type a stack's EntityTag names, else the egg's own.
    public EntityType<?> getType(@Nullable CompoundTag tag) {
        if (tag != null && tag.contains("EntityTag", Tag.TAG_COMPOUND) && tag.getCompound("EntityTag").contains("id", Tag.TAG_STRING)) {
            final var type = BuiltInRegistries.ENTITY_TYPE.get(new ResourceLocation(tag.getCompound("EntityTag").getString("id")));
            if (type != null) return type;
        }
        return getDefaultType();
    }

    protected EntityType<?> getDefaultType() {
        return defaultType;
    }
}
