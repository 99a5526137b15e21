/*
 * Loads keepsake armor definitions in the background, first from the JSON source and, if that
 * fetch or its parse fails, from a JSON copy cached under the platform config directory, ending
 * with an empty repository if both fail. reload chains each load after the previous one so runs
 * never overlap, then publishes the repository and a flattened array through volatile fields.
 * generateRandom reads only that array, so callers see either the old set or the new one. A source
 * result that parses is written to the cache before it is published. Async steps run on a shared
 * pool of daemon threads that also serves the HTTP client.
 */
package dev.midelix.aquamirae.common.patreon;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.fragmentum.Fragmentum;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_1799;
import net.minecraft.class_5819;
import net.minecraft.class_7871;

import org.jetbrains.annotations.Nullable;

public final class KeepsakeManager {

    private static final String SOURCE = "https://keepsakes.example/aquamirae-keepsakes.json";
    private static final Path CACHE_FILE = Path.of("midelix/cache/aquamirae-keepsakes.json");
    private static final Duration REQUEST_TIMEOUT = Duration.ofSeconds(30L);
    /**
     * Daemon threads keep a pending load from holding the JVM open at shutdown; the cached pool
     * grows as needed when chained steps and HTTP callbacks overlap.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        var thread = new Thread(runnable, "aquamirae-keepsake-loader");
        thread.setDaemon(true);
        return thread;
    });
    private static final HttpClient HTTP_CLIENT = HttpClient.newBuilder()
            .connectTimeout(REQUEST_TIMEOUT)
            .executor(EXECUTOR)
            .build();

    /**
     * Volatile so a repository published by a loader thread is seen by game threads; both fields
     * are replaced whole on each reload, never mutated in place.
     */
    private static volatile KeepsakeRepository REPOSITORY = KeepsakeRepository.EMPTY;
    private static volatile KeepsakeArmor[] KEEPSAKES = {};
    /**
     * Tail of the reload chain; it starts completed so the first reload begins at once.
     */
    private static volatile CompletableFuture<Void> PENDING_RELOAD = CompletableFuture.completedFuture(null);

    public static class_1799 generateRandom(class_5819 randomSource, class_7871.class_7872 provider) {
        // Read the field once so the length check and the indexing use the same array, even if a
        // reload swaps it in between.
        var keepsakes = KEEPSAKES;
        // Before the first reload finishes, or when the repository is empty, this returns the
        // constant instead of indexing an empty array.
        if (keepsakes.length == 0) return class_1799.field_8037;
        return keepsakes[randomSource.method_43048(keepsakes.length)].generateRandom(randomSource, provider);
    }

    /**
     * Synchronized so two callers cannot both read the same PENDING_RELOAD and start parallel
     * loads. The returned future always completes normally, because the last exceptionally logs
     * and swallows any failure.
     */
    public static synchronized CompletableFuture<Void> reload() {
        var future = PENDING_RELOAD
                .exceptionally(throwable -> null)
                .thenComposeAsync(ignored -> loadRepositoryAsync(), EXECUTOR)
                .thenAccept(repository -> {
                    REPOSITORY = repository;
                    // Array order follows the map's iteration order; generateRandom indexes this
                    // snapshot.
                    KEEPSAKES = repository.keepsakes().values().toArray(KeepsakeArmor[]::new);
                })
                .exceptionally(throwable -> {
                    Aquamirae.LOG.error("Unexpected failure while reloading keepsakes", throwable);
                    return null;
                });
        // Stored before returning so the next call chains after this one.
        PENDING_RELOAD = future;
        return future;
    }

    private static CompletableFuture<KeepsakeRepository> loadRepositoryAsync() {
        // handle turns any fetch failure into null, so a network error, bad HTTP status or
        // unreadable body falls through to the cache like a parse failure does.
        return fetchFromSourceAsync()
                .handle((element, throwable) -> {
                    if (throwable != null) {
                        Aquamirae.LOG.warn("Failed to load keepsakes from source '{}'", SOURCE, throwable);
                        return null;
                    }
                    return element;
                })
                .thenComposeAsync(json -> {
                    if (json != null) {
                        try {
                            var repository = KeepsakeRepository.CODEC
                                    .parse(JsonOps.INSTANCE, json)
                                    .getOrThrow();
                            // saveToCacheAsync logs its own write errors and completes normally,
                            // so a failed cache write still publishes the parsed repository.
                            return saveToCacheAsync(json)
                                    .thenApply(ignored -> repository);
                        }
                        catch (Exception exception) {
                            Aquamirae.LOG.warn("Failed to parse keepsakes from source '{}', will try cache", SOURCE, exception);
                        }
                    }
                    // Reached when the fetch produced null or parsing threw.
                    return loadFromCacheRepositoryAsync();
                }, EXECUTOR);
    }

