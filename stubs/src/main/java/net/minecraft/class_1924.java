// Stand-in for Minecraft's EntityGetter under its intermediary name (EntityView): the entities of
// a level.
package net.minecraft;

import java.util.List;

public interface class_1924 {

    <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box);
}
