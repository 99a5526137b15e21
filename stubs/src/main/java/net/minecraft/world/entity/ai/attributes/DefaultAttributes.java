// Stand-in for Minecraft's DefaultAttributes (Mojang and SRG names): the attributes of each
// living entity type, as the game and the loaders' attribute events give them.
package net.minecraft.world.entity.ai.attributes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new LinkedHashMap<>();

    static {
        // The game's player also gets movement speed 0.1 and luck.
        put(EntityType.PLAYER, LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE.value(), 1).add(Attributes.ATTACK_SPEED.value()).build());
        put(EntityType.VINDICATOR, illager(12));
        put(EntityType.PILLAGER, illager(32));
    }

    /**
     * An illager's: a monster's, faster, with more health and damage, following targets in the range.
     */
    private static AttributeSupplier illager(double followRange) {
        return net.minecraft.class_1588.method_26918().add(Attributes.MOVEMENT_SPEED.value(), 0.35).add(Attributes.MAX_HEALTH.value(), 24)
                .add(Attributes.ATTACK_DAMAGE.value(), 5).add(Attributes.FOLLOW_RANGE.value(), followRange).build();
    }

    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        // Unlisted types get the living defaults here; the game gives null.
        return SUPPLIERS.getOrDefault(type, LivingEntity.createLivingAttributes().build());
    }

    public static void put(EntityType<?> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }

    @SuppressWarnings("unchecked")
    public static List<EntityType<? extends LivingEntity>> getLivingTypes() {
        final var types = new ArrayList<EntityType<? extends LivingEntity>>();
        for (final var type : SUPPLIERS.keySet()) types.add((EntityType<? extends LivingEntity>) type);
        return types;
    }

    /**
     * Adds an attribute, at the given base value, to a type's defaults.
     */
    public static void addAttribute(EntityType<?> type, Attribute attribute, double value) {
        final var builder = AttributeSupplier.builder();
        SUPPLIERS.getOrDefault(type, AttributeSupplier.builder().build()).values().forEach(builder::add);
        SUPPLIERS.put(type, builder.add(attribute, value).build());
    }
}
