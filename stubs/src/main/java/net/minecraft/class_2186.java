// Stand-in for Minecraft's EntityArgument under its intermediary name (EntityArgumentType).
package net.minecraft;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;

public class class_2186 extends EntityArgument {

    public class_2186(boolean single, boolean playersOnly) {
        super(single, playersOnly);
    }

    public static class_2186 method_9309() {
        return entity();
    }

    public static class_2186 method_9305() {
        return player();
    }

    public static class_1297 method_9313(CommandContext<? extends CommandSourceStack> context, String name) throws CommandSyntaxException {
        return getEntity(context, name);
    }

    public static class_3222 method_9315(CommandContext<? extends CommandSourceStack> context, String name) throws CommandSyntaxException {
        return getPlayer(context, name);
    }
}
