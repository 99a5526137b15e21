/*
 * A 108-slot item container owned by a Shellback, laid out as four 27-slot chests in one flat
 * list. ChestSlice views expose one chest each by adding a fixed offset to every index and
 * delegating to the outer container. Opening and closing a view plays a sound on its chest part
 * and notifies the owner. save and load persist non-empty slots as compound tags keyed by slot
 * number.
 */
package dev.midelix.aquamirae.common.entity.inventory;

import dev.midelix.aquamirae.common.entity.Shellback;
import dev.midelix.aquamirae.common.entity.ShellbackChestPart;

import java.util.Collections;
import java.util.Objects;

import net.minecraft.class_1263;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ShellbackInventory implements Container {

    public static final String TAG_INVENTORY = "ShellbackInventory";
    public static final String TAG_SLOT = "Slot";
    public static final int CHEST_SIZE = 27;
    public static final int CHEST_COUNT = 4;
    /**
     * 27 × 4 = 108 slots, which still fits in a signed byte for the saved slot number.
     */
    public static final int TOTAL_SIZE = CHEST_SIZE * CHEST_COUNT;
    public static final int VALID_DISTANCE = 64;

    protected final NonNullList<ItemStack> items;
    protected final Shellback owner;

    public ShellbackInventory(Shellback entity) {
        this.owner = entity;
        this.items = NonNullList.m_122780_(TOTAL_SIZE, ItemStack.f_41583_);
    }

    public class_1263 createChestView(ShellbackChestPart chest, int index) {
        // Indices outside 0 to 3 throw IndexOutOfBoundsException, so a view can never address
        // slots beyond TOTAL_SIZE.
        Objects.checkIndex(index, CHEST_COUNT);
        return new ChestSlice(chest, index);
    }

    @Override
    public int m_6643_() {
        return TOTAL_SIZE;
    }

    @Override
    public boolean m_7983_() {
        for (final var item : items) {
            if (!item.m_41619_()) return false;
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int index) {
        return this.items.get(index);
    }

    @Override
    public ItemStack m_7407_(int index, int count) {
        // The split part is returned while the remainder stays in the slot.
        final var stack = this.items.get(index).m_41620_(count);
        this.m_6596_();
        return stack;
    }

    @Override
    public ItemStack m_8016_(int index) {
        final var stack = this.items.get(index);
        // The stack is removed without calling the change hook, unlike m_7407_ and m_6836_.
        this.items.set(index, ItemStack.f_41583_);
        return stack;
    }

    @Override
    public void m_6836_(int index, ItemStack stack) {
        this.items.set(index, stack);
        // The stack is clamped after being stored; since the same object sits in the slot, the
        // stored count shrinks as well.
        if (stack.m_41613_() > this.m_6893_())
            stack.m_41764_(this.m_6893_());
        this.m_6596_();
    }

    @Override
    public boolean m_6542_(Player player) {
        // A player may use the container only while the owner is alive and the distance check
        // against VALID_DISTANCE passes.
        return this.owner.m_6084_() &&
                player.m_20280_(this.owner) <= VALID_DISTANCE;
    }

    @Override
    public void m_6211_() {
        Collections.fill(this.items, ItemStack.f_41583_);
    }

    @Override
    public void m_6596_() {
        // Empty
    }

    public void save(CompoundTag tag) {
        final var list = new ListTag();
        for (int i = 0; i < TOTAL_SIZE; i++) {
            // Empty slots are skipped, so only occupied slots carry a Slot entry.
            if (this.items.get(i).m_41619_()) continue;
            final var slotTag = new CompoundTag();
            slotTag.m_128344_(TAG_SLOT, (byte) i);
            this.items.get(i).m_41739_(slotTag);
            list.add(slotTag);
        }
        tag.m_128365_(TAG_INVENTORY, list);
    }

    public void load(CompoundTag tag) {
        // Clearing first means slots missing from the tag end up empty instead of keeping old
        // contents.
        this.m_6211_();
        final var list = tag.m_128437_(TAG_INVENTORY, Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            final var slotTag = list.m_128728_(i);
            // The mask reads the byte as 0 to 255, and slot numbers of TOTAL_SIZE or more are
            // ignored.
            final var slot = slotTag.m_128445_(TAG_SLOT) & 255;
            if (slot < TOTAL_SIZE)
                this.items.set(slot, ItemStack.m_41712_(slotTag));
        }
    }

    protected class ChestSlice implements class_1263 {

        protected final ShellbackChestPart part;
        protected final int offset;

        protected ChestSlice(ShellbackChestPart part, int index) {
            // Chest index 2 gives offset 54, so slot 5 of that view maps to slot 59 of the whole
            // container.
            this.offset = index * CHEST_SIZE;
            this.part = part;
        }

        @Override
        public int m_6643_() {
            return CHEST_SIZE;
        }

        @Override
        public boolean m_7983_() {
            for (int i = 0; i < CHEST_SIZE; i++) {
                if (!items.get(this.offset + i).m_41619_())
                    return false;
            }
            return true;
        }

        @Override
        public ItemStack m_8020_(int index) {
            return items.get(this.offset + index);
        }

        @Override
        public ItemStack m_7407_(int index, int count) {
            return ShellbackInventory.this.m_7407_(this.offset + index, count);
        }

        @Override
        public ItemStack m_8016_(int index) {
            return ShellbackInventory.this.m_8016_(this.offset + index);
        }

        @Override
        public void m_6836_(int index, ItemStack stack) {
            ShellbackInventory.this.m_6836_(this.offset + index, stack);
        }

        @Override
        public boolean m_6542_(Player player) {
            return ShellbackInventory.this.m_6542_(player);
        }

        @Override
        public void m_6211_() {
            // Only this chest's 27 slots are emptied, leaving the other chests intact.
            for (int i = 0; i < CHEST_SIZE; i++) {
                items.set(this.offset + i, ItemStack.f_41583_);
            }
        }

        @Override
        public void m_6596_() {
            ShellbackInventory.this.m_6596_();
        }

        @Override
        public void m_5856_(Player player) {
            // Opening a view plays a sound on the chest part and calls the owner's onChestOpen;
            // closing mirrors this with onChestClose.
            this.part.m_216990_(SoundEvents.f_11749_);
            owner.onChestOpen();
        }

        @Override
        public void m_5785_(Player player) {
            this.part.m_216990_(SoundEvents.f_11747_);
            owner.onChestClose();
        }
    }
}
