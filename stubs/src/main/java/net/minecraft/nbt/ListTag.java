// Stand-in for Minecraft's ListTag (Mojang and SRG names): tags of one type in order.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {

    static ListTag readPayload(DataInput input) throws IOException {
        final var type = input.readByte();
        final var size = input.readInt();
        final var list = new ListTag();
        for (int i = 0; i < size; i++) list.add(Tag.read(type, input));
        return list;
    }

    public byte getElementType() {
        return isEmpty() ? 0 : get(0).getId();
    }

    public CompoundTag getCompound(int index) {
        return get(index) instanceof CompoundTag compound ? compound : new CompoundTag();
    }

    @Override
    public byte getId() {
        return TAG_LIST;
    }

    @Override
    public void write(DataOutput output) throws IOException {
        output.writeByte(getElementType());
        output.writeInt(size());
        for (final var tag : this) tag.write(output);
    }

    @Override
    public Tag copy() {
        final var copy = new ListTag();
        for (final var tag : this) copy.add(tag.copy());
        return copy;
    }

    public CompoundTag m_128728_(int index) {
        return getCompound(index);
    }

    /**
     * The number at index, or 0 when that element is no number.
     */
    public double getDouble(int index) {
        // Minecraft gives 0 for a negative index and for any element but a double; this throws on
        // a negative index and also reads ints and floats.
        return index < size() && get(index) instanceof NumericTag number ? number.getAsNumber().doubleValue() : 0;
    }

    public double m_128772_(int index) {
        return getDouble(index);
    }
}
