/*
 * Registers the command aquamirae animation <target> play|stop <name>, which looks up a named
 * animation state on the target and plays or stops it. register builds the command tree, and the
 * two executors share the same lookup, differing only in their final call. Lombok's @UtilityClass
 * makes every method static, which the AnimationCommand:: method references in register depend on.
 */
package dev.midelix.aquamirae.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.midelix.aquamirae.common.entity.animation.IAnimatable;

import lombok.experimental.UtilityClass;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_7157;

@UtilityClass
public class AnimationCommand {

    /**
     * TestCommand also registers the aquamirae literal, and Brigadier merges the children of nodes
     * with the same name, so both subtrees end up under one root. The requires check gates every
     * subcommand on method_9259(3).
     */
    public void register(CommandDispatcher<class_2168> dispatcher, class_7157 access, class_2170.class_5364 env) {
        dispatcher.register(class_2170.method_9247("aquamirae")
                .requires(s -> s.method_9259(3))
                .then(class_2170.method_9247("animation")
                        .then(class_2170.method_9244("target", class_2186.method_9309())
                                .then(class_2170.method_9247("play")
                                        .then(class_2170.method_9244("name", StringArgumentType.word())
                                                .executes(AnimationCommand::playAnimation))
                                )
                                .then(class_2170.method_9247("stop")
                                        .then(class_2170.method_9244("name", StringArgumentType.word())
                                                .executes(AnimationCommand::stopAnimation))
                                ))
                ));
    }

    /**
     * Returns 0 and does nothing when the target is not an IAnimatable or when its controller
     * finds no state for name. For example, play idle on an entity that has no state named idle
     * yields 0. Otherwise it passes the target itself to play and returns 1.
     */
    private int playAnimation(CommandContext<class_2168> command) throws CommandSyntaxException {
        var target = class_2186.method_9313(command, "target");
        var name = StringArgumentType.getString(command, "name");

        if (!(target instanceof IAnimatable animatable)) return 0;
        var state = animatable.getAnimationController().find(name);
        if (state.isEmpty()) return 0;

        state.get().play(target);
        return 1;
    }

    /**
     * Mirrors playAnimation, with the same two early returns of 0, but ends by calling stop on the
     * found state.
     */
    private int stopAnimation(CommandContext<class_2168> command) throws CommandSyntaxException {
        var target = class_2186.method_9313(command, "target");
        var name = StringArgumentType.getString(command, "name");

        if (!(target instanceof IAnimatable animatable)) return 0;
        var state = animatable.getAnimationController().find(name);
        if (state.isEmpty()) return 0;

        state.get().stop(target);
        return 1;
    }
}
