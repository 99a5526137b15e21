package dev.midelix.aquamirae;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import launch.ForgeStart;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * The game the tests share, started once as the Forge start does: the mod loaded by the Forge
 * stand-in, then a single-player game with one player, "Dev"; and what the tests do in it.
 */
public final class TestGame {
    /**
     * Started once and shared by all tests. It is never stopped here.
     */
    private static IntegratedServer server;
    /**
     * Numbers the joined players, so names run Player1, Player2 and so on and never repeat.
     */
    private static int joins;

    /**
     * Synchronized so that tests calling at the same time start a single game.
     */
    public static synchronized IntegratedServer get() {
        if (server == null) {
            server = ForgeStart.start();
        }
        return server;
    }

    public static class_3218 level() {
        return get().overworld();
    }

    public static class_3222 player() {
        return get().getPlayer();
    }

    /**
     * Another player joined to the overworld at the given position, with no client; it leaves at
     * the next clear.
     */
    public static class_3222 joinPlayer(double x, double y, double z) {
        final var player = new class_3222(get(), level(), "Player" + ++joins);
        // Built with null, since this player has no client.
        player.connection = new ServerGamePacketListenerImpl(null);
        player.setPos(x, y, z);
        level().addFreshEntity(player);
        return player;
    }

    /**
     * Spawns the entity as a spawn egg does, then sets it at the exact position.
     */
    public static <T extends class_1297> T spawn(class_1299<T> type, double x, double y, double z) {
        final var entity = type.spawn(level(), class_2338.method_49637(x, y, z), class_3730.field_16471);
        entity.method_5814(x, y, z);
        return entity;
    }

    /**
     * The health the victim lost to one hit of the given damage by the attacker.
     */
    public static float hit(LivingEntity attacker, LivingEntity victim, float damage) {
        // The result is health lost, so anything that reduces or blocks the hit shows here. Zero
        // means no health was lost.
        final var before = victim.getHealth();
        victim.hurt(victim.damageSources().mobAttack(attacker), damage);
        return before - victim.getHealth();
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) get().tickGame();
    }

    public static Holder.Reference<Biome> biome(String name) {
        return get().registryAccess().registryOrThrow(Registries.BIOME).getHolderOrThrow(ResourceKey.create(Registries.BIOME, new ResourceLocation(name)));
    }

    /**
     * The sounds the client played while the action ran (and the game ticked once).
     */
    public static List<String> soundsDuring(Runnable action) {
        // Sounds of earlier actions reach the client on the next tick; they are let through first.
        tick(1);
        final var played = get().getClient().getSoundManager().getPlayed();
        // Only sounds added after this size are returned. The played list itself is never trimmed.
        final var before = played.size();
        action.run();
        tick(1);
        // toList copies the view, so later sounds don't change the returned list.
        return played.subList(before, played.size()).stream().map(SoundInstance::getLocation).map(Object::toString).toList();
    }

    public static String lastMessage() {
        final var messages = player().getReceivedMessages();
        // Throws when Dev has received no message yet.
        return messages.get(messages.size() - 1).getString();
    }

    /**
     * The lines of the stack's tooltip, as Dev sees them.
     */
    public static List<String> tooltip(class_1799 stack) {
        // Only the player is passed. The other two arguments are null.
        return stack.method_7950(null, player(), null).stream().map(class_2561::getString).toList();
    }

    /**
     * The stack's tooltip image, drawn.
     */
    public static GuiGraphics tooltipImage(class_1799 stack) {
        final var tooltip = ClientTooltipComponent.create((TooltipComponent) stack.method_32347().orElseThrow());
        final var font = new Font();
        final var graphics = new GuiGraphics();
        tooltip.getWidth(font);
        tooltip.renderImage(font, 0, 0, graphics);
        return graphics;
    }

    /**
     * The stack dropped in the overworld at the position, as the game drops one.
     */
    public static ItemEntity drop(class_1799 stack, double x, double y, double z) {
        final var item = new ItemEntity(level(), x, y, z, stack);
        level().addFreshEntity(item);
        return item;
    }

    public static List<class_1799> itemsAround(class_1297 entity, double range) {
        final var stacks = new ArrayList<class_1799>();
        for (final var item : level().method_18467(class_1542.class, entity.method_5829().method_1014(range)))
            if (item.method_5805()) stacks.add(item.method_6983());
        return stacks;
    }

    public static void fill(int x0, int y0, int z0, int x1, int y1, int z1, Block block) {
        // Both corners are included, so fill(0, 0, 0, 1, 1, 1, block) sets 8 blocks.
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++)
                    level().setBlockAndUpdate(new class_2338(x, y, z), block.defaultBlockState());
    }

    /**
     * The other players leave the overworld; Dev gets off what it rides, closes its menu, empties its hands,
     * armor slots and inventory and goes back to survival, fed, breathing and at full health, without effects,
     * where it started.
     */
    public static void clear() {
        final var player = player();
        player.method_5848();
        player.method_7346();
        player.method_48105(level(), 0, level().method_8615(), 0, Set.of(), 0, 0);
        for (final var slot : EquipmentSlot.values()) player.setItemSlot(slot, class_1799.field_8037);
        // Only the main item list is emptied here. Hands and armor were cleared through the
        // equipment slots above.
        player.getInventory().items.replaceAll(stack -> class_1799.field_8037);
        player.setGameMode(GameType.SURVIVAL);
        player.field_6250 = 0;
        player.field_6212 = 0;
        player.method_6033(player.method_6063());
        player.method_7344().method_7580(20);
        player.method_5855(300);
        // Copied because removing an effect changes the active effects.
        for (final var effect : List.copyOf(player.getActiveEffects())) player.removeEffect(effect.getMobEffect());
        // Copied because removing a player changes the player list. The other players leave only
        // after Dev is reset.
        for (final var other : List.copyOf(level().players())) if (other != player) other.method_31472();
    }

    /**
     * Clears as above, and removes every entity but Dev and every block from the area.
     */
    public static void clear(class_238 area) {
        clear();
        for (final var entity : level().getAllEntities())
            if (entity != player() && area.contains(entity.position())) entity.method_31472();
        // Copied because setBlock changes placedBlocks. Only blocks recorded there are cleared.
        for (final var pos : List.copyOf(level().placedBlocks().keySet()))
            if (area.contains(pos.getX(), pos.getY(), pos.getZ())) level().setBlock(pos, Blocks.AIR.defaultBlockState(), 2);
    }
}
