// Stand-in for Minecraft's Commands under its intermediary name (CommandManager), with
// CommandSelection (class_5364).
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

import net.minecraft.commands.Commands;

public class class_2170 extends Commands {

    public class_2170(class_5364 selection, class_7157 context) {
        super(selection, context);
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String name) {
        return literal(name);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return argument(name, type);
    }

    public enum class_5364 {
        field_25419,
        field_25420,
        field_25421
    }
}
