// Stand-in for Minecraft's ClientGamePacketListener under its intermediary name
// (ClientPlayPacketListener): what handles packets on the client.
package net.minecraft;

public interface class_2602 {
}
