// Stand-in for Minecraft's RegistryFileCodec (Mojang and SRG names): a holder written inline, as
// its definition. A reference by id needs the registries of a running game, which only the
// data loading of the host hands in; decoding one here is reported as an error.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.class_6880;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;

public class RegistryFileCodec<E> implements Codec<Holder<E>> {
    private final ResourceKey<? extends Registry<E>> registryKey;
    private final Codec<E> elementCodec;

    protected RegistryFileCodec(ResourceKey<? extends Registry<E>> registryKey, Codec<E> elementCodec) {
        this.registryKey = registryKey;
        this.elementCodec = elementCodec;
    }

    public static <E> RegistryFileCodec<E> create(ResourceKey<? extends Registry<E>> registryKey, Codec<E> elementCodec) {
        return new RegistryFileCodec<>(registryKey, elementCodec);
    }

    public static <E> RegistryFileCodec<E> m_135589_(ResourceKey<? extends Registry<E>> registryKey, Codec<E> elementCodec) {
        return create(registryKey, elementCodec);
    }

    @Override
    public <T> DataResult<Holder<E>> parse(DynamicOps<T> ops, T input) {
        if (ops.getStringValue(input).result().isPresent())
            return DataResult.error("No registry access to resolve a reference in " + registryKey.location() + ": " + input);
        return elementCodec.parse(ops, input).map(class_6880::method_40223);
    }

    @Override
    public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Holder<E> holder) {
        return holder.unwrapKey()
                .map(key -> DataResult.success(ops.createString(key.location().toString())))
                .orElseGet(() -> elementCodec.encodeStart(ops, holder.value()));
    }
}
