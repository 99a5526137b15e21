/*
 * Compass item that, on the client, looks every 20 holder ticks for a ship graveyard echo within
 * 128 blocks, either lying on the ground or stolen by a Scuttler, and stores its position on the
 * stack. The stored position makes the stack glint and is what getTargetPosition returns.
 */
package dev.midelix.aquamirae.common.item;

import dev.midelix.aquamirae.common.entity.Scuttler;
import dev.midelix.aquamirae.registry.AquamiraeDataComponents;
import dev.midelix.aquamirae.registry.AquamiraeItems;

import net.minecraft.class_1792;
import net.minecraft.core.GlobalPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class EchoCompassItem extends class_1792 {

    public EchoCompassItem(Properties properties) {
        super(properties);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Only the client scans, and only on ticks where the holder's tickCount is a multiple of
        // 20; other ticks keep the last result.
        if (!level.isClientSide || entity.tickCount % 20 != 0) return;

        // The box reaches 128 blocks each way beyond the holder's bounding box, and the holder
        // itself is excluded.
        final var entities = level.getEntities(entity, entity.getBoundingBox().inflate(128));
        for (var target : entities) {
            // The first match in the order getEntities returns wins; with none, the tracker is
            // removed below.
            if (!hasEcho(target)) continue;
            stack.set(AquamiraeDataComponents.ECHO_TRACKER, GlobalPos.of(level.dimension(), target.blockPosition()));
            return;
        }

        stack.remove(AquamiraeDataComponents.ECHO_TRACKER);
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return stack.has(AquamiraeDataComponents.ECHO_TRACKER);
    }

    /**
     * The position the compass points at, or null while it tracks nothing.
     */
    public static @Nullable GlobalPos getTargetPosition(ItemStack stack, Level level) {
        return stack.get(AquamiraeDataComponents.ECHO_TRACKER);
    }

    private static boolean hasEcho(Entity entity) {
        if (entity instanceof ItemEntity item) return item.getItem().is(AquamiraeItems.SHIP_GRAVEYARD_ECHO.get());
        if (entity instanceof Scuttler scuttler) return scuttler.getStolenItem().is(AquamiraeItems.SHIP_GRAVEYARD_ECHO.get());
        return false;
    }
}
