/*
 * Base for monster entities driven by an EntityDef held in configHolder, with the same flow as
 * DataDrivenAnimal. getConfig falls back to EntityDef.EMPTY. Damage is refused when the config
 * reports immunity, and on spawn the attributes are applied before the superclass handling.
 */
package dev.midelix.aquamirae.common.entity;

import dev.midelix.aquamirae.config.defs.ConfigRef;
import dev.midelix.aquamirae.config.defs.EntityDef;

import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1315;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3730;
import net.minecraft.class_5425;

import org.jetbrains.annotations.Nullable;

public abstract class DataDrivenMonster extends class_1588 {

    protected final ConfigRef<EntityDef> configHolder;

    protected DataDrivenMonster(class_1299<? extends class_1588> type, class_1937 level, ConfigRef<EntityDef> configHolder) {
        super(type, level);
        this.configHolder = configHolder;
    }

    public EntityDef getConfig() {
        return configHolder.getOrDefault(EntityDef.EMPTY);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (getConfig().isImmuneTo(this, source))
            return false;
        return super.method_5643(source, amount);
    }

    @Nullable
    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 reason, @Nullable class_1315 spawnData, @Nullable class_2487 dataTag) {
        // Attributes are set before super runs. With EntityDef.EMPTY the attribute map is empty,
        // so the only effect is that health is reset to its maximum.
        getConfig().applyAttributes(this);
        return super.method_5943(level, difficulty, reason, spawnData, dataTag);
    }
}
