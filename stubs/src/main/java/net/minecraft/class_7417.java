// Stand-in for Minecraft's ComponentContents under its intermediary name (TextContent): what a
// chat component holds, literal text or a translation.
package net.minecraft;

public interface class_7417 {

    record Literal(String text) implements class_7417 {
    }
}
