// Stand-in for Minecraft's PackSource under its intermediary name (ResourcePackSource).
package net.minecraft;

import net.minecraft.server.packs.repository.PackSource;

public class class_5352 extends PackSource {
    public static final class_5352 field_25348 = BUILT_IN;

    public class_5352(String name) {
        super(name);
    }
}
