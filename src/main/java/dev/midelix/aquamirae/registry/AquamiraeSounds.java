/*
 * Registers the mod's sound events under class_7924.field_41225, each built by
 * class_3414.method_47908 from the same id it is registered under, so the key and the event's own
 * id always match. Most fields keep the event returned by get() at class load; the ice maze loop
 * and the four music tracks stay Deferred, and AquamiraeMusic reads holder() from the music ones.
 */
package dev.midelix.aquamirae.registry;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.fragmentum.api.registry.Deferred;

import net.minecraft.class_3414;
import net.minecraft.class_7924;

public final class AquamiraeSounds {
    /**
     * The dotted name is the whole path; StartTest expects this one as aquamirae:event.earthquake
     * in the sound event registry.
     */
    public static final class_3414 EVENT_EARTHQUAKE = register("event.earthquake").get();
    public static final class_3414 EVENT_GLACIER_CRACK = register("event.glacier_crack").get();
    public static final class_3414 ENTITY_MAZE_MOTHER_MOAN = register("entity.maze_mother.moan").get();
    public static final class_3414 ENTITY_SCUTTLER_STEP = register("entity.scuttler.step").get();
    public static final class_3414 ENTITY_SCUTTLER_HURT = register("entity.scuttler.hurt").get();
    public static final class_3414 ENTITY_SCUTTLER_DEATH = register("entity.scuttler.death").get();
    public static final class_3414 ENTITY_SCUTTLER_UPSIDED = register("entity.scuttler.upsided").get();
    public static final class_3414 ENTITY_GENERIC_DEEP_AMBIENT = register("entity.generic_deep.ambient").get();
    public static final class_3414 ENTITY_GENERIC_DEEP_HURT = register("entity.generic_deep.hurt").get();
    public static final class_3414 ENTITY_GENERIC_DEEP_DEATH = register("entity.generic_deep.death").get();
    public static final class_3414 AMBIENT_BLIZZARD = register("ambient.blizzard").get();
    /**
     * Kept as a Deferred, like the music fields below, instead of being resolved with get().
     */
    public static final Deferred<class_3414> AMBIENT_ICE_MAZE_LOOP = register("ambient.ice_maze_loop");
    public static final class_3414 ITEM_SHELL_HORN_USE = register("item.shell_horn.use").get();
    /**
     * AquamiraeMusic wraps these four, through holder(), in memoized suppliers.
     */
    public static final Deferred<class_3414> MUSIC_TITLE_SCREEN_THEME = register("music.title_screen_theme");
    public static final Deferred<class_3414> MUSIC_ICE_MAZE_THEME = register("music.ice_maze_theme");
    public static final Deferred<class_3414> MUSIC_BLIZZARD_THEME = register("music.blizzard_theme");
    public static final Deferred<class_3414> MUSIC_FORSAKEN_DROWNAGE = register("music.forsaken_drownage");

    private static Deferred<class_3414> register(String name) {
        final var id = Aquamirae.id(name);
        return AquamiraeRegistries.REGISTRAR.register(class_7924.field_41225, id, () -> class_3414.method_47908(id));
    }

    public static void init() {

    }
}
