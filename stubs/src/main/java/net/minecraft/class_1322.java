// Stand-in for Minecraft's AttributeModifier under its intermediary name
// (EntityAttributeModifier), with its operation (class_1323), an enum of its own converted by
// operation.
package net.minecraft;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class class_1322 extends AttributeModifier {

    public class_1322(String name, double amount, class_1323 operation) {
        super(UUID.randomUUID(), name, amount, operation.operation());
    }

    public class_1322(UUID id, String name, double amount, class_1323 operation) {
        super(id, name, amount, operation.operation());
    }

    /**
     * Only one operation here; Minecraft's enum has three.
     */
    public enum class_1323 {
        field_6331(Operation.MULTIPLY_TOTAL);

        private final Operation operation;

        class_1323(Operation operation) {
            this.operation = operation;
        }

        public Operation operation() {
            return operation;
        }
    }
}
