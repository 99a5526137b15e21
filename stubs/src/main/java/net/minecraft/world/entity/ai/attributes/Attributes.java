// Stand-in for Minecraft's Attributes (Mojang and SRG names): the vanilla attributes, registered
// under their 1.20.1 ids. The Mojang names hold registry holders, as in 1.21; the SRG names the
// attributes, as in 1.20.1.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.class_1320;
import net.minecraft.class_6880;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Attributes {
    /**
     * Only these eight of the game's attributes exist in this stub.
     */
    public static final class_6880<Attribute> MAX_HEALTH = register("generic.max_health", 20, 1, 1024);
    public static final class_6880<Attribute> FOLLOW_RANGE = register("generic.follow_range", 32, 0, 2048);
    public static final class_6880<Attribute> KNOCKBACK_RESISTANCE = register("generic.knockback_resistance", 0, 0, 1);
    public static final class_6880<Attribute> MOVEMENT_SPEED = register("generic.movement_speed", 0.7, 0, 1024);
    public static final class_6880<Attribute> ATTACK_DAMAGE = register("generic.attack_damage", 2, 0, 2048);
    public static final class_6880<Attribute> ATTACK_SPEED = register("generic.attack_speed", 4, 0, 1024);
    public static final class_6880<Attribute> ARMOR = register("generic.armor", 0, 0, 30);
    public static final class_6880<Attribute> ARMOR_TOUGHNESS = register("generic.armor_toughness", 0, 0, 20);

    public static final Attribute f_22281_ = ATTACK_DAMAGE.value();
    public static final Attribute f_22283_ = ATTACK_SPEED.value();

    /**
     * None is marked as synced to clients here, while the game marks several of these as syncable.
     */
    private static class_6880<Attribute> register(String id, double defaultValue, double min, double max) {
        return Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, new ResourceLocation(id),
                new class_1320("attribute.name." + id, defaultValue, min, max));
    }

    public static void bootstrap() {
    }
}
