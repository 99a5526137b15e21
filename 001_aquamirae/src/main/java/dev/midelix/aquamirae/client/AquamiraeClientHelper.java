/*
 * Opens the LogBookViewScreen for the given stack by handing it to the client instance.
 */
package dev.midelix.aquamirae.client;

import dev.midelix.aquamirae.client.screen.LogBookViewScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

public final class AquamiraeClientHelper {

    public static void openLogbookScreen(ItemStack stack) {
        Minecraft.m_91087_().m_91152_(new LogBookViewScreen(stack));
    }
}
