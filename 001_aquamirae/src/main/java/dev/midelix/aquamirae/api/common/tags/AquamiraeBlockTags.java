/*
 * Block tag keys that code can test blocks against; each constant is built once, at class
 * initialisation, by create.
 */
package dev.midelix.aquamirae.api.common.tags;

import dev.midelix.aquamirae.Aquamirae;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public final class AquamiraeBlockTags {

    public static final TagKey<Block> MAZE_MOTHER_BREAKABLES = create("maze_mother_breakables");
    public static final TagKey<Block> SCUTTLER_SPAWNABLE_ON = create("scuttler_spawnable_on");
    public static final TagKey<Block> EEL_DIGGABLE_ON = create("eel_diggable_on");

    /**
     * Wraps Aquamirae.id(path) in a TagKey for blocks; the path is the tag name, for example
     * maze_mother_breakables.
     */
    private static TagKey<Block> create(String path) {
        return TagKey.m_203882_(Registries.f_256747_, Aquamirae.id(path));
    }

}
