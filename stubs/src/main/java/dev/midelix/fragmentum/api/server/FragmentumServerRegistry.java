// Stand-in for the fragmentum library's FragmentumServerRegistry: hands the mod's command
// registrations to the game, which calls them when it builds its command dispatcher.
package dev.midelix.fragmentum.api.server;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_7157;
import net.minecraft.commands.Commands;

public final class FragmentumServerRegistry {
    public static final FragmentumServerRegistry INSTANCE = new FragmentumServerRegistry();

    private FragmentumServerRegistry() {
    }

    public void registerCommand(CommandRegistration registration) {
        Commands.REGISTRATION_EVENT.add(registration::register);
    }

    @FunctionalInterface
    public interface CommandRegistration {
        void register(CommandDispatcher<class_2168> dispatcher, class_7157 context, class_2170.class_5364 selection);
    }
}
