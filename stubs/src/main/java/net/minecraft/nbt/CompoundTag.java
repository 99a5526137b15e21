// Stand-in for Minecraft's CompoundTag (Mojang and SRG names): named tags.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2487;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags;

    public CompoundTag() {
        this.tags = new LinkedHashMap<>();
    }

    /**
     * A compound over the same entries as shared.
     */
    protected CompoundTag(CompoundTag shared) {
        this.tags = shared.tags;
    }

    /**
     * Minecraft counts bytes and nesting depth against an NbtAccounter and throws past its limits,
     * but this reads nested compounds and lists with no bound.
     */
    static class_2487 readPayload(DataInput input) throws IOException {
        final var compound = new class_2487();
        for (byte type; (type = input.readByte()) != 0; ) {
            final var name = input.readUTF();
            compound.put(name, Tag.read(type, input));
        }
        return compound;
    }

    public boolean contains(String key) {
        return tags.containsKey(key);
    }

    public boolean contains(String key, int type) {
        final var tag = tags.get(key);
        return tag != null && (tag.getId() == type || type == 99 && tag instanceof NumericTag);
    }

    public Tag get(String key) {
        return tags.get(key);
    }

    public Tag put(String key, Tag tag) {
        // A compound made under the Mojang name is held as its intermediary twin over the same
        // entries, so it reads back under either name.
        if (tag.getClass() == CompoundTag.class) tag = new class_2487((CompoundTag) tag);
        return tags.put(key, tag);
    }

    public boolean isEmpty() {
        return tags.isEmpty();
    }

    public void putInt(String key, int value) {
        put(key, IntTag.valueOf(value));
    }

    public void putFloat(String key, float value) {
        put(key, FloatTag.valueOf(value));
    }

    public void putDouble(String key, double value) {
        put(key, DoubleTag.valueOf(value));
    }

    public void putByte(String key, byte value) {
        put(key, ByteTag.valueOf(value));
    }

    public void putBoolean(String key, boolean value) {
        putByte(key, (byte) (value ? 1 : 0));
    }

    public void putString(String key, String value) {
        put(key, StringTag.valueOf(value));
    }

    public void putUUID(String key, UUID value) {
        put(key, new IntArrayTag(new int[]{(int) (value.getMostSignificantBits() >> 32), (int) value.getMostSignificantBits(),
                (int) (value.getLeastSignificantBits() >> 32), (int) value.getLeastSignificantBits()}));
    }

    /**
     * The int and byte getters cut a double or float toward zero through Number, whereas Minecraft
     * floors it, so -1.5 gives -1 here and -2 there.
     */
    private Number number(String key) {
        return tags.get(key) instanceof NumericTag tag ? tag.getAsNumber() : 0;
    }

    public int getInt(String key) {
        return number(key).intValue();
    }

    public float getFloat(String key) {
        return number(key).floatValue();
    }

    public double getDouble(String key) {
        return number(key).doubleValue();
    }

    public byte getByte(String key) {
        return number(key).byteValue();
    }

    public boolean getBoolean(String key) {
        return getByte(key) != 0;
    }

    public String getString(String key) {
        return tags.get(key) instanceof StringTag tag ? tag.value() : "";
    }

    public boolean hasUUID(String key) {
        return tags.get(key) instanceof IntArrayTag tag && tag.getAsIntArray().length == 4;
    }

    public UUID getUUID(String key) {
        final var data = ((IntArrayTag) tags.get(key)).getAsIntArray();
        return new UUID((long) data[0] << 32 | data[1] & 0xFFFFFFFFL, (long) data[2] << 32 | data[3] & 0xFFFFFFFFL);
    }

    public class_2487 getCompound(String key) {
        return tags.get(key) instanceof class_2487 tag ? tag : new class_2487();
    }

    public ListTag getList(String key, int type) {
        return tags.get(key) instanceof ListTag list && (list.isEmpty() || list.getElementType() == type) ? list : new ListTag();
    }

    @Override
    public byte getId() {
        return TAG_COMPOUND;
    }

    @Override
    public void write(DataOutput output) throws IOException {
        for (final var entry : tags.entrySet()) {
            output.writeByte(entry.getValue().getId());
            output.writeUTF(entry.getKey());
            entry.getValue().write(output);
        }
        output.writeByte(0);
    }

    @Override
    public class_2487 copy() {
        final var copy = new class_2487();
        tags.forEach((key, tag) -> copy.put(key, tag.copy()));
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag compound && tags.equals(compound.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        // Prints as a Java map, {key=value}, whereas Minecraft prints SNBT, {key:value}.
        return tags.toString();
    }

    public void m_128344_(String key, byte value) {
        putByte(key, value);
    }

    public Tag m_128365_(String key, Tag tag) {
        return put(key, tag);
    }

    public ListTag m_128437_(String key, int type) {
        return getList(key, type);
    }

    public byte m_128445_(String key) {
        return getByte(key);
    }

    public void m_128350_(String key, float value) {
        putFloat(key, value);
    }

    public float m_128457_(String key) {
        return getFloat(key);
    }

    public class_2487 m_128469_(String key) {
        return getCompound(key);
    }

    public boolean m_128425_(String key, int type) {
        return contains(key, type);
    }
}
