/*
 * Sword whose display name gains an awakening prefix once its abyssal charge count reaches set
 * thresholds.
 */
package dev.midelix.aquamirae.common.item;

import dev.midelix.aquamirae.registry.AquamiraeDataComponents;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class DreadwakeItem extends SwordItem {

    public DreadwakeItem(Tier tier, Properties properties) {
        super(tier, properties);
    }

    @Override
    public Component getName(ItemStack stack) {
        final var name = super.getName(stack);
        final var awakeningTier = this.getAwakeningTier(stack);
        // Tier 0 keeps the plain name.
        if (awakeningTier < 1) return name;
        final var prefix = Component.translatable("item.aquamirae.dreadwake.tier_" + awakeningTier);
        // Prefix and base name fill one translatable pattern, so the language file decides their
        // order.
        return Component.translatable("item.aquamirae.dreadwake.withPrefix", prefix, name);
    }

    private int getAwakeningTier(ItemStack stack) {
        // A stack without the charges component counts as 0; 250 gives tier 1, 500 tier 2, 1000
        // and above tier 3, so 700 shows tier 2.
        final var charges = stack.getOrDefault(AquamiraeDataComponents.ABYSSAL_CHARGES, 0);
        if (charges >= 1_000) return 3;
        if (charges >= 500) return 2;
        if (charges >= 250) return 1;
        return 0;
    }
}
