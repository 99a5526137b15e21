package dev.midelix.aquamirae.common.entity;

import dev.midelix.aquamirae.TestGame;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;

/**
 * What the entity tests share: the test game's overworld and player, and a clean-up of what a
 * test put into the world.
 */
final class EntityTests {

    private EntityTests() {
    }

    static class_3218 level() {
        return TestGame.get().overworld();
    }

    static class_3222 player() {
        return TestGame.get().getPlayer();
    }

    /**
     * The sounds the client played while the action ran (and the game ticked once).
     */
    static List<String> soundsDuring(Runnable action) {
        // Sounds of earlier actions reach the client on the next tick; they are let through first.
        TestGame.tick(1);
        final var played = TestGame.get().getClient().getSoundManager().getPlayed();
        final var before = played.size();
        action.run();
        TestGame.tick(1);
        return played.subList(before, played.size()).stream().map(SoundInstance::getLocation).map(Object::toString).toList();
    }

    static List<class_1799> itemsAround(class_1297 entity, double range) {
        final var stacks = new ArrayList<class_1799>();
        for (final var item : level().method_18467(class_1542.class, entity.method_5829().method_1014(range)))
            if (item.method_5805()) stacks.add(item.method_6983());
        return stacks;
    }

    static void fill(int x0, int y0, int z0, int x1, int y1, int z1, net.minecraft.world.level.block.Block block) {
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++)
                    level().setBlockAndUpdate(new class_2338(x, y, z), block.defaultBlockState());
    }

    /**
     * Removes every entity but the players from the area and clears its blocks; the player gets
     * off what it rides, closes its menu, drops what it holds and goes back to survival, at full
     * health and without effects, where it started.
     */
    static void clear(class_238 area) {
        final var player = player();
        player.method_5848();
        player.method_7346();
        player.method_5814(0, level().method_8615(), 0);
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        player.method_6122(class_1268.field_5810, class_1799.field_8037);
        player.setGameMode(GameType.SURVIVAL);
        player.field_6250 = 0;
        player.field_6212 = 0;
        player.method_6033(player.method_6063());
        for (final var effect : List.copyOf(player.getActiveEffects())) player.removeEffect(effect.getMobEffect());
        for (final var entity : level().getAllEntities())
            if (!(entity instanceof class_3222) && area.contains(entity.position())) entity.method_31472();
        for (int x = (int) area.minX; x < area.maxX; x++)
            for (int y = (int) area.minY; y < area.maxY; y++)
                for (int z = (int) area.minZ; z < area.maxZ; z++)
                    level().setBlockAndUpdate(new class_2338(x, y, z), Blocks.AIR.defaultBlockState());
    }
}
