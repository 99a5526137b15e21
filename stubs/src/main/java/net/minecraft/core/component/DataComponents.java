// Stand-in for Minecraft's DataComponents (Mojang names, 1.21): the game's stack components the mod
// sets (the lore is the intermediary names' one).
package net.minecraft.core.component;

import net.minecraft.class_9331;
import net.minecraft.class_9334;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.ItemLore;

public class DataComponents {
    public static final DataComponentType<Component> CUSTOM_NAME = class_9331.<Component>method_57873().method_57880();
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final DataComponentType<ItemLore> LORE = (DataComponentType) class_9334.field_49632;
    public static final DataComponentType<DyedItemColor> DYED_COLOR = class_9331.<DyedItemColor>method_57873().method_57880();
    public static final DataComponentType<ArmorTrim> TRIM = class_9331.<ArmorTrim>method_57873().method_57880();
    public static final DataComponentType<ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = class_9331.<ItemAttributeModifiers>method_57873().method_57880();
}
