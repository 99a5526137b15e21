// Stand-in for Minecraft's Item (Mojang and SRG names): a kind of item, with its stack size and
// durability.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class Item implements class_1935 {
    public static final UUID BASE_ATTACK_DAMAGE_UUID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    public static final UUID BASE_ATTACK_SPEED_UUID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    public static final UUID f_41374_ = BASE_ATTACK_DAMAGE_UUID;
    public static final UUID f_41375_ = BASE_ATTACK_SPEED_UUID;

    protected net.minecraft.core.component.DataComponentMap components;
    private final int maxStackSize;
    protected int maxDamage;
    private final net.minecraft.class_4174 foodProperties;

    @SuppressWarnings("unchecked")
    public Item(Properties properties) {
        final var builder = net.minecraft.core.component.DataComponentMap.builder();
        properties.components.forEach((type, value) -> builder.set((DataComponentType<Object>) type, value));
        this.components = builder.build();
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.foodProperties = properties.foodProperties;
    }

    @Override
    public Item asItem() {
        return this;
    }

    /**
     * The components every stack of this item starts with.
     */
    public net.minecraft.core.component.DataComponentMap components() {
        return components;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public boolean isEdible() {
        return foodProperties != null;
    }

    public net.minecraft.class_4174 getFoodProperties() {
        return foodProperties;
    }

    /**
     * What is left of the stack once its use is finished: a food is eaten.
     */
    public class_1799 finishUsingItem(ItemStack stack, net.minecraft.world.level.Level level, net.minecraft.world.entity.LivingEntity user) {
        return isEdible() ? ((net.minecraft.class_1309) user).method_18866((net.minecraft.class_1937) level, (class_1799) stack) : (class_1799) stack;
    }

    /**
     * The player uses the item in a hand (right-click); a food starts being eaten.
     */
    public net.minecraft.world.InteractionResultHolder<ItemStack> use(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        final ItemStack stack = player.method_5998(hand.hand());
        if (!isEdible()) return net.minecraft.world.InteractionResultHolder.pass(stack);
        // Starts eating even at full food; the game first checks the player can eat and fails
        // otherwise.
        player.method_6019(hand.hand());
        return net.minecraft.world.InteractionResultHolder.consume(stack);
    }

    /**
     * How many ticks using the item lasts: a food is eaten in 32.
     */
    public int getUseDuration(ItemStack stack) {
        // Fast foods take 16 ticks in the game; here every food takes 32.
        return isEdible() ? 32 : 0;
    }

    /**
     * Each tick, for each stack of this item in an entity's inventory.
     */
    public void inventoryTick(ItemStack stack, net.minecraft.world.level.Level level, net.minecraft.world.entity.Entity entity, int slotId, boolean isSelected) {
    }

    /**
     * Whether the stack shows the enchantment glint.
     */
    public boolean isFoil(ItemStack stack) {
        // The game glints enchanted stacks; here no stack glints.
        return false;
    }

    /**
     * The attribute modifiers a stack of this item gives where it has none of its own; none by default.
     */
    public net.minecraft.world.item.component.ItemAttributeModifiers getDefaultAttributeModifiers() {
        return net.minecraft.world.item.component.ItemAttributeModifiers.EMPTY;
    }

    public class_1799 getDefaultInstance() {
        return new class_1799((class_1792) this, 1);
    }

    public class_6880.class_6883<Item> m_204114_() {
        return BuiltInRegistries.ITEM.getHolder(BuiltInRegistries.ITEM.getKey(this)).orElseThrow();
    }

    public String getDescriptionId() {
        final class_2960 id = BuiltInRegistries.ITEM.getKey(this);
        return id == null ? "item.unregistered" : "item." + id.getNamespace() + "." + id.getPath();
    }

    public Component getName(ItemStack stack) {
        return Component.translatable(getDescriptionId());
    }

    @Override
    public String toString() {
        final class_2960 id = BuiltInRegistries.ITEM.getKey(this);
        return id == null ? super.toString() : id.toString();
    }

    // Forge's IForgeItem hook: hands the item's client extensions to Forge. None by default.
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    /**
     * Where a tooltip is built; the stand-in's tooltips need nothing from it.
     */
    public interface TooltipContext {
    }

    public static class Properties {
        final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
        int maxStackSize = 64;
        int maxDamage;
        net.minecraft.class_4174 foodProperties;

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            // The game throws here when a durability is already set; this stub does not.
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }

        public Properties attributes(net.minecraft.world.item.component.ItemAttributeModifiers attributes) {
            return component(net.minecraft.core.component.DataComponents.ATTRIBUTE_MODIFIERS, attributes);
        }

        public Properties food(net.minecraft.class_4174 foodProperties) {
            this.foodProperties = foodProperties;
            return this;
        }
    }
}
