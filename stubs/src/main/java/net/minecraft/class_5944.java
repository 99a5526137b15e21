// Stand-in for Minecraft's ShaderInstance under its intermediary name (ShaderProgram): a shader
// program, kept as its name.
package net.minecraft;

public record class_5944(String name) {
}
