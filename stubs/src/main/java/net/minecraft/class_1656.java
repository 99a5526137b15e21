// Stand-in for Minecraft's Abilities under its intermediary name (PlayerAbilities): what a
// player's game mode lets it do; field_7477 (instabuild) is set in creative mode.
package net.minecraft;

public class class_1656 {
    public final boolean field_7477;

    public class_1656(boolean instabuild) {
        this.field_7477 = instabuild;
    }
}
