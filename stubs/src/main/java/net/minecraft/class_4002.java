// Stand-in for Minecraft's SpriteSet under its intermediary name (SpriteProvider): the images a
// textured particle draws from.
package net.minecraft;

public interface class_4002 {

    class_1058 method_18139(class_5819 random);
}
