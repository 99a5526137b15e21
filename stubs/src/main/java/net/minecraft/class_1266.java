// Stand-in for Minecraft's DifficultyInstance under its intermediary name (LocalDifficulty): the
// difficulty at a place.
package net.minecraft;

public class class_1266 {
    private final class_1267 difficulty;

    public class_1266(class_1267 difficulty) {
        this.difficulty = difficulty;
    }
}
