// Stand-in for Minecraft's ServerPlayer (Mojang and SRG names): a player on the server, with its
// connection to the client and its advancement triggers.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends class_1657 {
    public ServerGamePacketListenerImpl connection;
    private GameType gameType = GameType.SURVIVAL;
    private final List<class_2960> triggeredCriteria = new ArrayList<>();
    private final List<Component> receivedMessages = new ArrayList<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(EntityType.PLAYER, level, name);
    }

    @Override
    public GameType gameType() {
        return gameType;
    }

    public void setGameMode(GameType gameType) {
        this.gameType = gameType;
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    public ServerLevel m_284548_() {
        return serverLevel();
    }

    /**
     * Shows a message in the player's chat; the stand-in prints it and keeps it.
     */
    public void sendSystemMessage(Component message) {
        receivedMessages.add(message);
        System.out.println("[chat] " + message.getString());
    }

    public List<Component> getReceivedMessages() {
        return receivedMessages;
    }

    /**
     * The criterion triggers fired for this player, in order; what the advancements read.
     */
    public List<class_2960> getTriggeredCriteria() {
        return triggeredCriteria;
    }

    /**
     * Copies what survives a respawn from the player that died.
     */
    public void restoreFrom(ServerPlayer that, boolean keepEverything) {
    }
}
