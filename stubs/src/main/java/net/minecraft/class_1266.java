// Stand-in for Minecraft's DifficultyInstance under its intermediary name (LocalDifficulty): the
// difficulty at a place, which nothing reads in the stand-in.
package net.minecraft;

public class class_1266 {

    public class_1266(class_1267 difficulty) {
    }
}
