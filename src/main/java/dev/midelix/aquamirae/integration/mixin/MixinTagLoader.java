package dev.midelix.aquamirae.integration.mixin;

import dev.midelix.aquamirae.integration.hook.HookTagLoader;

import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3503;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The map that method_33174 returns is handed to HookTagLoader, together with the shadowed string.
 * The same map object is then returned unchanged to the caller.
 */
@Mixin(class_3503.class)
public abstract class MixinTagLoader {

    @Shadow @Final private String field_15605;

    /**
     * The tag files of the directory are read; the post-processed entries are added before the
     * tags are built from them.
     */
    @Inject(method = "method_33174", at = @At("RETURN"))
    private void loadTags$onReturn(CallbackInfoReturnable<Map<class_2960, List<class_3503.class_5145>>> cir) {
        // At RETURN the map has been filled, so the hook sees every entry that method_33174 built.
        HookTagLoader.build(field_15605, cir.getReturnValue());
    }
}
