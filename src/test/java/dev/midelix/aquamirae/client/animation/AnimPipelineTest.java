package dev.midelix.aquamirae.client.animation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.client.model.ModelEel;
import dev.midelix.aquamirae.common.entity.animation.AnimState;
import dev.midelix.fragmentum.api.common.easing.Easing;

import net.minecraft.class_1297;

import org.junit.jupiter.api.Test;

class AnimPipelineTest {

    @Test
    void aPartFollowsItsClipWhileTheStatePlays() {
        final var player = TestGame.get().getClient().player;
        final var part = ModelEel.createBodyLayer().method_32109();
        final var lunge = new AnimState("lunge", 20);
        final var pipeline = new AnimPipeline<class_1297>().resetParts(part)
                .clip(entity -> lunge, 0, 0, Easing.LINEAR, Easing.LINEAR)
                .pose(0, 20, Easing.LINEAR).keyframe(part, pose -> pose.rotation(90, 0, 0)).end()
                .end();

        pipeline.evaluate(player, new AnimPipeline.Context(0, 0, 0, 0, 0));
        assertEquals(0, part.field_3654);

        // Halfway through (tick 10, and the frame a whole tick on), the part is 55% of the way to
        // its pose; X turns the other way, as in the game's models.
        lunge.localPlay(10, 20);
        pipeline.evaluate(player, new AnimPipeline.Context(0, 0, 0, 0, 0));
        assertEquals(-Math.toRadians(90) * 0.55, part.field_3654, 1e-5);
        lunge.localStop();
    }

    @Test
    void aWalkLayerScalingOneAxisLeavesTheOthersAlone() {
        final var player = TestGame.get().getClient().player;
        final var part = ModelEel.createBodyLayer().method_32109();
        final var pipeline = new AnimPipeline<class_1297>().resetParts(part)
                .ambientWalk(1, 1).keyframe(part, pose -> pose.xScale(1.5F)).end();

        // A full stride gives the walk layer its whole weight.
        pipeline.evaluate(player, new AnimPipeline.Context(0, 1, 0, 0, 0));
        assertEquals(1.5F, part.field_37938, 1e-5);
        assertEquals(1F, part.field_37939, 1e-5);
        assertEquals(1F, part.field_37940, 1e-5);
    }
}
