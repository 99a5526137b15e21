/*
 * Chakram projectile that gives a class_1309 target a class_1293 built from class_1294.field_5899,
 * 60 and 0 when it hurts it. Hits on other entity types have no extra effect.
 */
package dev.midelix.aquamirae.common.entity.projectile;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_3966;

public class TerribleChakram extends AbstractChakram {

    public TerribleChakram(class_1299<? extends TerribleChakram> entityType, class_1937 level) {
        super(entityType, level, 20);
    }

    @Override
    protected void onHurtEntity(class_3966 result) {
        if (result.method_17782() instanceof class_1309 target) {
            target.method_6092(new class_1293(class_1294.field_5899, 60, 0));
        }
    }
}
