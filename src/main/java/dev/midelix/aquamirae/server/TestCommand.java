/*
 * Registers debug commands under aquamirae. Three test subcommands each send a client payload to
 * one target player. A shipbreaker subcommand, which sits beside test rather than under it, starts
 * a ShipbreakerEvent on the server at that player's position. Every executor resolves its target
 * player first, before it sends or starts anything.
 */
package dev.midelix.aquamirae.server;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.midelix.aquamirae.network.ClientboundCameraShakePayload;
import dev.midelix.aquamirae.network.ClientboundTestPayload;
import dev.midelix.aquamirae.server.event.ShipbreakerEvent;
import dev.midelix.fragmentum.api.network.FragmentumNetworking;

import lombok.experimental.UtilityClass;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_7157;

@UtilityClass
public class TestCommand {

    /**
     * The aquamirae root is shared with AnimationCommand, and Brigadier merges the two subtrees.
     * floatArg(0.0F) sets a lower bound of zero, so a negative strength or duration fails parsing
     * before testCameraShake runs.
     */
    public void register(CommandDispatcher<class_2168> dispatcher, class_7157 access, class_2170.class_5364 env) {
        dispatcher.register(class_2170.method_9247("aquamirae")
                .requires(source -> source.method_9259(3))
                .then(class_2170.method_9247("test")
                        .then(class_2170.method_9247("earthquake")
                                .then(class_2170.method_9244("target", class_2186.method_9305()).executes(TestCommand::testEarthquake)))
                        .then(class_2170.method_9247("maze-mother-encounter")
                                .then(class_2170.method_9244("target", class_2186.method_9305()).executes(TestCommand::testMazeMotherEncounter)))
                        .then(class_2170.method_9247("camera-shake")
                                .then(class_2170.method_9244("target", class_2186.method_9305())
                                        .then(class_2170.method_9244("strength", FloatArgumentType.floatArg(0.0F))
                                                .then(class_2170.method_9244("duration", FloatArgumentType.floatArg(0.0F))
                                                        .executes(TestCommand::testCameraShake)))))
                )
                .then(class_2170.method_9247("shipbreaker")
                        .then(class_2170.method_9244("target", class_2186.method_9305()).executes(TestCommand::triggerShipbreaker))
                )
        );
    }

    /**
     * Sends the ClientboundTestPayload.EARTHQUAKE constant to the resolved player and returns
     * SINGLE_SUCCESS, which is 1.
     */
    private int testEarthquake(CommandContext<class_2168> command) throws CommandSyntaxException {
        var player = class_2186.method_9315(command, "target");
        FragmentumNetworking.INSTANCE.sendTo(player, ClientboundTestPayload.EARTHQUAKE);
        return Command.SINGLE_SUCCESS;
    }

    /**
     * Follows the same flow as testEarthquake, but with the MAZE_MOTHER_ENCOUNTER constant.
     */
    private int testMazeMotherEncounter(CommandContext<class_2168> command) throws CommandSyntaxException {
        var player = class_2186.method_9315(command, "target");
        FragmentumNetworking.INSTANCE.sendTo(player, ClientboundTestPayload.MAZE_MOTHER_ENCOUNTER);
        return Command.SINGLE_SUCCESS;
    }

    private int testCameraShake(CommandContext<class_2168> command) throws CommandSyntaxException {
        var player = class_2186.method_9315(command, "target");
        var strength = FloatArgumentType.getFloat(command, "strength");
        var duration = FloatArgumentType.getFloat(command, "duration");
        FragmentumNetworking.INSTANCE.sendTo(player, new ClientboundCameraShakePayload(strength, duration));
        return Command.SINGLE_SUCCESS;
    }

    private int triggerShipbreaker(CommandContext<class_2168> command) throws CommandSyntaxException {
        var player = class_2186.method_9315(command, "target");
        // Returns 0 without starting anything when the player's method_37908 result is not a
        // class_3218, because ShipbreakerEvent.trigger takes that type.
        if (!(player.method_37908() instanceof class_3218 world))
            return 0;
        // Starts the event at the position given by the player's method_19538. The id of the
        // returned event is echoed back to the command source.
        var event = ShipbreakerEvent.trigger(world, player.method_19538());
        // The feedback text is built inside a supplier, so method_9226 controls when the
        // concatenation runs and event.id is read.
        command.getSource().method_9226(
                () -> class_2561.method_43470("Shipbreaker event " + event.id + " started at " + player.method_5477().getString()),
                true);
        return Command.SINGLE_SUCCESS;
    }

}
