// Stand-in for Minecraft's Monster under its intermediary name (HostileEntity): a hostile mob,
// whose sounds are hostile ones.
package net.minecraft;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class class_1588 extends class_1314 {

    public class_1588(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    /**
     * The attributes of every monster: a mob's, and the damage it deals.
     */
    public static AttributeSupplier.Builder method_26918() {
        return method_26828().add(Attributes.ATTACK_DAMAGE.value());
    }

    @Override
    public SoundSource getSoundSource() {
        return SoundSource.HOSTILE;
    }
}
