/*
 * Registers the mod's blocks into the block registry through the shared registrar. Most blocks use
 * a no-argument constructor, while wisteria niveis and the two pouches get properties built here.
 */
package dev.midelix.aquamirae.registry;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.common.block.GoldenMothJarBlock;
import dev.midelix.aquamirae.common.block.LuminescentBubbleBlock;
import dev.midelix.aquamirae.common.block.LuminescentLampBlock;
import dev.midelix.aquamirae.common.block.OxyheliumBlock;
import dev.midelix.aquamirae.common.block.StashBlock;
import dev.midelix.aquamirae.common.block.WisteriaNiveisBlock;
import dev.midelix.fragmentum.api.registry.Deferred;

import java.util.function.Supplier;

import net.minecraft.class_2248;
import net.minecraft.class_2498;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7924;

public final class AquamiraeBlocks {
    public static final Deferred<OxyheliumBlock> OXYHELIUM = register("oxyhelium", OxyheliumBlock::new);
    public static final Deferred<LuminescentBubbleBlock> LUMINESCENT_BUBBLE = register("luminescent_bubble", LuminescentBubbleBlock::new);
    public static final Deferred<LuminescentLampBlock> LUMINESCENT_LAMP = register("luminescent_lamp", LuminescentLampBlock::new);
    public static final Deferred<GoldenMothJarBlock> GOLDEN_MOTH_JAR = register("golden_moth_jar", GoldenMothJarBlock::new);
    public static final Deferred<WisteriaNiveisBlock> WISTERIA_NIVEIS = register("wisteria_niveis", () -> new WisteriaNiveisBlock(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16019).method_9626(class_2498.field_11528).method_9634()));
    /**
     * The pirate and treasure pouches are both StashBlock with identical properties. Only their
     * registry names tell them apart.
     */
    public static final Deferred<StashBlock> PIRATE_POUCH = register("pirate_pouch", () -> new StashBlock(pouch()));
    public static final Deferred<StashBlock> TREASURE_POUCH = register("treasure_pouch", () -> new StashBlock(pouch()));

    /**
     * Builds a new properties object on each call, so the two pouches never share one builder.
     */
    private static class_4970.class_2251 pouch() {
        return class_4970.class_2251.method_9637().method_31710(class_3620.field_15994).method_9626(class_2498.field_11537).method_9629(0.5F, 0.5F).method_22488();
    }

    /**
     * The supplier is passed on unchanged, so each block is constructed only when the registrar
     * calls it.
     */
    private static <T extends class_2248> Deferred<T> register(String name, Supplier<T> block) {
        return AquamiraeRegistries.REGISTRAR.register(class_7924.field_41254, Aquamirae.id(name), block);
    }

    /**
     * Calling this forces class initialisation, which performs every registration above.
     */
    public static void init() {

    }
}
