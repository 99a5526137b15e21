/*
 * Declares every entity type and registers it through the mod's registrar. Living types go through
 * living, which registers the type and then stores its default attributes in DefaultAttributes
 * under the resolved type. Projectiles go straight to register and get no attributes. init loads
 * the entity definitions that the data-driven factories read when each entity is created, then
 * sets spawn placements for three of the types.
 */
package dev.midelix.aquamirae.registry;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.common.entity.AbyssalScyphoid;
import dev.midelix.aquamirae.common.entity.Anglerfish;
import dev.midelix.aquamirae.common.entity.CaptainCorneliaBoss;
import dev.midelix.aquamirae.common.entity.DataDrivenMonster;
import dev.midelix.aquamirae.common.entity.GoldenMoth;
import dev.midelix.aquamirae.common.entity.MazeMother;
import dev.midelix.aquamirae.common.entity.Scuttler;
import dev.midelix.aquamirae.common.entity.Shellback;
import dev.midelix.aquamirae.common.entity.projectile.AbyssalShard;
import dev.midelix.aquamirae.common.entity.projectile.MazeRose;
import dev.midelix.aquamirae.common.entity.projectile.TerribleChakram;
import dev.midelix.aquamirae.config.defs.EntityDefs;
import dev.midelix.fragmentum.api.registry.Deferred;

import java.util.function.Supplier;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1588;
import net.minecraft.class_2902;
import net.minecraft.class_7924;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;

/**
 * The mod's entity types. Each living type gets the default attributes of its kind (a mob's, or a
 * monster's), and the natural spawners get their spawn rules. Types no class of their own names
 * are data-driven monsters.
 */
public final class AquamiraeEntityTypes {
    /**
     * Each builder pairs a constructor with a class_1311 category and a size set by method_17687.
     * The last argument supplies the attribute builder: class_1308's for these types and
     * class_1588's for the monster kinds below.
     */
    public static final Deferred<class_1299<Scuttler>> SCUTTLER = living("scuttler",
            class_1299.class_1300.method_5903(Scuttler::new, class_1311.field_6303).method_17687(0.9F, 0.6F), class_1308::method_26828);
    public static final Deferred<class_1299<Shellback>> SHELLBACK = living("shellback",
            class_1299.class_1300.method_5903(Shellback::new, class_1311.field_6294).method_17687(2.2F, 1.8F), class_1308::method_26828);
    public static final Deferred<class_1299<GoldenMoth>> GOLDEN_MOTH = living("golden_moth",
            class_1299.class_1300.method_5903(GoldenMoth::new, class_1311.field_6294).method_17687(0.5F, 0.5F), class_1308::method_26828);
    /**
     * The factory creates an anonymous subclass of DataDrivenMonster and reads EntityDefs.MAW each
     * time an entity is built. The data-driven types share DataDrivenMonster's code and differ in
     * the definition they pass in.
     */
    public static final Deferred<class_1299<DataDrivenMonster>> MAW = living("maw",
            class_1299.class_1300.<DataDrivenMonster>method_5903((type, level) -> new DataDrivenMonster(type, level, EntityDefs.MAW) {}, class_1311.field_6302).method_17687(1.0F, 1.0F), class_1588::method_26918);
    public static final Deferred<class_1299<AbyssalScyphoid>> ABYSSAL_SCYPHOID = living("abyssal_scyphoid",
            class_1299.class_1300.method_5903(AbyssalScyphoid::new, class_1311.field_30092).method_17687(0.8F, 0.8F), class_1308::method_26828);
    public static final Deferred<class_1299<DataDrivenMonster>> SPINEFISH = living("spinefish",
            class_1299.class_1300.<DataDrivenMonster>method_5903((type, level) -> new DataDrivenMonster(type, level, EntityDefs.SPINEFISH) {}, class_1311.field_30092).method_17687(0.6F, 0.4F), class_1588::method_26918);
    public static final Deferred<class_1299<Anglerfish>> ANGLERFISH = living("anglerfish",
            class_1299.class_1300.method_5903(Anglerfish::new, class_1311.field_6302).method_17687(2.0F, 1.2F), class_1588::method_26918);
    public static final Deferred<class_1299<MazeMother>> MAZE_MOTHER = living("maze_mother",
            class_1299.class_1300.method_5903(MazeMother::new, class_1311.field_6302).method_17687(4.0F, 2.0F), class_1588::method_26918);
    public static final Deferred<class_1299<CaptainCorneliaBoss>> CAPTAIN_CORNELIA = living("captain_cornelia",
            class_1299.class_1300.method_5903(CaptainCorneliaBoss::new, class_1311.field_6302).method_17687(0.8F, 2.4F), class_1588::method_26918);
    public static final Deferred<class_1299<DataDrivenMonster>> EEL = living("eel",
            class_1299.class_1300.<DataDrivenMonster>method_5903((type, level) -> new DataDrivenMonster(type, level, EntityDefs.EEL) {}, class_1311.field_6302).method_17687(1.0F, 1.0F), class_1588::method_26918);
    public static final Deferred<class_1299<DataDrivenMonster>> TORTURED_SOUL = living("tortured_soul",
            class_1299.class_1300.<DataDrivenMonster>method_5903((type, level) -> new DataDrivenMonster(type, level, EntityDefs.TORTURED_SOUL) {}, class_1311.field_6302).method_17687(0.6F, 1.95F), class_1588::method_26918);
    /**
     * Projectiles call register directly, so DefaultAttributes gets nothing for them.
     */
    public static final Deferred<class_1299<TerribleChakram>> TERRIBLE_CHAKRAM = register("terrible_chakram",
            class_1299.class_1300.method_5903(TerribleChakram::new, class_1311.field_17715).method_17687(0.5F, 0.5F));
    public static final Deferred<class_1299<MazeRose>> MAZE_ROSE = register("maze_rose",
            class_1299.class_1300.method_5903(MazeRose::new, class_1311.field_17715).method_17687(0.5F, 0.5F));
    public static final Deferred<class_1299<AbyssalShard>> ABYSSAL_SHARD = register("abyssal_shard",
            class_1299.class_1300.method_5903(AbyssalShard::new, class_1311.field_17715).method_17687(0.25F, 0.25F));

