// Stand-in for Minecraft's Tag (Mojang and SRG names): a value of named binary data, written and
// read in the game's binary layout (a type byte, then the payload).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    byte TAG_BYTE = 1;
    byte TAG_INT = 3;
    byte TAG_FLOAT = 5;
    byte TAG_DOUBLE = 6;
    byte TAG_STRING = 8;
    byte TAG_LIST = 9;
    byte TAG_COMPOUND = 10;
    byte TAG_INT_ARRAY = 11;

    byte getId();

    void write(DataOutput output) throws IOException;

    Tag copy();

    static Tag read(byte id, DataInput input) throws IOException {
        return switch (id) {
            case TAG_BYTE -> ByteTag.valueOf(input.readByte());
            case TAG_INT -> IntTag.valueOf(input.readInt());
            case TAG_FLOAT -> FloatTag.valueOf(input.readFloat());
            case TAG_DOUBLE -> DoubleTag.valueOf(input.readDouble());
            case TAG_STRING -> StringTag.valueOf(input.readUTF());
            case TAG_LIST -> ListTag.readPayload(input);
            case TAG_COMPOUND -> CompoundTag.readPayload(input);
            case TAG_INT_ARRAY -> IntArrayTag.readPayload(input);
            // Types the game also reads, such as long, throw here.
            default -> throw new IOException("Unknown tag type " + id);
        };
    }
}
