// Stand-in for Minecraft's ItemStack under its intermediary name.
package net.minecraft;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class class_1799 extends ItemStack {
    // Not final: when ItemStack is set up first, this class is set up inside it, before EMPTY
    // exists, so ItemStack assigns it once EMPTY does.
    public static class_1799 field_8037 = EMPTY;

    public class_1799(ItemLike item, int count) {
        super(item, count);
    }

    public class_1799(ItemLike item) {
        super(item);
    }

    public class_1792 method_7909() {
        return (class_1792) getItem();
    }

    public boolean method_7960() {
        return isEmpty();
    }

    public int method_7947() {
        return getCount();
    }

    public <T> T method_58694(net.minecraft.core.component.DataComponentType<? extends T> type) {
        return get(type);
    }

    public <T> T method_57825(net.minecraft.core.component.DataComponentType<? extends T> type, T defaultValue) {
        return getOrDefault(type, defaultValue);
    }

    public <T> T method_57379(net.minecraft.core.component.DataComponentType<? super T> type, T value) {
        return set(type, value);
    }

    public boolean method_57826(net.minecraft.core.component.DataComponentType<?> type) {
        return has(type);
    }

    public void method_7934(int amount) {
        shrink(amount);
    }

    /**
     * Whether the stack's item is in the item tag.
     */
    public boolean method_31573(net.minecraft.tags.TagKey<class_1792> tag) {
        return !isEmpty() && net.minecraft.core.registries.BuiltInRegistries.ITEM.wrapAsHolder(getItem()).is(tag);
    }

    public boolean method_31574(net.minecraft.world.item.Item item) {
        return is(item);
    }

    public <T extends class_1309> void method_7956(int amount, T user, java.util.function.Consumer<T> onBroken) {
        hurtAndBreak(amount, user, onBroken);
    }

    public int method_7919() {
        return getDamageValue();
    }

    public class_1799 method_7910(class_1937 level, class_1309 user) {
        return finishUsingItem(level, user);
    }

    public java.util.Optional<class_5632> method_32347() {
        return method_7909().method_32346(this);
    }

    /**
     * The tooltip: the stack's name, then its lore.
     */
    public java.util.List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 flag) {
        // The game's tooltip also lists enchantments, attribute modifiers and, with advanced
        // tooltips, durability and the item id; this stub adds none of those.
        final java.util.List<class_2561> lines = new java.util.ArrayList<>();
        lines.add((class_2561) getHoverName());
        method_7909().method_7851(this, player == null ? null : player.method_37908(), lines, flag);
        final java.util.function.Consumer<class_2561> consumer = lines::add;
        method_57369(class_9334.field_49632, context, consumer, flag);
        return lines;
    }

    protected <T extends class_9299> void method_57369(class_9331<T> type, class_1792.class_9635 context, java.util.function.Consumer<class_2561> consumer, class_1836 flag) {
        final T component = method_58694(type);
        if (component != null) component.method_57409(context, consumer, flag);
    }

    /**
     * Each attribute modifier the stack gives in the slot, as worn or held: its own modifiers where
     * it has any, else its item's (the 1.21 defaults, and the 1.20.1 ones by slot).
     */
    @SuppressWarnings("unchecked")
    public void forEachModifier(net.minecraft.world.entity.EquipmentSlot slot, java.util.function.BiConsumer<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> action) {
        if (isEmpty()) return;
        final net.minecraft.world.item.component.ItemAttributeModifiers own = get(net.minecraft.core.component.DataComponents.ATTRIBUTE_MODIFIERS);
        final var modifiers = own != null && !own.modifiers().isEmpty() ? own : getItem().getDefaultAttributeModifiers();
        for (final var entry : modifiers.modifiers())
            if (entry.slot() == net.minecraft.world.entity.EquipmentSlotGroup.bySlot(slot)) action.accept(entry.attribute().value(), entry.modifier());
        if (modifiers != own)
            ((com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier>) (Object) method_7909().method_7844(class_1304.of(slot))).forEach(action);
    }
}