    /**
     * method_5905 runs inside the supplier, so the builder is finished only when the registrar
     * asks for the type. The registry name is also its argument.
     */
    private static <T extends class_1297> Deferred<class_1299<T>> register(String name, class_1299.class_1300<T> builder) {
        return AquamiraeRegistries.REGISTRAR.register(class_7924.field_41266, Aquamirae.id(name), () -> builder.method_5905(name));
    }

    /**
     * Registers the type and its default attributes, as the loaders' attribute registration does.
     */
    private static <T extends class_1309> Deferred<class_1299<T>> living(String name, class_1299.class_1300<T> builder, Supplier<AttributeSupplier.Builder> attributes) {
        // DefaultAttributes.put needs the type object, not its Deferred. The type is therefore
        // resolved with get() right after registration, during class initialisation.
        final var type = register(name, builder);
        // attributes.get() is called once here, so each type gets one built attribute set.
        DefaultAttributes.put(type.get(), attributes.get().build());
        return type;
    }

    /**
     * Loads the entity config references too, so the server start refreshes them all.
     */
    public static void init() {
        // Calling init first initialises this class, so every type is already registered before
        // EntityDefs.init and the placements run.
        EntityDefs.init();
        // Only scuttler, anglerfish and abyssal scyphoid get placements here. Scuttler uses
        // class_1319.field_6318 and the other two use field_6317. All three share one heightmap
        // type, and each uses its own class's checkSpawnRules.
        class_1317.method_20637(SCUTTLER.get(), class_1317.class_1319.field_6318, class_2902.class_2903.field_13203, Scuttler::checkSpawnRules);
        class_1317.method_20637(ANGLERFISH.get(), class_1317.class_1319.field_6317, class_2902.class_2903.field_13203, Anglerfish::checkSpawnRules);
        class_1317.method_20637(ABYSSAL_SCYPHOID.get(), class_1317.class_1319.field_6317, class_2902.class_2903.field_13203, AbyssalScyphoid::checkSpawnRules);
    }
}
