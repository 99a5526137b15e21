// Stand-in for Minecraft's AttributeMap (Mojang and SRG names): one entity's attribute instances.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1324;

public class AttributeMap {
    private final Map<Attribute, class_1324> instances = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        supplier.values().forEach((attribute, value) -> instances.put(attribute, new class_1324(attribute, value)));
    }

    public class_1324 getInstance(Attribute attribute) {
        return instances.get(attribute);
    }
}
