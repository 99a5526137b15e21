// Stand-in for Minecraft's ArmorItem (Mojang names): an armor piece whose durability and default attribute modifiers come from its material and type (1.20.1 and 1.21 constructors side by side).
package net.minecraft.world.item;

import com.google.common.base.Suppliers;

import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class ArmorItem extends class_1792 {
    protected final Type type;
    private final Holder<ArmorMaterial> material;
    protected Supplier<ItemAttributeModifiers> defaultModifiers;

    // 1.20.1: the material gives the durability, unless the properties already have one.
    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.maxDamage == 0 ? properties.durability(material.getDurabilityForType(type)) : properties);
        // Neither constructor registers a dispenser behavior for the armor, unlike the game's.
        this.type = type;
        this.material = Holder.direct(material);
        this.defaultModifiers = Suppliers.memoize(this::createDefaultModifiers);
    }

    // 1.21: the material is a registry entry, read when the modifiers are first asked for.
    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(properties);
        this.type = type;
        this.material = material;
        this.defaultModifiers = Suppliers.memoize(this::createDefaultModifiers);
    }

    public Type getType() {
        return type;
    }

    @Override
    public ItemAttributeModifiers getDefaultAttributeModifiers() {
        return defaultModifiers.get();
    }

    private ItemAttributeModifiers createDefaultModifiers() {
        final var material = this.material.value();
        // The id is derived from this location, as in 1.21, so it matches neither the fixed
        // per-type UUIDs nor the name that 1.20.1 gives its armor modifiers.
        final var id = new ResourceLocation("armor." + type.getName());
        final var group = EquipmentSlotGroup.bySlot(type.getSlot());
        var modifiers = ItemAttributeModifiers.EMPTY
                .withModifierAdded(Attributes.ARMOR, new AttributeModifier(id, material.getDefenseForType(type), AttributeModifier.Operation.ADD_VALUE), group)
                .withModifierAdded(Attributes.ARMOR_TOUGHNESS, new AttributeModifier(id, material.getToughness(), AttributeModifier.Operation.ADD_VALUE), group);
        if (material.getKnockbackResistance() > 0)
            modifiers = modifiers.withModifierAdded(Attributes.KNOCKBACK_RESISTANCE, new AttributeModifier(id, material.getKnockbackResistance(), AttributeModifier.Operation.ADD_VALUE), group);
        return modifiers;
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD, "helmet"),
        CHESTPLATE(EquipmentSlot.CHEST, "chestplate"),
        LEGGINGS(EquipmentSlot.LEGS, "leggings"),
        BOOTS(EquipmentSlot.FEET, "boots");

        private final EquipmentSlot slot;
        private final String name;

        Type(EquipmentSlot slot, String name) {
            this.slot = slot;
            this.name = name;
        }

        public EquipmentSlot getSlot() {
            return slot;
        }

        public String getName() {
            return name;
        }
    }
}
