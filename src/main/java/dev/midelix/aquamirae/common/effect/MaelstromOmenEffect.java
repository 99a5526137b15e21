/*
 * Moves a class_3222 between class_1937.field_25179 and AquamiraeRegion.THE_MAELSTROM once
 * PlayerHelper reports a teleport progress of at least 1.0. Before each trip it stores the
 * player's position in the level being left, so the trip back can land there. method_5572 picks
 * the direction from the current level's key and calls changeDimension. That method places the
 * player at the saved position or a fallback point, sends a ClientboundTravelPayload, sets
 * progress back to 0 and removes this effect. In any other level nothing happens.
 */
package dev.midelix.aquamirae.common.effect;

import dev.midelix.aquamirae.api.common.helper.PlayerHelper;
import dev.midelix.aquamirae.common.region.AquamiraeRegion;
import dev.midelix.aquamirae.common.region.TheMaelstrom;
import dev.midelix.aquamirae.network.ClientboundTravelPayload;
import dev.midelix.fragmentum.api.network.FragmentumNetworking;

import java.util.Set;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4081;
import net.minecraft.class_5321;

public class MaelstromOmenEffect extends class_1291 {

    public MaelstromOmenEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        // Nothing happens unless method_5822 is true for the entity.
        if (!entity.method_5822())
            return;
        if (entity instanceof class_3222 player) {
            if (!(entity.method_37908() instanceof class_3218 level)) return;
            if (PlayerHelper.getTeleportProgress(player) < 1.0f) return;
            if (level.method_27983() == class_1937.field_25179) {
                // The position is stored before leaving, so a later trip from the Maelstrom back
                // to field_25179 can return to this spot.
                PlayerHelper.setOverworldPos(player, player.method_19538());
                this.changeDimension(player, level,
                        AquamiraeRegion.THE_MAELSTROM,
                        PlayerHelper.getMaelstromPos(player));
            } else if (level.method_27983() == AquamiraeRegion.THE_MAELSTROM) {
                PlayerHelper.setMaelstromPos(player, player.method_19538());
                this.changeDimension(player, level,
                        class_1937.field_25179,
                        PlayerHelper.getOverworldPos(player));
            }
        }
    }

    private void changeDimension(class_3222 player,
                                 class_3218 level,
                                 class_5321<class_1937> dimension,
                                 class_243 savedPos) {
        var targetLevel = level.method_8503().method_3847(dimension);
        // If the server has no level for the target key, it returns before touching progress, the
        // stored positions or the effect, so a later method_5572 call with progress still at 1.0
        // or more tries again.
        if (targetLevel == null) return;
        // A savedPos whose method_1027 is 0.000001 or less is not used as a destination; the
        // fallback point is used instead.
        if (savedPos.method_1027() > 0.000001) {
            player.method_48105(targetLevel,
                    savedPos.field_1352, savedPos.field_1351,
                    savedPos.field_1350, Set.of(), 0.0f, 0.0f);
        } else {
            var spawn = this.findFallbackSpawnPoint(targetLevel);
            player.method_48105(targetLevel,
                    spawn.field_1352, spawn.field_1351,
                    spawn.field_1350, Set.of(), 0.0f, 0.0f);
            // Only a fallback arrival also gets these: field_5906 for 200 ticks and field_5898 for
            // 6000 ticks at amplifier 4.
            player.method_6092(new class_1293(class_1294.field_5906, 200));
            player.method_6092(new class_1293(class_1294.field_5898, 6000, 4));
        }
        FragmentumNetworking.INSTANCE.sendTo(player, new ClientboundTravelPayload(level.method_27983(), dimension));
        // Progress is zeroed and the effect removed after the move, so the check on teleport
        // progress in method_5572 stops an immediate trip straight back.
        PlayerHelper.setTeleportProgress(player, 0.0f);
        player.method_6016(this);
    }

    private class_243 findFallbackSpawnPoint(class_3218 level) {
        // The Maelstrom always uses the fixed TheMaelstrom.ENTRY_POINT, and any other level uses
        // method_46558 of its method_43126.
        return level.method_27983() == AquamiraeRegion.THE_MAELSTROM
                ? TheMaelstrom.ENTRY_POINT
                : level.method_43126().method_46558();
    }
}
