// Stand-in for Minecraft's ClientLevel under its intermediary name (ClientWorld).
package net.minecraft;

import java.util.function.BooleanSupplier;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.Level;

public class class_638 extends ClientLevel {

    public class_638(Level serverLevel) {
        super(serverLevel);
    }

    @Override
    public void tick(BooleanSupplier hasTimeLeft) {
        method_8441(hasTimeLeft);
    }

    public void method_8441(BooleanSupplier hasTimeLeft) {
        super.tick(hasTimeLeft);
    }
}
