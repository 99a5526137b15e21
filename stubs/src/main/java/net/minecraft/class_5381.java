// Stand-in for Minecraft's RegistryFileCodec under its intermediary name (RegistryElementCodec).
package net.minecraft;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.RegistryFileCodec;
import net.minecraft.resources.ResourceKey;

public class class_5381<E> extends RegistryFileCodec<E> {

    protected class_5381(ResourceKey<? extends Registry<E>> registryKey, Codec<E> elementCodec) {
        super(registryKey, elementCodec);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <E> Codec<class_6880<E>> method_29749(ResourceKey<? extends Registry<E>> registryKey, Codec<E> elementCodec) {
        return (Codec) new class_5381<>(registryKey, elementCodec);
    }
}
