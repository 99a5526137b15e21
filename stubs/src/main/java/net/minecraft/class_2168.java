// Stand-in for Minecraft's CommandSourceStack under its intermediary name (ServerCommandSource).
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class class_2168 extends CommandSourceStack {

    public class_2168(MinecraftServer server, class_3218 level, class_243 position, class_1297 entity, int permissionLevel, Consumer<Component> output) {
        super(server, level, position, entity, permissionLevel, output);
    }

    public boolean method_9259(int level) {
        return hasPermission(level);
    }

    public void method_9226(Supplier<Component> message, boolean broadcastToAdmins) {
        sendSuccess(message, broadcastToAdmins);
    }
}
