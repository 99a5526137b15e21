// Stand-in for Minecraft's Item under its intermediary name, with Item.Properties (class_1793).
package net.minecraft;

import net.minecraft.world.item.Item;

public class class_1792 extends Item {

    public class_1792(Item.Properties properties) {
        super(properties);
        this.field_8012 = super.getMaxDamage();
    }

    // The item's durability under its intermediary name, which mod items set; the game reads it
    // through getMaxDamage.
    protected int field_8012;

    @Override
    public int getMaxDamage() {
        return field_8012;
    }

    // What the game calls by the Mojang names runs through the intermediary ones, which mod items
    // override; each intermediary one does the Mojang-named default.

    @Override
    public net.minecraft.world.InteractionResultHolder<net.minecraft.world.item.ItemStack> use(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        final var result = method_7836((class_1937) level, (class_1657) player, hand.hand());
        return new net.minecraft.world.InteractionResultHolder<>(result.getResult(), result.getObject());
    }

    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        final var result = super.use(level, player, net.minecraft.world.InteractionHand.of(hand));
        return new class_1271<>(result.getResult(), (class_1799) result.getObject());
    }

    @Override
    public int getUseDuration(net.minecraft.world.item.ItemStack stack) {
        return method_7881((class_1799) stack);
    }

    public int method_7881(class_1799 stack) {
        return super.getUseDuration(stack);
    }

    @Override
    public boolean isFoil(net.minecraft.world.item.ItemStack stack) {
        return method_7886((class_1799) stack);
    }

    public boolean method_7886(class_1799 stack) {
        return super.isFoil(stack);
    }

    @Override
    public class_1799 finishUsingItem(net.minecraft.world.item.ItemStack stack, net.minecraft.world.level.Level level, net.minecraft.world.entity.LivingEntity user) {
        return method_7861((class_1799) stack, (class_1937) level, (class_1309) user);
    }

    public class_1799 method_7861(class_1799 stack, class_1937 level, class_1309 user) {
        return super.finishUsingItem(stack, level, user);
    }

    public class_4174 method_19264() {
        return getFoodProperties();
    }

    /**
     * Lines the item adds to a stack's tooltip, under its name; none by default.
     */
    public void method_7851(class_1799 stack, class_1937 level, java.util.List<class_2561> tooltip, class_1836 flag) {
    }

    /**
     * The item used on a block (the context's position: the block aimed at where it is air or water,
     * else the one against the face aimed at); nothing by default.
     */
    public class_1269 method_7884(class_1750 context) {
        return class_1269.field_5811;
    }

    /**
     * The attribute modifiers a stack gives in a slot; none by default.
     */
    public com.google.common.collect.Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return com.google.common.collect.ImmutableMultimap.of();
    }

    @SuppressWarnings("unchecked")
    public class_6880.class_6883<class_1792> method_40131() {
        return (class_6880.class_6883<class_1792>) (Object) m_204114_();
    }

    public class_1799 method_7854() {
        return getDefaultInstance();
    }

    public int method_7841() {
        return getMaxDamage();
    }

    /**
     * The image shown under the stack's tooltip lines; none by default.
     */
    public java.util.Optional<class_5632> method_32346(class_1799 stack) {
        return java.util.Optional.empty();
    }

    public interface class_9635 extends Item.TooltipContext {
    }

    public static class class_1793 extends Item.Properties {

        public class_1793 method_7889(int maxStackSize) {
            stacksTo(maxStackSize);
            return this;
        }

        public <T> class_1793 method_57349(net.minecraft.core.component.DataComponentType<T> type, T value) {
            component(type, value);
            return this;
        }

        public class_1793 method_19265(class_4174 foodProperties) {
            food(foodProperties);
            return this;
        }
    }
}
