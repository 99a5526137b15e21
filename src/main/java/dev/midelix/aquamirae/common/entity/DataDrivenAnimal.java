/*
 * Base for animal entities whose damage immunity and spawn attributes come from an EntityDef
 * reached through a ConfigRef. getDef falls back to EntityDef.EMPTY when the reference yields
 * nothing. method_5643 refuses damage that the def reports as immune before it delegates to super.
 * method_5943 applies the def's attributes before the superclass handling, and method_5613 returns
 * null on every call.
 */
package dev.midelix.aquamirae.common.entity;

import dev.midelix.aquamirae.config.defs.ConfigRef;
import dev.midelix.aquamirae.config.defs.EntityDef;

import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1315;
import net.minecraft.class_1429;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5425;

import org.jetbrains.annotations.Nullable;

public abstract class DataDrivenAnimal extends class_1429 {

    protected final ConfigRef<EntityDef> def;

    protected DataDrivenAnimal(class_1299<? extends class_1429> type, class_1937 level, ConfigRef<EntityDef> def) {
        super(type, level);
        this.def = def;
    }

    public EntityDef getDef() {
        return def.getOrDefault(EntityDef.EMPTY);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // isImmuneTo looks up the registry entry for this entity's type and ignores the def's own
        // immuneTo, so immunity still applies when the ConfigRef is empty.
        if (getDef().isImmuneTo(this, source))
            return false;
        return super.method_5643(source, amount);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 serverLevel, class_1296 ageableMob) {
        return null;
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 reason, @Nullable class_1315 spawnData, @Nullable class_2487 dataTag) {
        getDef().applyAttributes(this);
        return super.method_5943(level, difficulty, reason, spawnData, dataTag);
    }
}
