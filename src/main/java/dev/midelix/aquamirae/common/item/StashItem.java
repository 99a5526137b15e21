/*
 * Turns a placeable block item into a consumable stash. On the server, use plays the configured
 * sound and rolls a loot table derived from the item's registry id. It hands each rolled stack to
 * the player and consumes one item unless field_7477 is set. generateLoot is public and static, so
 * other code can roll a stash table for a player and receive the stacks through its own consumer.
 */
package dev.midelix.aquamirae.common.item;

import dev.midelix.aquamirae.common.block.StashBlock;
import dev.midelix.fragmentum.api.registry.Deferred;

import java.util.function.Consumer;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_173;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_8567;

public class StashItem extends class_1747 {

    private final class_3414 openSound;

    public StashItem(Deferred<? extends StashBlock> block, class_3414 openSound, class_1792.class_1793 properties) {
        super(block.get(), properties);
        this.openSound = openSound;
    }

    /**
     * Prepends "stashes/" to the path of the item's registry key, so an item mod:foo maps to
     * mod:stashes/foo; the stack argument is not consulted.
     */
    public class_2960 getLootTableId(class_1799 stack) {
        return this.method_40131().method_40237().method_29177().method_45138("stashes/");
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 usedHand) {
        var stack = player.method_5998(usedHand);
        // The 10-tick cooldown and the arm swing run on both sides, so the client shows them
        // without waiting for the server.
        player.method_7357().method_7906(this, 10);
        player.method_6104(usedHand);
        if (!level.method_8608()) {
            level.method_43129(null, player, openSound, class_3419.field_15248, 1.0F, 1.0F);
            generateLoot(getLootTableId(stack), player, loot -> {
                // A stack that method_7270 does not accept is dropped at the player instead of
                // being lost.
                if (player.method_7270(loot)) return;
                player.method_7328(loot, true);
            });
            if (!player.method_31549().field_7477) stack.method_7934(1);
        }
        return class_1271.method_22428(stack);
    }

    public static void generateLoot(class_2960 lootTableId, class_1657 player, Consumer<class_1799> consumer) {
        // Does nothing unless the player is in a class_3218 level. The loot parameters carry the
        // player as entity and their position as origin, built for context type
        // class_173.field_16235.
        if (player.method_37908() instanceof class_3218 serverLevel) {
            var lootTable = serverLevel.method_8503().method_3857().getLootTable(lootTableId);
            var params = new class_8567.class_8568(serverLevel)
                    .method_51874(class_181.field_1226, player)
                    .method_51874(class_181.field_24424, player.method_19538())
                    .method_51875(class_173.field_16235);
            lootTable.method_51882(params, consumer);
        }
    }
}
