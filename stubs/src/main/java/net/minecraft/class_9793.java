// Stand-in for Minecraft's JukeboxSong under its intermediary name: the kind of the jukebox song
// registry's entries, which the mod names by key only.
package net.minecraft;

public final class class_9793 {
}
