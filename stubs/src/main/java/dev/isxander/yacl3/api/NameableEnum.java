// Stand-in for YACL's NameableEnum: an enum that names its own constants on screen.
package dev.isxander.yacl3.api;

import net.minecraft.class_2561;

public interface NameableEnum {

    class_2561 getDisplayName();
}
