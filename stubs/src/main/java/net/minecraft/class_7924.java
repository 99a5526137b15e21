// Stand-in for Minecraft's Registries under its intermediary name (RegistryKeys): the same keys,
// typed with the intermediary element names.
package net.minecraft;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

@SuppressWarnings({"unchecked", "rawtypes"})
public class class_7924 extends Registries {
    public static final class_5321<class_2378<class_1320>> field_41251 = (class_5321) ATTRIBUTE;
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = (class_5321) ENTITY_TYPE;
    public static final class_5321<class_2378<class_1792>> field_41197 = (class_5321) ITEM;
    public static final class_5321<class_2378<class_3414>> field_41225 = (class_5321) SOUND_EVENT;
    public static final class_5321<class_2378<class_2396<?>>> field_41210 = (class_5321) PARTICLE_TYPE;
    public static final class_5321<class_2378<class_1291>> field_41208 = (class_5321) MOB_EFFECT;
    public static final class_5321<class_2378<class_9331<?>>> field_49658 = (class_5321) DATA_COMPONENT_TYPE;
    public static final class_5321<class_2378<class_8110>> field_42534 = (class_5321) DAMAGE_TYPE;
    public static final class_5321<class_2378<class_1937>> field_41223 = (class_5321) DIMENSION;
    public static final class_5321<class_2378<class_1959>> field_41236 = (class_5321) BIOME;
    public static final class_5321<class_2378<class_6796>> field_41245 = (class_5321) PLACED_FEATURE;
    public static final class_5321<class_2378<class_2248>> field_41254 = (class_5321) BLOCK;
    public static final class_5321<class_2378<class_9793>> field_52176 = (class_5321) ResourceKey.createRegistryKey(new ResourceLocation("jukebox_song"));
}
