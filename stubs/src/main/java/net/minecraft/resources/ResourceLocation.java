// Stand-in for Minecraft's ResourceLocation (Mojang and SRG names): a namespaced id. Equal to any
// other location with the same namespace and path, whatever name it was made under.
package net.minecraft.resources;

import com.mojang.serialization.Codec;

import net.minecraft.class_2960;

public class ResourceLocation implements Comparable<ResourceLocation> {
    public static final Codec<ResourceLocation> CODEC = Codec.STRING.xmap(class_2960::parse, ResourceLocation::toString);

    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9/._-]+"))
            throw new IllegalArgumentException("Non [a-z0-9/._-] character in location: " + namespace + ":" + path);
        this.namespace = namespace;
        this.path = path;
    }

    /**
     * A leading colon gives an empty namespace that is rejected here; the game reads ":path" as
     * minecraft:path.
     */
    public ResourceLocation(String location) {
        this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft",
                location.substring(location.indexOf(':') + 1));
    }

    public static class_2960 withDefaultNamespace(String path) {
        return new class_2960("minecraft", path);
    }

    public static class_2960 parse(String location) {
        return new class_2960(location);
    }

    public static class_2960 fromNamespaceAndPath(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    /**
     * The location as its lowest twin, which values typed with it hold.
     */
    public static class_2960 lowest(ResourceLocation location) {
        return location instanceof class_2960 id ? id : new class_2960(location.getNamespace(), location.getPath());
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    /**
     * The location as a translation key under the prefix: {@code prefix.namespace.path}.
     */
    public String m_214296_(String prefix) {
        return prefix + "." + namespace + "." + path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation location && namespace.equals(location.namespace) && path.equals(location.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public int compareTo(ResourceLocation other) {
        // Orders by namespace first, while the game compares paths first.
        return toString().compareTo(other.toString());
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
