// Stand-in for Minecraft's LongTag (Mojang and SRG names).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class LongTag extends NumericTag {
    private final long value;

    private LongTag(long value) {
        this.value = value;
    }

    public static LongTag valueOf(long value) {
        return new LongTag(value);
    }

    @Override
    public Number getAsNumber() {
        return value;
    }

    @Override
    public byte getId() {
        return TAG_LONG;
    }

    @Override
    public void write(DataOutput output) throws IOException {
        output.writeLong(value);
    }
}
