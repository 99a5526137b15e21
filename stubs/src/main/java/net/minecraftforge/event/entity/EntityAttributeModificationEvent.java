// Stand-in for Forge's EntityAttributeModificationEvent: fired on the mod bus after the entity
// types are registered, so mods can add attributes to every living entity type's defaults.
package net.minecraftforge.event.entity;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeModificationEvent extends Event {

    public List<EntityType<? extends LivingEntity>> getTypes() {
        return DefaultAttributes.getLivingTypes();
    }

    public void add(EntityType<? extends LivingEntity> type, Holder<? extends Attribute> attribute) {
        DefaultAttributes.addAttribute(type, attribute.value(), attribute.value().getDefaultValue());
    }
}
