// Stand-in for Minecraft's ModelPart (Mojang and SRG names). Its callers under this name only pass
// it on; its state and members are on class_630, the name the mod's models use.
package net.minecraft.client.model.geom;

public class ModelPart {
}
