// Stand-in for Minecraft's TextureAtlasSprite under its intermediary name (Sprite): one image of
// the texture atlas, kept as its name.
package net.minecraft;

public record class_1058(class_2960 name) {
}
