// Stand-in for Minecraft's AttributeModifier (Mojang and SRG names): its 1.20.1 shape, with the 1.21 constructor and operation names beside it.
package net.minecraft.world.entity.ai.attributes;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;

public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    // 1.21: named by a location; the same location always gives the same id.
    public AttributeModifier(ResourceLocation id, double amount, Operation operation) {
        this(UUID.nameUUIDFromBytes(id.toString().getBytes(StandardCharsets.UTF_8)), id.toString(), amount, operation);
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }

    public Operation getOperation() {
        return operation;
    }

    @Override
    public String toString() {
        return "AttributeModifier{" + amount + ", " + operation + ", " + name + ", " + id + "}";
    }

    public enum Operation {
        ADDITION,
        MULTIPLY_BASE,
        MULTIPLY_TOTAL;

        // The 1.21 names of the same three kinds.
        public static final Operation ADD_VALUE = ADDITION;
        /**
         * MULTIPLY_TOTAL gets no alias here, though 1.21 names it ADD_MULTIPLIED_TOTAL.
         */
        public static final Operation ADD_MULTIPLIED_BASE = MULTIPLY_BASE;
    }
}
