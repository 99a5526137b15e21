// Stand-in for Minecraft's ServerPlayer under its intermediary name (ServerPlayerEntity). The
// game calls restoreFrom and die by their Mojang names; here they run through the intermediary
// ones, which the mod's mixins target.
package net.minecraft;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class class_3222 extends ServerPlayer {

    public class_3222(MinecraftServer server, ServerLevel level, String name) {
        super(server, level, name);
    }

    @Override
    public void restoreFrom(ServerPlayer that, boolean keepEverything) {
        method_14203((class_3222) that, keepEverything);
    }

    public void method_14203(class_3222 that, boolean keepEverything) {
        super.restoreFrom(that, keepEverything);
    }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
    }

    public class_3218 method_51469() {
        return (class_3218) serverLevel();
    }
}
