// Stand-in for Minecraft's Minecraft (Mojang and SRG names): the client. It renders nothing; it
// holds the client player and level, the screen shown, the sound manager, the particle engine,
// the game, level and item renderers, and the tasks queued for the client thread. Each tick runs
// those tasks, ticks the level, the particles and the sounds, then renders one frame (runTick),
// so a frame lasts one tick.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.class_1144;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_702;
import net.minecraft.class_746;
import net.minecraft.class_757;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.ItemRenderer;

public class Minecraft {
    private static class_310 instance;

    public class_746 player;
    /**
     * player under its SRG name, kept equal to it.
     */
    public class_746 f_91074_;
    public class_638 level;
    public Screen screen;
    public final class_757 gameRenderer = new class_757(this);
    public final LevelRenderer levelRenderer = new LevelRenderer(this, new RenderBuffers());
    public final class_702 particleEngine = new class_702();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final class_1144 soundManager = new class_1144();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final ClientPacketListener connection = new ClientPacketListener(this);
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    protected Minecraft() {
        instance = (class_310) this;
    }

    public static class_310 getInstance() {
        return instance;
    }

    public class_1144 getSoundManager() {
        return soundManager;
    }

    public ItemRenderer getItemRenderer() {
        return itemRenderer;
    }

    public EntityModelSet getEntityModels() {
        return entityModels;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            // The size is a fixed 480 by 270 here, where the game passes its GUI-scaled window
            // size.
            screen.init(this, 480, 270);
            System.out.println("[screen] " + screen.getClass().getSimpleName() + ": " + screen.getTitle().getString());
        }
    }

    /**
     * Shows the level (the 1.20 form, with no reason); the level renderer draws it from now on.
     */
    public void setLevel(ClientLevel level) {
        this.level = (class_638) level;
        levelRenderer.setLevel(level);
    }

    /**
     * The player the client shows; the host sets it when the player joins.
     */
    public void setPlayer(class_746 player) {
        this.player = this.f_91074_ = player;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public boolean isPaused() {
        // This stub is never paused, unlike the game, which reports a paused single-player game.
        return false;
    }

    public float getFrameTime() {
        // This is fixed at 1, where the game gives the partial tick of the current frame.
        return 1;
    }

    /**
     * One client tick: the tasks queued for the client thread, the client level, the particles
     * and the sounds, then a frame.
     */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        if (level != null) level.tick(() -> true);
        levelRenderer.tick();
        particleEngine.tick();
        soundManager.tick();
        runTick(true);
    }

    /**
     * One frame: the game renderer renders the level.
     */
    public void runTick(boolean renderLevel) {
        gameRenderer.render(getFrameTime(), renderLevel);
    }

    public static class_310 m_91087_() {
        return getInstance();
    }

    public class_1144 m_91106_() {
        return getSoundManager();
    }
}
