// Stand-in for Minecraft's BuiltInRegistries under its intermediary name (Registries): the same
// registries, typed with the intermediary element names.
package net.minecraft;

import net.minecraft.core.registries.BuiltInRegistries;

@SuppressWarnings({"unchecked", "rawtypes"})
public class class_7923 extends BuiltInRegistries {
    public static final class_2378<class_1320> field_41190 = (class_2378) ATTRIBUTE;
    public static final class_2378<class_1299<?>> field_41177 = (class_2378) ENTITY_TYPE;
    public static final class_2378<class_1792> field_41178 = (class_2378) ITEM;
    public static final class_2378<class_3414> field_41172 = (class_2378) SOUND_EVENT;
}
