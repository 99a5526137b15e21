/*
 * When a hit with a non-null method_5526 source entity leaves the victim in the method_29504
 * state, spawns three AbyssalShard projectiles at the victim's method_33571 point. Each shard gets
 * its own motion, built from the source entity's position relative to that point and then varied
 * by random values.
 */
package dev.midelix.aquamirae.common.ability.weapon;

import dev.midelix.aquamirae.api.common.ability.SimpleAbility;
import dev.midelix.aquamirae.api.common.ability.capability.IDamageHandler;
import dev.midelix.aquamirae.api.common.ability.variable.Constant;
import dev.midelix.aquamirae.api.common.ability.variable.VariableMap;
import dev.midelix.aquamirae.api.common.ability.variable.formatter.DecimalFormatter;
import dev.midelix.aquamirae.api.common.ability.variable.formatter.PercentageFormatter;
import dev.midelix.aquamirae.common.entity.projectile.AbyssalShard;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_2561;

public final class DreadwakeTier2Ability extends SimpleAbility implements IDamageHandler {

    public static final DreadwakeTier2Ability SHARED = new DreadwakeTier2Ability();
    public static final String VAR_THRESHOLD = "threshold";
    public static final String VAR_SHARDS = "shards";

    private DreadwakeTier2Ability() {
        super(
                class_2561.method_43471("ability.aquamirae.dreadwake.tier_2"),
                VariableMap.builder()
                        .define(VAR_THRESHOLD, new Constant(0.2f), PercentageFormatter.SHARED)
                        .define(VAR_SHARDS, new Constant(3.0f), DecimalFormatter.SHARED)
        );
    }

    @Override
    public void onDamageDealt(class_1309 self, class_1309 victim, class_1282 source) {
        // The null check comes first because the motion below starts from source.method_5526();
        // without an entity behind the damage, no shards are made.
        if (source.method_5526() == null || !victim.method_29504()) return;
        // The loop bound is the literal 3 and does not read VAR_SHARDS.
        for (int i = 0; i < 3; ++i) {
            // Each pass asks self.method_59922() for three fresh method_43385 values: two with (0,
            // 0.75) go to method_1037 and method_1024, and one with (0.9, 0.4) goes to the last
            // method_1021. Because of this, the three shards take different paths.
            class_243 motion = source.method_5526().method_19538()
                    .method_1035(victim.method_33571())
                    .method_1029()
                    .method_1021(0.25)
                    .method_1037((float) self.method_59922().method_43385(0d, 0.75d))
                    .method_1024((float) self.method_59922().method_43385(0d, 0.75d))
                    .method_1021((float) self.method_59922().method_43385(0.9d, 0.4d));
            // self is passed to create along with the level from self.method_37908(), so the shard
            // is tied to the wielder; each shard's scale is then set to 1.
            var shard = AbyssalShard.create(self.method_37908(), self, victim.method_33571(), motion);
            shard.setShardScale(1f);
        }
    }
}
