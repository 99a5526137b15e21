// Stand-in for Minecraft's PackRepository (Mojang and SRG names): the data packs the server reads.
// The game's own data and every mod's data come from the class path under data/; a built-in pack
// is a folder of the class path with data/ inside, added by a mod (as the loaders' pack events
// let it).
package net.minecraft.server.packs.repository;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;

public class PackRepository {
    private static final List<Pack> BUILT_IN = new ArrayList<>();

    public record Pack(String id, Component title, ClassLoader loader, String directory, PackSource source) {
    }

    public static void addBuiltInPack(String id, Component title, ClassLoader loader, String directory, PackSource source) {
        BUILT_IN.add(new Pack(id, title, loader, directory, source));
    }

    /**
     * The data/ folders the server reads, in order: the class path's, then each built-in pack's.
     */
    public static List<Path> dataRoots() {
        final var roots = new ArrayList<Path>(resourceDirectories(PackRepository.class.getClassLoader(), "data"));
        for (final var pack : BUILT_IN)
            roots.addAll(resourceDirectories(pack.loader(), pack.directory() + "/data"));
        return roots;
    }

    private static List<Path> resourceDirectories(ClassLoader loader, String name) {
        final var result = new ArrayList<Path>();
        try {
            for (final var url : Collections.list(loader.getResources(name))) {
                final var uri = url.toURI();
                if (uri.getScheme().equals("jar")) {
                    try {
                        result.add(FileSystems.getFileSystem(uri).provider().getPath(uri));
                    } catch (FileSystemNotFoundException e) {
                        result.add(FileSystems.newFileSystem(uri, Map.of()).provider().getPath(uri));
                    }
                } else {
                    result.add(Paths.get(uri));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return result.stream().filter(Files::isDirectory).toList();
    }
}
