// Stand-in for Minecraft's PackSource (Mojang and SRG names): where a pack comes from.
package net.minecraft.server.packs.repository;

import net.minecraft.class_5352;

public class PackSource {
    public static final class_5352 BUILT_IN = new class_5352("built-in");

    private final String name;

    protected PackSource(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
