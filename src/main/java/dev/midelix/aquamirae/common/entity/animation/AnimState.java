package dev.midelix.aquamirae.common.entity.animation;

import dev.midelix.aquamirae.network.ClientboundAnimationPlayPayload;
import dev.midelix.aquamirae.network.ClientboundAnimationStopPayload;
import dev.midelix.fragmentum.api.network.FragmentumNetworking;
import dev.midelix.fragmentum.api.network.PacketPayload;

import net.minecraft.class_1297;
import net.minecraft.class_3218;

/**
 * One named animation of an entity, playing for a number of ticks. play and stop run on the
 * server and send the state to the players in the entity's level; localPlay and localStop change
 * it where it is read.
 */
public final class AnimState {
    private final String name;
    /**
     * The duration is not final: a play sets a new duration, and later plays keep it.
     */
    private int duration;
    private int tick;
    private boolean playing;

    public AnimState(String name, int duration) {
        this.name = name;
        this.duration = duration;
    }

    public void play(class_1297 entity) {
        // The local state changes before the message goes out, so this side reads the new state at
        // once.
        localPlay(0, duration);
        send(entity, new ClientboundAnimationPlayPayload(entity.method_5628(), name, 0, duration));
    }

    public void stop(class_1297 entity) {
        localStop();
        send(entity, new ClientboundAnimationStopPayload(entity.method_5628(), name));
    }

    private static void send(class_1297 entity, PacketPayload payload) {
        // Only a server level has players to send to; elsewhere the local change is all that
        // happens.
        if (!(entity.method_37908() instanceof class_3218 level)) return;
        for (final var player : level.method_18456())
            FragmentumNetworking.INSTANCE.sendTo(player, payload);
    }

    public void localPlay(int startTick, int duration) {
        this.tick = startTick;
        this.duration = duration;
        this.playing = true;
    }

    public void localStop() {
        this.playing = false;
        // Resetting the tick means a stopped state always reads tick 0.
        this.tick = 0;
    }

    /**
     * Advances a playing state by one tick; it stops on its own once its duration has passed.
     */
    public void tick() {
        if (!playing) return;
        // A duration of 10 reads ticks 0 to 9 while playing. A duration of 0 or less stops after
        // the first tick.
        if (++tick >= duration) localStop();
    }

    public String getName() {
        return name;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getTick() {
        return tick;
    }

    public int getDuration() {
        return duration;
    }
}
