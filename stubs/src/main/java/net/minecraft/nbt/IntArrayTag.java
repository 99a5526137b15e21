// Stand-in for Minecraft's IntArrayTag (Mojang and SRG names).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * No toString here, so it prints Object's class and hash, whereas Minecraft prints SNBT like
 * [I;1,2].
 */
public class IntArrayTag implements Tag {
    private final int[] data;

    public IntArrayTag(int[] data) {
        this.data = data;
    }

    public int[] getAsIntArray() {
        return data;
    }

    static IntArrayTag readPayload(DataInput input) throws IOException {
        final var data = new int[input.readInt()];
        for (int i = 0; i < data.length; i++) data[i] = input.readInt();
        return new IntArrayTag(data);
    }

    @Override
    public byte getId() {
        return TAG_INT_ARRAY;
    }

    @Override
    public void write(DataOutput output) throws IOException {
        output.writeInt(data.length);
        for (final var value : data) output.writeInt(value);
    }

    @Override
    public Tag copy() {
        return new IntArrayTag(data.clone());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntArrayTag tag && Arrays.equals(data, tag.data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
