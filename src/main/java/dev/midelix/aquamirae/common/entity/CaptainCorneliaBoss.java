package dev.midelix.aquamirae.common.entity;

import dev.midelix.aquamirae.config.defs.EntityDefs;

import net.minecraft.class_1259;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_3213;
import net.minecraft.class_3222;

/**
 * The boss the shell horn summons; its attributes and immunities come from its entity config. Its
 * boss bar, named after her, shows her health to the players that see her.
 */
public class CaptainCorneliaBoss extends DataDrivenMonster {

    /**
     * The name is read only once, when the bar is created.
     */
    private final class_3213 bossEvent = new class_3213(this.method_5476(), class_1259.class_1260.field_5783, class_1259.class_1261.field_5795);

    public CaptainCorneliaBoss(class_1299<? extends CaptainCorneliaBoss> type, class_1937 level) {
        super(type, level, EntityDefs.CAPTAIN_CORNELIA);
    }

    @Override
    protected void method_5958() {
        super.method_5958();
        // The bar shows current health over maximum: 150 of 300 gives 0.5.
        this.bossEvent.method_5408(this.method_6032() / this.method_6063());
    }

    /**
     * The bar is shown and hidden in step with these two calls, so only players passed to them see
     * it.
     */
    @Override
    public void method_5837(class_3222 player) {
        super.method_5837(player);
        this.bossEvent.method_14088(player);
    }

    @Override
    public void method_5742(class_3222 player) {
        super.method_5742(player);
        this.bossEvent.method_14089(player);
    }
}
