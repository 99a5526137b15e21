// Stand-in for Minecraft's Minecraft (Mojang and SRG names): the client. It renders nothing; it
// holds the client player and level, the screen shown, the sound manager, and the tasks queued
// for the client thread, which run on its tick.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.class_1144;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;

public class Minecraft {
    private static class_310 instance;

    public class_746 player;
    public class_638 level;
    public Screen screen;
    private final class_1144 soundManager = new class_1144();
    private final ClientPacketListener connection = new ClientPacketListener(this);
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private boolean paused;

    protected Minecraft() {
        instance = (class_310) this;
    }

    public static class_310 getInstance() {
        return instance;
    }

    public class_1144 getSoundManager() {
        return soundManager;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 480, 270);
            System.out.println("[screen] " + screen.getClass().getSimpleName() + ": " + screen.getTitle().getString());
        }
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public boolean isPaused() {
        return paused;
    }

    public float getFrameTime() {
        return 1;
    }

    /**
     * One client tick: the tasks queued for the client thread, then the client level.
     */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        if (level != null) level.tick(() -> true);
    }

    public static class_310 m_91087_() {
        return getInstance();
    }

    public class_1144 m_91106_() {
        return getSoundManager();
    }

    public void m_91152_(Screen screen) {
        setScreen(screen);
    }
}
