// Stand-in for Minecraft's ItemStack (Mojang and SRG names): an item with a count, damage and a
// tag of its own data.
package net.minecraft.world.item;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Objects;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    public static final class_1799 EMPTY = new class_1799(null, 0);

    private final Item item;
    private int count;
    private class_2487 tag;

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public Item getItem() {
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

    public class_2487 getTag() {
        return tag;
    }

    public class_2487 getOrCreateTag() {
        if (tag == null) tag = new class_2487();
        return tag;
    }

    public void setTag(CompoundTag tag) {
        this.tag = tag == null ? null : (class_2487) tag.copy();
    }

    public boolean hasTag() {
        return tag != null && !tag.isEmpty();
    }

    public class_1799 copy() {
        if (isEmpty()) return EMPTY;
        final var copy = new class_1799(item, count);
        if (tag != null) ((ItemStack) copy).tag = tag.copy();
        return copy;
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return a.item == b.item && Objects.equals(a.tag, b.tag);
    }

    public void writeTo(FriendlyByteBuf buffer) {
        buffer.writeBoolean(!isEmpty());
        if (isEmpty()) return;
        buffer.writeResourceLocation(BuiltInRegistries.ITEM.getKey(item));
        buffer.writeVarInt(count);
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
        if (!buffer.readBoolean()) return stack;
        final var bytes = java.util.Base64.getDecoder().decode(buffer.readUtf());
        try (final var input = new DataInputStream(new ByteArrayInputStream(bytes))) {
            ((ItemStack) stack).tag = (class_2487) net.minecraft.nbt.Tag.read(net.minecraft.nbt.Tag.TAG_COMPOUND, input);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return stack;
    }

    public boolean m_41619_() {
        return isEmpty();
    }

    public boolean m_150930_(Item item) {
        return is(item);
    }

    public class_2487 m_41783_() {
        return getTag();
    }

    public class_2487 m_41784_() {
        return getOrCreateTag();
    }

    @Override
    public String toString() {
        return getCount() + " " + (isEmpty() ? "air" : item);
    }
}
