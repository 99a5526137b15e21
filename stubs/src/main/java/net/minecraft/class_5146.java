// Stand-in for Minecraft's Saddleable under its intermediary name: an entity that takes a saddle
// (dispensers put one on through method_6576).
package net.minecraft;

public interface class_5146 {

    boolean method_6765();

    void method_6576(class_3419 source);

    boolean method_6725();
}
