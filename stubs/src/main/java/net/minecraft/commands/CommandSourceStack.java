// Stand-in for Minecraft's CommandSourceStack (Mojang and SRG names): who runs a command, where,
// with which permission level, and where its feedback goes.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final class_3218 level;
    private final class_243 position;
    private final class_1297 entity;
    private final int permissionLevel;
    private final Consumer<Component> output;

    public CommandSourceStack(MinecraftServer server, class_3218 level, class_243 position, class_1297 entity, int permissionLevel, Consumer<Component> output) {
        this.server = server;
        this.level = level;
        this.position = position;
        this.entity = entity;
        this.permissionLevel = permissionLevel;
        this.output = output;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public class_3218 getLevel() {
        return level;
    }

    public class_243 getPosition() {
        return position;
    }

    public class_1297 getEntity() {
        return entity;
    }

    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    /**
     * The broadcastToAdmins flag is ignored in this stub, while Minecraft also relays such
     * feedback to operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        output.accept(message.get());
    }

    /**
     * Prefixes the text here; Minecraft sends the failure styled red.
     */
    public void sendFailure(Component message) {
        output.accept(Component.literal("[error] " + message.getString()));
    }
}
