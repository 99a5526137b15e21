/*
 * Item that, when used with water in the block above the player's position, spends one and places
 * a waterlogged luminescent bubble block there, playing a pop sound on the server.
 */
package dev.midelix.aquamirae.common.item;

import dev.midelix.aquamirae.registry.AquamiraeBlocks;

import net.minecraft.class_1792;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class LuminescentBubbleItem extends class_1792 {

    public LuminescentBubbleItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        final var stack = player.getItemInHand(hand);
        // Checked on both sides, so the client predicts the placement and the server carries it
        // out.
        if (level.isWaterAt(player.blockPosition().above())) {
            // One item is spent on every successful use.
            stack.shrink(1);
            final var state = AquamiraeBlocks.LUMINESCENT_BUBBLE.get().defaultBlockState()
                    .setValue(BlockStateProperties.WATERLOGGED, true);
            // Flag 3 updates neighbours and sends the change to clients.
            level.setBlock(player.blockPosition().above(), state, 3);

            // With a null player the sound goes to every nearby player, the user included.
            if (level instanceof ServerLevel serverLevel) {
                serverLevel.playSound(null, player.blockPosition().above(),
                        SoundEvents.BUBBLE_COLUMN_BUBBLE_POP,
                        SoundSource.BLOCKS, 2, 1);
            }

            return InteractionResultHolder.success(stack);
        }

        // Without water there, nothing is placed or spent.
        return InteractionResultHolder.fail(stack);
    }
}
