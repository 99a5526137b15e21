/*
 * Loads the keepsake repository in the background and serves random keepsake stacks from the
 * latest loaded snapshot. Each reload is chained after any pending one; it fetches JSON from
 * SOURCE, falls back to a cached copy under the config directory, and finally falls back to an
 * empty repository. A successful parse from the source also rewrites the cache. The repository's
 * values are copied into the volatile KEEPSAKES array, which generateRandom reads once per call,
 * so loot generation never waits on loading and sees either the old set or the new one.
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

import net.minecraft.core.HolderGetter;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public final class KeepsakeManager {

    private static final String SOURCE = "https://downloads.example/patreon/aquamirae-keepsakes.json";
    private static final Path CACHE_FILE = Path.of("midelix/cache/aquamirae-keepsakes.json");
    private static final Duration REQUEST_TIMEOUT = Duration.ofSeconds(30);
    /**
     * Daemon threads keep pending loads from holding the JVM open at shutdown; cached-pool threads
     * are created on demand and reused.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        final var thread = new Thread(runnable, "aquamirae-keepsake-loader");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * REQUEST_TIMEOUT bounds the connection, and HTTP callbacks run on the same executor.
     */
    private static final HttpClient HTTP_CLIENT = HttpClient.newBuilder()
            .connectTimeout(REQUEST_TIMEOUT)
            .executor(EXECUTOR)
            .build();

    private static volatile KeepsakeRepository REPOSITORY = KeepsakeRepository.EMPTY;
    /**
     * The whole array is swapped for a new one and never changed in place, so readers only need
     * one read of the reference.
     */
    private static volatile KeepsakeArmor[] KEEPSAKES = new KeepsakeArmor[0];
    /**
     * The tail of the reload chain; it starts completed so the first reload begins at once.
     */
    private static volatile CompletableFuture<Void> PENDING_RELOAD = CompletableFuture.completedFuture(null);

    public static ItemStack generateRandom(RandomSource randomSource, HolderGetter.Provider provider) {
        // The volatile is read once so a concurrent reload cannot change the length between the
        // check and the index.
        final var keepsakes = KEEPSAKES;
        if (keepsakes.length == 0) return ItemStack.EMPTY;
        return keepsakes[randomSource.nextInt(keepsakes.length)].generateRandom(randomSource, provider);
    }

    /**
     * Synchronized so two callers cannot chain onto the same PENDING_RELOAD and run loads in
     * parallel; each reload waits for the one before it.
     */
    public static synchronized CompletableFuture<Void> reload() {
        // exceptionally turns a failure of the previous load into null so it does not stop this
        // one from starting.
        final var next = PENDING_RELOAD.exceptionally(ignored -> null)
                .thenComposeAsync(ignored -> loadRepositoryAsync(), EXECUTOR)
                .thenAccept(it -> {
                    REPOSITORY = it;
                    // With an empty repository this yields a zero-length array, and generateRandom
                    // then returns EMPTY.
                    KEEPSAKES = it.keepsakes().values().toArray(new KeepsakeArmor[0]);
                }).exceptionally(it -> {
                    Aquamirae.LOG.error("Unexpected failure while reloading keepsakes", it);
                    return null;
                });
        PENDING_RELOAD = next;
        return next;
    }

    private static CompletableFuture<KeepsakeRepository> loadRepositoryAsync() {
        return fetchFromSourceAsync()
                .handle((json, throwable) -> {
                    if (throwable != null) {
                        Aquamirae.LOG.warn("Failed to load keepsakes from source '{}'", SOURCE, throwable);
                        return null;
                    }
                    return json;
                })
                .thenComposeAsync(json -> {
                    if (json != null) {
                        try {
                            final var repository = KeepsakeRepository.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow();
                            // The cache is written only after the source JSON parses, so
                            // unparsable data never overwrites it; the repository is returned once
                            // the write finishes, and a failed write is only logged.
                            return saveToCacheAsync(json).thenApply(ignored -> repository);
                        } catch (Exception exception) {
                            Aquamirae.LOG.warn("Failed to parse keepsakes from source '{}', will try cache", SOURCE, exception);
                        }
                    }
                    // Reached when the fetch failed or the fetched JSON did not parse.
                    return loadFromCacheRepositoryAsync();
                }, EXECUTOR);
    }

    private static CompletableFuture<KeepsakeRepository> loadFromCacheRepositoryAsync() {
        return loadFromCacheAsync().thenApply(json -> {
            if (json == null) {
                Aquamirae.LOG.warn("No keepsakes could be loaded from source or cache, using empty repository");
                return KeepsakeRepository.EMPTY;
            }
            try {
                return KeepsakeRepository.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow();
            } catch (Exception exception) {
                Aquamirae.LOG.warn("Failed to parse cached keepsakes, falling back to empty", exception);
                return KeepsakeRepository.EMPTY;
            }
        });
    }

    private static CompletableFuture<JsonElement> fetchFromSourceAsync() {
        if (isRemote(SOURCE)) {
            final var request = HttpRequest.newBuilder(URI.create(SOURCE))
                    .timeout(REQUEST_TIMEOUT)
                    .GET()
                    .build();
            return HTTP_CLIENT.sendAsync(request, HttpResponse.BodyHandlers.ofString())
                    .orTimeout(REQUEST_TIMEOUT.toMillis(), TimeUnit.MILLISECONDS)
                    .thenApply(response -> {
                        // Only status 200 is accepted; e.g. a 404 fails the future with an
                        // IOException.
                        if (response.statusCode() != 200) {
                            throw new CompletionException(new IOException("Unexpected HTTP status: " + response.statusCode()));
                        }
                        return JsonParser.parseString(response.body());
                    });
        }

        return CompletableFuture.supplyAsync(() -> {
            try {
                // A missing or unreadable file fails the future, and so does malformed JSON.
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
            // CACHE_FILE is relative and is resolved against the platform config directory on
            // every call.
            final var pathToCache = Fragmentum.INSTANCE.getPLATFORM().configDir().resolve(CACHE_FILE);
            try {
                // A missing cache is treated as normal and yields null without a warning; the
                // caller then logs and uses EMPTY.
                if (!Files.exists(pathToCache)) return null;
                return JsonParser.parseString(Files.readString(pathToCache));
            } catch (Exception exception) {
                Aquamirae.LOG.warn("Failed to read keepsakes cache at '{}'", pathToCache, exception);
                return null;
            }
        }, EXECUTOR);
    }

    private static CompletableFuture<Void> saveToCacheAsync(JsonElement json) {
        return CompletableFuture.runAsync(() -> {
            final var pathToCache = Fragmentum.INSTANCE.getPLATFORM().configDir().resolve(CACHE_FILE);
            try {
                // Parent directories are created first so the first write succeeds when no cache
                // folder exists yet.
                Files.createDirectories(pathToCache.getParent());
                // Overwrites any existing cache with the compact JSON text.
                Files.writeString(pathToCache, json.toString());
            } catch (IOException exception) {
                Aquamirae.LOG.warn("Failed to write keepsakes cache at '{}'", pathToCache, exception);
            }
        }, EXECUTOR);
    }

}
