// Stand-in launcher's part: the java agent that boots Mixin and hands every loaded class to it.
package launch;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    private static final List<String> MOD_FILES = List.of("META-INF/mods.toml", "META-INF/neoforge.mods.toml");
    private static final Pattern CONFIG_LINE = Pattern.compile("^config\\s*=\\s*\"([^\"]+)\"");
    // Packages of the JDK and of the libraries: never mixin targets.
    private static final List<String> SKIPPED = List.of(
            "java/", "javax/", "jdk/", "sun/", "com/sun/",
            "org/spongepowered/", "com/llamalad7/", "org/objectweb/asm/",
            "com/google/", "org/slf4j/", "org/jetbrains/", "org/intellij/", "org/jspecify/", "lombok/",
            "it/unimi/", "org/joml/", "org/lwjgl/",
            "org/junit/", "org/opentest4j/", "org/apiguardian/", "org/apache/");

    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        MixinExtrasBootstrap.init();
        for (String config : findConfigs()) {
            Mixins.addConfiguration(config);
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        inst.addTransformer(new Transformer(LauncherMixinService.transformer()));
    }

    // The config of each [[mixins]] table in every mods.toml and neoforge.mods.toml on the class path.
    static Set<String> findConfigs() throws IOException {
        Set<String> configs = new LinkedHashSet<>();
        for (String file : MOD_FILES) {
            Enumeration<URL> urls = ClassLoader.getSystemResources(file);
            while (urls.hasMoreElements()) {
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    boolean inMixins = false;
                    String line;
                    // A line scan, not a TOML parser as in NeoForge: only config = "…" lines under
                    // a [[mixins]] header count.
                    while ((line = reader.readLine()) != null) {
                        line = line.strip();
                        if (line.startsWith("[")) {
                            inMixins = line.equals("[[mixins]]");
                            continue;
                        }
                        Matcher matcher = CONFIG_LINE.matcher(line);
                        if (inMixins && matcher.find()) {
                            configs.add(matcher.group(1));
                        }
                    }
                }
            }
        }
        return configs;
    }

    private record Transformer(IMixinTransformer mixins) implements ClassFileTransformer {
        @Override
        public byte[] transform(ClassLoader loader, String className, Class<?> classBeingRedefined,
                ProtectionDomain domain, byte[] bytes) {
            // Classes without a loader, redefinitions and skipped packages pass untouched.
            if (loader == null || className == null || classBeingRedefined != null || isSkipped(className)) {
                return null;
            }
            try {
                byte[] result = mixins.transformClass(MixinEnvironment.getCurrentEnvironment(),
                        className.replace('/', '.'), bytes);
                return result == bytes ? null : result;
            } catch (Throwable t) {
                // The JVM drops what a transformer throws, so say it here.
                System.err.println("[MixinAgent] could not apply mixins to " + className);
                t.printStackTrace();
                return null;
            }
        }

        private static boolean isSkipped(String className) {
            for (String prefix : SKIPPED) {
                if (className.startsWith(prefix)) {
                    return true;
                }
            }
            return false;
        }
    }
}
