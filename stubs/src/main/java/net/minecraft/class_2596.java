// Stand-in for Minecraft's Packet under its intermediary name.
package net.minecraft;

import net.minecraft.network.protocol.Packet;

public interface class_2596<T> extends Packet<T> {
}
