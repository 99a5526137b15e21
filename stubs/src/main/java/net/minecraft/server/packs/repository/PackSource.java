// Stand-in for Minecraft's PackSource (Mojang and SRG names): where a pack comes from.
package net.minecraft.server.packs.repository;

import net.minecraft.class_5352;

public class PackSource {
    public static final class_5352 DEFAULT = new class_5352("default");
    public static final class_5352 BUILT_IN = new class_5352("built-in");
    public static final class_5352 FEATURE = new class_5352("feature");
    public static final class_5352 WORLD = new class_5352("world");
    public static final class_5352 SERVER = new class_5352("server");

    private final String name;

    protected PackSource(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
