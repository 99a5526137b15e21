package dev.midelix.aquamirae.integration.mixin;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.registry.remapper.RegistryRemapper;

import net.minecraft.class_5321;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Only the two listed lookups by id, get and getHolder, are rewritten. Other ways of reading the
 * registry see the id unchanged.
 */
@Mixin(MappedRegistry.class)
public abstract class MixinMappedRegistry<T> {

    /**
     * Supplies the registry's own key, so remapId knows which registry the id is looked up in.
     */
    @Shadow
    public abstract class_5321<? extends Registry<T>> key();

    /**
     * An id the mod's entries had before they were renamed finds the entry under its new id. Ids
     * of other namespaces are looked up as they are.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @ModifyVariable(method = {"get(Lnet/minecraft/resources/ResourceLocation;)Ljava/lang/Object;", "getHolder(Lnet/minecraft/resources/ResourceLocation;)Ljava/util/Optional;"}, at = @At("HEAD"), argsOnly = true)
    private ResourceLocation lookup$remapId(ResourceLocation id) {
        if (!id.getNamespace().equals(Aquamirae.MOD_ID)) return id;
        return RegistryRemapper.remapId((class_5321) key(), ResourceLocation.lowest(id));
    }
}