    private static CompletableFuture<KeepsakeRepository> loadFromCacheRepositoryAsync() {
        // Never completes with an error: no cache and an unparsable cache both yield EMPTY.
        return loadFromCacheAsync()
                .thenApply(json -> {
                    if (json == null) {
                        Aquamirae.LOG.warn("No keepsakes could be loaded from source or cache, using empty repository");
                        return KeepsakeRepository.EMPTY;
                    }
                    try {
                        return KeepsakeRepository.CODEC
                                .parse(JsonOps.INSTANCE, json)
                                .getOrThrow();
                    }
                    catch (Exception exception) {
                        Aquamirae.LOG.warn("Failed to parse cached keepsakes, falling back to empty", exception);
                        return KeepsakeRepository.EMPTY;
                    }
                });
    }

    private static CompletableFuture<JsonElement> fetchFromSourceAsync() {
        if (isRemote(SOURCE)) {
            var request = HttpRequest.newBuilder(URI.create(SOURCE))
                    .timeout(REQUEST_TIMEOUT)
                    .GET()
                    .build();
            // orTimeout bounds the whole exchange, body included, as well as the connect and
            // request timeouts already set.
            return HTTP_CLIENT.sendAsync(request, HttpResponse.BodyHandlers.ofString())
                    .orTimeout(REQUEST_TIMEOUT.toMillis(), TimeUnit.MILLISECONDS)
                    .thenApply(response -> {
                        // Only exactly 200 is accepted; a 204 or a 304, for example, counts as a
                        // failure. IOException is checked, so it is wrapped to leave the lambda.
                        if (response.statusCode() != 200) {
                            throw new CompletionException(new IOException("Unexpected HTTP status: " + response.statusCode()));
                        }
                        return JsonParser.parseString(response.body());
                    });
        }

        // A source that is not an https address is read as a local file path.
        return CompletableFuture.supplyAsync(() -> {
            try {
                return JsonParser.parseString(Files.readString(Path.of(SOURCE)));
            } catch (IOException exception) {
                throw new CompletionException(exception);
            }
        }, EXECUTOR);
    }

    private static boolean isRemote(String source) {
        return source.startsWith("https://");
    }

    private static CompletableFuture<@Nullable JsonElement> loadFromCacheAsync() {
        return CompletableFuture.supplyAsync(() -> {
            // CACHE_FILE is relative, so it is resolved under the platform config directory,
            // giving configDir/midelix/cache/aquamirae-keepsakes.json.
            var pathToCache = Fragmentum.INSTANCE.getPLATFORM().configDir().resolve(CACHE_FILE);
            try {
                // A missing cache is a normal case and returns null without a warning; read or
                // JSON syntax errors are logged and also return null.
                if (!Files.exists(pathToCache)) return null;
                return JsonParser.parseString(Files.readString(pathToCache));
            }
            catch (Exception exception) {
                Aquamirae.LOG.warn("Failed to read keepsakes cache at '{}'", pathToCache, exception);
                return null;
            }
        }, EXECUTOR);
    }

    private static CompletableFuture<Void> saveToCacheAsync(JsonElement json) {
        return CompletableFuture.runAsync(() -> {
            var pathToCache = Fragmentum.INSTANCE.getPLATFORM().configDir().resolve(CACHE_FILE);
            try {
                // Creates the cache directories on every write; writeString with no options
                // creates the file or truncates an existing one.
                Files.createDirectories(pathToCache.getParent());
                // toString gives compact JSON that loadFromCacheAsync reads back with JsonParser.
                Files.writeString(pathToCache, json.toString());
            }
            catch (IOException exception) {
                Aquamirae.LOG.warn("Failed to write keepsakes cache at '{}'", pathToCache, exception);
            }
        }, EXECUTOR);
    }

}
