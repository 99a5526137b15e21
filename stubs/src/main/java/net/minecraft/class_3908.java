// Stand-in for Minecraft's MenuProvider under its intermediary name
// (NamedScreenHandlerFactory): makes a menu, with the title its screen shows.
package net.minecraft;

public interface class_3908 extends class_1270 {

    class_2561 method_5476();
}
