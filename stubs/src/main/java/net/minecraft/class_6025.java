// Stand-in for Minecraft's OwnableEntity under its intermediary name (Tameable): an entity with
// an owner, in a level.
package net.minecraft;

import java.util.UUID;

public interface class_6025 {

    UUID method_6139();

    class_1924 method_48926();
}
