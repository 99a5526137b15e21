// Stand-in for Minecraft's Camera under its intermediary name.
package net.minecraft;

import net.minecraft.client.Camera;

public class class_4184 extends Camera {

    public class_1297 method_19331() {
        return getEntity();
    }

    public class_243 method_19326() {
        return getPosition();
    }

    public class_2338 method_19328() {
        return getBlockPosition();
    }
}
