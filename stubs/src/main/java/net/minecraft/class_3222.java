// Stand-in for Minecraft's ServerPlayer under its intermediary name (ServerPlayerEntity). The
// game calls restoreFrom and die by their Mojang names; here they run through the intermediary
// ones, which the mod's mixins target.
package net.minecraft;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class class_3222 extends ServerPlayer {

    public class_3222(MinecraftServer server, ServerLevel level, String name) {
        super(server, level, name);
    }

    @Override
    public void restoreFrom(ServerPlayer that, boolean keepEverything) {
        method_14203((class_3222) that, keepEverything);
    }

    public void method_14203(class_3222 that, boolean keepEverything) {
        super.restoreFrom(that, keepEverything);
    }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
    }

    public class_3218 method_51469() {
        return (class_3218) serverLevel();
    }

    /**
     * Moves the player to a position of a level; into another level, it leaves its own and
     * joins that one.
     */
    public boolean method_48105(class_3218 level, double x, double y, double z, java.util.Set<?> relatives, float yRot, float xRot) {
        if (level != level()) {
            level().removeEntity(this);
            level.addFreshEntity(this);
        }
        // relatives is never read here, so x, y, z and the angles are always absolute. In
        // Minecraft each flag in the set makes that value relative to the player's current one.
        method_5808(x, y, z, yRot, xRot);
        return true;
    }

    /**
     * What the server does with the client's use-item packet: unless the item cools down, the
     * item in the hand is used, and the stack it leaves goes back into the hand.
     */
    public class_1269 handleUseItem(class_1268 hand) {
        final var stack = method_5998(hand);
        if (stack.isEmpty() || method_7357().method_7904(stack.getItem())) return class_1269.field_5811;
        final var result = stack.getItem().use(level(), this, net.minecraft.world.InteractionHand.of(hand));
        method_6122(hand, (class_1799) result.getObject());
        return result.getResult();
    }

    /**
     * What the server does with the client's use-item-on-block packet: the block is used; if that
     * takes nothing, the item in the hand is used on it (a block item places its block, in the
     * block aimed at when that is air or water, else against the face aimed at).
     */
    public class_1269 handleUseItemOn(class_1268 hand, class_3965 hit) {
        final var level = method_51469();
        final var pos = hit.method_17777();
        final var state = level.method_8320(pos);
        // Here the block is used even while the player sneaks. In Minecraft, sneaking with an item
        // in either hand skips the block and goes straight to the item.
        final var result = state.getBlock().method_55766(state, level, pos, this, hit);
        if (result.method_23665()) return result;
        final var stack = method_5998(hand);
        if (stack.isEmpty() || method_7357().method_7904(stack.getItem())) return result;
        final var replaceable = state.method_26215() || state.method_27852(net.minecraft.world.level.block.Blocks.WATER);
        return stack.method_7909().method_7884(new class_1750(this, stack, replaceable ? pos : hit.method_17780().step(pos)));
    }

    /**
     * The player starts breaking the block (left-click): the block learns it is attacked.
     */
    public void handleBlockAttack(class_2338 pos) {
        final var state = method_51469().method_8320(pos);
        state.getBlock().method_9606(state, method_51469(), pos, this);
    }

    private int containerCounter;

    /**
     * Opens a menu for the player: the server keeps it, and the client shows its screen.
     */
    public java.util.OptionalInt method_17355(class_3908 provider) {
        if (provider == null) return java.util.OptionalInt.empty();
        if (field_7512 != null) method_7346();
        containerCounter = containerCounter % 100 + 1;
        final var menu = provider.createMenu(containerCounter, method_31548(), this);
        if (menu == null) return java.util.OptionalInt.empty();
        field_7512 = menu;
        connection.send(new net.minecraft.network.protocol.game.ClientboundOpenScreenPacket(menu.field_7763, provider.method_5476()));
        return java.util.OptionalInt.of(menu.field_7763);
    }

    /**
     * What the server does with the client's interact packet: the entity of that id in the
     * player's level, or the part of one (method_31424), is used (right-click) or attacked.
     */
    public class_1269 handleInteract(int entityId, class_1268 hand) {
        final var target = method_51469().method_31424(entityId);
        return target == null ? class_1269.field_5811 : method_7287(target, hand);
    }

    public void handleAttack(int entityId) {
        final var target = method_51469().method_31424(entityId);
        // Attacking oneself is dropped quietly here, while Minecraft's server disconnects the
        // player for it.
        if (target != null && target != this) method_7324(target);
    }
}
