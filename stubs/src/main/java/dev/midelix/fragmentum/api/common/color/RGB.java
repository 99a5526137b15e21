// Stand-in for the fragmentum library's RGB: a colour without alpha, written from its callers
// (decimal as the packed 0xRRGGBB int; read as that int or as a "#RRGGBB" string).
package dev.midelix.fragmentum.api.common.color;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public record RGB(int decimal) {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private static final Codec<RGB> CODEC = Codec.of(new Codec.Decoder<>() {
            @Override
            public <T> DataResult<RGB> parse(DynamicOps<T> ops, T input) {
                final var text = Codec.STRING.parse(ops, input);
                if (!text.isError() && text.getOrThrow().startsWith("#"))
                    return DataResult.success(new RGB(Integer.parseInt(text.getOrThrow().substring(1), 16) & 0xFFFFFF));
                final var number = Codec.INT.parse(ops, input);
                return number.isError() ? DataResult.error("Not a colour: " + input) : DataResult.success(new RGB(number.getOrThrow() & 0xFFFFFF));
            }
        }, new Codec.Encoder<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, RGB value) {
                return Codec.INT.encodeStart(ops, value.decimal());
            }
        });

        public Codec<RGB> getCODEC() {
            return CODEC;
        }
    }
}
