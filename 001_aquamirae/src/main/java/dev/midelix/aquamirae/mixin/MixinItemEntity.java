/*
 * Applies IFloatingItem behaviour to item entities. When setItem assigns a stack whose item
 * reports isFloating, m_20242_(true) is called. On each tick the second component of the m_20184_
 * vector is scaled by 0.95 before Entity.tick runs.
 */
package dev.midelix.aquamirae.mixin;

import dev.midelix.aquamirae.api.common.item.IFloatingItem;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemEntity.class)
public abstract class MixinItemEntity {

    @Inject(method = "setItem", at = @At("RETURN"))
    private void onSetItem(ItemStack stack, CallbackInfo info) {
        final var self = (ItemEntity) (Object) this;
        if (stack.m_41720_() instanceof IFloatingItem item) {
            // Nothing here calls m_20242_(false), so a later stack that is not floating leaves the
            // earlier setting in place.
            if (!item.isFloating(stack)) return;
            self.m_20242_(true);
        }
    }

    @Inject(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;tick()V"))
    private void injectFloatingAbility(CallbackInfo info) {
        final var self = (ItemEntity) (Object) this;
        if (self.m_32055_().m_41720_() instanceof IFloatingItem properties) {
            if (!properties.isFloating(self.m_32055_())) return;
            // Left alone by other code, the factor compounds tick after tick: 0.4 becomes 0.38,
            // then 0.361.
            self.m_20256_(self.m_20184_().m_82542_(1.0, 0.95f, 1.0));
        }
    }
}
