// The stand-in launcher's part: one build holds the mod for both loaders, while each real loader
// only sees its own. This context class loader hides the other loader's service providers, so a
// ServiceLoader lookup finds the running loader's one.
package launch;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

public final class LoaderClassLoader extends ClassLoader {
    private final String hiddenPackage;

    private LoaderClassLoader(ClassLoader parent, String otherLoader) {
        super(parent);
        this.hiddenPackage = "dev.midelix.aquamirae." + otherLoader + ".";
    }

    public static void install(String otherLoader) {
        Thread.currentThread().setContextClassLoader(new LoaderClassLoader(ClassLoader.getSystemClassLoader(), otherLoader));
    }

    @Override
    public java.util.Enumeration<URL> getResources(String name) throws IOException {
        // Only service lists are filtered; the other loader's classes themselves stay loadable.
        if (!name.startsWith("META-INF/services/")) return super.getResources(name);
        final var filtered = new java.util.ArrayList<URL>();
        for (final var url : java.util.Collections.list(super.getResources(name))) {
            final String content;
            try (InputStream in = url.openStream()) {
                content = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            final var kept = content.lines().filter(line -> !line.strip().startsWith(hiddenPackage)).collect(Collectors.joining("\n"));
            filtered.add(new URL(null, url.toString(), new java.net.URLStreamHandler() {
                @Override
                protected java.net.URLConnection openConnection(URL u) {
                    return new java.net.URLConnection(u) {
                        @Override
                        public void connect() {
                        }

                        @Override
                        public InputStream getInputStream() {
                            return new ByteArrayInputStream(kept.getBytes(StandardCharsets.UTF_8));
                        }
                    };
                }
            }));
        }
        return java.util.Collections.enumeration(filtered);
    }
}
