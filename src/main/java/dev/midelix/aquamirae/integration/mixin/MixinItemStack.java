/*
 * Extends item stack tooltips in three places. The tooltip image gains an extra component from
 * HookItemStack, merged with any original image. Logbook contents are written into the lines where
 * the targeted component field is read. HookItemStack may then append lines to the finished list.
 */
package dev.midelix.aquamirae.integration.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;

import dev.midelix.aquamirae.integration.hook.HookItemStack;
import dev.midelix.aquamirae.registry.AquamiraeDataComponents;
import dev.midelix.fragmentum.api.common.tooltip.CompositeTooltipComponent;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_5632;
import net.minecraft.class_9299;
import net.minecraft.class_9331;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class MixinItemStack {

    @ModifyReturnValue(method = "method_32347", at = @At("RETURN"))
    private Optional<class_5632> getTooltipImage$modifyReturnValue(Optional<class_5632> original) {
        final var addition = HookItemStack.getTooltipImage((class_1799) (Object) this);
        // With no addition, the original Optional is returned as is. Otherwise the original, or
        // null when it is empty, is combined with the addition into one composite, wrapped
        // nullably.
        if (addition.isEmpty()) return original;
        return Optional.ofNullable(CompositeTooltipComponent.Companion.of(
                original.orElse(null), addition.get()));
    }

    @Inject(method = "method_7950", at = @At(value = "FIELD", target = "Lnet/minecraft/class_9334;field_49632:Lnet/minecraft/class_9331;"))
    private void getTooltipLines$onAddLore(
            class_1792.class_9635 context,
            class_1657 player, class_1836 isAdvanced,
            CallbackInfoReturnable<List<class_2561>> cir,
            @Local Consumer<class_2561> consumer
    ) {
        method_57369(AquamiraeDataComponents.LOGBOOK_CONTENTS, context, consumer, isAdvanced);
    }

    @Inject(method = "method_7950", at = @At("RETURN"))
    private void getTooltipLines$onReturn(
            class_1792.class_9635 context,
            class_1657 player,
            class_1836 tooltipFlag,
            CallbackInfoReturnable<List<class_2561>> cir
    ) {
        // Works on the returned list itself, so hook lines follow all vanilla lines, and the list
        // must accept additions.
        HookItemStack.appendTooltipLines((class_1799) (Object) this, cir.getReturnValue());
    }

    /**
     * The stack's own helper that writes a component's tooltip text through a consumer. The
     * logbook injection calls it with the logbook component type.
     */
    @Shadow
    protected abstract <T extends class_9299> void method_57369(class_9331<T> componentType, class_1792.class_9635 context, Consumer<class_2561> consumer, class_1836 isAdvanced);
}
