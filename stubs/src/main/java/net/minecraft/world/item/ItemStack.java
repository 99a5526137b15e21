// Stand-in for Minecraft's ItemStack (Mojang and SRG names): an item with a count, damage and a
// tag of its own data.
package net.minecraft.world.item;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.TypedDataComponent;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.ItemLike;

/**
 * Keeps a 1.20.1-style tag and 1.21-style components on the same stack; each new stack starts with
 * its item's components, and a null item or a count of 0 or less reads as empty.
 */
public class ItemStack {
    public static final class_1799 EMPTY = new class_1799(null, 0);
    public static final class_1799 f_41583_ = EMPTY;

    static {
        class_1799.field_8037 = EMPTY;
    }

    private final Item item;
    private int count;
    private class_2487 tag;
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
        if (this.item != null) for (final var component : this.item.components()) components.put(component.type(), component.value());
    }

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public Item getItem() {
        // An empty stack gives null here, unlike the game, which gives the air item.
        return isEmpty() ? null : item;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public boolean is(Item item) {
        return !isEmpty() && this.item == item;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void grow(int amount) {
        count += amount;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public int getMaxStackSize() {
        return isEmpty() ? 64 : item.getMaxStackSize();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        final T value = get(type);
        return value != null ? value : defaultValue;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public DataComponentMap getComponents() {
        return () -> components.entrySet().stream()
                .<TypedDataComponent<?>>map(entry -> new TypedDataComponent(entry.getKey(), entry.getValue())).iterator();
    }

    public boolean has(DataComponentType<?> type) {
        return components.containsKey(type);
    }

    public <T> T set(DataComponentType<? super T> type, T value) {
        @SuppressWarnings("unchecked") final var old = (T) components.put(type, value);
        return old;
    }

    public <T> T remove(DataComponentType<? extends T> type) {
        @SuppressWarnings("unchecked") final var old = (T) components.remove(type);
        return old;
    }

    /**
     * Enchantments sit in this map rather than in the components or the tag, so copy,
     * isSameItemSameTags, writeTo and save all leave them out; in the game they are stack data
     * that these carry.
     */
    private final Map<net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment>, Integer> enchantments = new LinkedHashMap<>();

    /**
     * Enchants the stack at the level (a level of 0 or less takes the enchantment off).
     */
    public void enchant(net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment> enchantment, int level) {
        // The game never takes an enchantment off through enchant; here a level of 0 or less
        // removes it.
        if (level <= 0) enchantments.remove(enchantment);
        else enchantments.put(enchantment, level);
    }

    public Map<net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment>, Integer> getEnchantments() {
        return enchantments;
    }

    /**
     * The stack's name: its custom name if it has one, else its item's.
     */
    public net.minecraft.network.chat.Component getHoverName() {
        final net.minecraft.network.chat.Component name = get(net.minecraft.core.component.DataComponents.CUSTOM_NAME);
        return name != null ? name : item.getName(this);
    }

    public class_2487 getTag() {
        return tag;
    }

    public class_2487 getOrCreateTag() {
        if (tag == null) tag = new class_2487();
        return tag;
    }

    public class_1799 copy() {
        if (isEmpty()) return EMPTY;
        final var copy = new class_1799(item, count);
        if (tag != null) ((ItemStack) copy).tag = tag.copy();
        ((ItemStack) copy).components.clear();
        ((ItemStack) copy).components.putAll(components);
        return copy;
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return a.item == b.item && Objects.equals(a.tag, b.tag) && a.components.equals(b.components);
    }

    /**
     * This is not the game's wire format: the item goes by its id string instead of its numeric
     * registry id, and the tag is sent as Base64 text, so it pairs only with readFrom.
     */
    public void writeTo(FriendlyByteBuf buffer) {
        buffer.writeBoolean(!isEmpty());
        if (isEmpty()) return;
        buffer.writeResourceLocation(BuiltInRegistries.ITEM.getKey(item));
        buffer.writeVarInt(count);
        writeComponents(buffer);
        buffer.writeBoolean(tag != null);
        if (tag == null) return;
        final var bytes = new ByteArrayOutputStream();
        try (final var output = new DataOutputStream(bytes)) {
            tag.write(output);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        buffer.writeUtf(java.util.Base64.getEncoder().encodeToString(bytes.toByteArray()));
    }

    public static class_1799 readFrom(FriendlyByteBuf buffer) {
        if (!buffer.readBoolean()) return EMPTY;
        final var item = BuiltInRegistries.ITEM.get(buffer.readResourceLocation());
        final var stack = new class_1799(item, buffer.readVarInt());
        for (int i = buffer.readVarInt(); i > 0; i--) ((ItemStack) stack).readComponent(buffer);
        if (!buffer.readBoolean()) return stack;
        final var bytes = java.util.Base64.getDecoder().decode(buffer.readUtf());
        try (final var input = new DataInputStream(new ByteArrayInputStream(bytes))) {
            ((ItemStack) stack).tag = (class_2487) net.minecraft.nbt.Tag.read(net.minecraft.nbt.Tag.TAG_COMPOUND, input);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return stack;
    }

    /**
     * The components the stack holds beyond its item's own, each by its type's id and its codec's
     * JSON, as 1.21 sends a stack's component changes.
     */
    @SuppressWarnings("unchecked")
    private void writeComponents(FriendlyByteBuf buffer) {
        final var own = new ItemStack(item).components;
        final var changed = components.entrySet().stream()
                .filter(entry -> entry.getKey().codec() != null && !Objects.equals(own.get(entry.getKey()), entry.getValue())).toList();
        buffer.writeVarInt(changed.size());
        for (final var entry : changed) {
            buffer.writeResourceLocation(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(entry.getKey()));
            buffer.writeUtf(((DataComponentType<Object>) entry.getKey()).codec().encodeStart(JsonOps.INSTANCE, entry.getValue()).getOrThrow().toString());
        }
    }

    private void readComponent(FriendlyByteBuf buffer) {
        final var type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(buffer.readResourceLocation());
        components.put(type, type.codec().parse(JsonOps.INSTANCE, JsonParser.parseString(buffer.readUtf())).getOrThrow());
    }

    public class_1799 split(int count) {
        final var taken = Math.min(count, getCount());
        final var split = copy();
        if (!split.isEmpty()) split.setCount(taken);
        shrink(taken);
        return split;
    }

    public boolean isDamageableItem() {
        return !isEmpty() && item.getMaxDamage() > 0;
    }

    public int getDamageValue() {
        return tag == null ? 0 : tag.getInt("Damage");
    }

    public void setDamageValue(int damage) {
        getOrCreateTag().putInt("Damage", Math.max(0, damage));
    }

    /**
     * Wears a damageable stack by amount, unless its user is a player in creative mode; at its
     * maximum damage it breaks: onBroken runs and one item of the stack is gone.
     */
    public <T extends net.minecraft.world.entity.LivingEntity> void hurtAndBreak(int amount, T user, java.util.function.Consumer<T> onBroken) {
        // Unlike the game, Unbreaking never spares any wear here, and no item-broken statistic is
        // awarded.
        if (user.level().isClientSide || user instanceof net.minecraft.world.entity.player.Player player && player.isCreative()) return;
        if (!isDamageableItem()) return;
        setDamageValue(getDamageValue() + amount);
        if (getDamageValue() < item.getMaxDamage()) return;
        onBroken.accept(user);
        shrink(1);
        setDamageValue(0);
    }

    /**
     * Writes the stack (item id, count, tag) into a tag, as 1.20.1 saves stacks.
     */
    public CompoundTag save(CompoundTag tag) {
        tag.putString("id", isEmpty() ? "minecraft:air" : BuiltInRegistries.ITEM.getKey(item).toString());
        tag.putByte("Count", (byte) getCount());
        if (this.tag != null) tag.put("tag", this.tag.copy());
        return tag;
    }

    public static class_1799 of(CompoundTag tag) {
        final var item = BuiltInRegistries.ITEM.get(new net.minecraft.resources.ResourceLocation(tag.getString("id")));
        if (item == null || tag.getByte("Count") <= 0) return EMPTY;
        final var stack = new class_1799(item, tag.getByte("Count"));
        if (tag.contains("tag")) ((ItemStack) stack).tag = tag.getCompound("tag").copy();
        return stack;
    }

    /**
     * The item's finishing use, e.g. eating a food.
     */
    public class_1799 finishUsingItem(net.minecraft.world.level.Level level, net.minecraft.world.entity.LivingEntity user) {
        return isEmpty() ? (class_1799) this : item.finishUsingItem(this, level, user);
    }

    public class_1799 m_41620_(int count) {
        return split(count);
    }

    public int m_41613_() {
        return getCount();
    }

    public void m_41764_(int count) {
        setCount(count);
    }

    public CompoundTag m_41739_(CompoundTag tag) {
        return save(tag);
    }

    public static class_1799 m_41712_(CompoundTag tag) {
        return of(tag);
    }

    public boolean m_41619_() {
        return isEmpty();
    }

    public boolean m_150930_(Item item) {
        return is(item);
    }

    @Override
    public String toString() {
        return getCount() + " " + (isEmpty() ? "air" : item);
    }
}
