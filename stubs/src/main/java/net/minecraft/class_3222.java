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
        if (target != null && target != this) method_7324(target);
    }
}
