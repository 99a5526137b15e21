// Stand-in for Minecraft's StringRepresentable under its intermediary name: a value with the name
// it is stored under.
package net.minecraft;

public interface class_3542 {

    String method_15434();
}
