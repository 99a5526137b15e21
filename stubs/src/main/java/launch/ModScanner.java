// The stand-in launcher's part: finds the mod classes a loader constructs, the classes of the
// class path that carry the loader's @Mod annotation, by reading their bytecode with ASM.
package launch;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.annotation.Annotation;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarFile;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public final class ModScanner {

    private ModScanner() {
    }

    public static List<Class<?>> find(Class<? extends Annotation> annotation) {
        final var descriptor = "L" + annotation.getName().replace('.', '/') + ";";
        final var names = new ArrayList<String>();
        for (final var entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            final var path = Path.of(entry);
            try {
                if (Files.isDirectory(path)) {
                    try (final var files = Files.walk(path)) {
                        for (final var file : files.filter(it -> it.toString().endsWith(".class")).toList())
                            if (annotated(Files.readAllBytes(file), descriptor)) names.add(className(path.relativize(file).toString()));
                    }
                } else if (entry.endsWith(".jar") && Files.exists(path) && !entry.contains("surefire")) {
                    try (final var jar = new JarFile(path.toFile())) {
                        // Jars give only classes under dev/, unlike directories, which are scanned
                        // whole.
                        for (final var jarEntry : jar.stream().filter(it -> it.getName().endsWith(".class") && it.getName().startsWith("dev/")).toList())
                            if (annotated(jar.getInputStream(jarEntry).readAllBytes(), descriptor)) names.add(className(jarEntry.getName()));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        final var classes = new ArrayList<Class<?>>();
        for (final var name : names) {
            try {
                classes.add(Class.forName(name, false, Thread.currentThread().getContextClassLoader()));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return classes;
    }

    private static String className(String file) {
        return file.substring(0, file.length() - ".class".length()).replace(File.separatorChar, '.').replace('/', '.');
    }

    private static boolean annotated(byte[] bytes, String descriptor) {
        final var found = new boolean[1];
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                // Only class-level annotations count, run-time visible or not.
                if (desc.equals(descriptor)) found[0] = true;
                return null;
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        return found[0];
    }
}
