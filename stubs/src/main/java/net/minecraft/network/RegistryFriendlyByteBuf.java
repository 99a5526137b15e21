// Stand-in for Minecraft's RegistryFriendlyByteBuf (Mojang names, 1.21): a packet buffer that
// can read registry entries.
package net.minecraft.network;

/**
 * Carries no registry access, unlike the game's buffer.
 */
public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
