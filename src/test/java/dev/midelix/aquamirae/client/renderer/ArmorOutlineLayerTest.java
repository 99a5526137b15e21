/*
 * Checks that the abyssal brigandine's glowing outline pass is drawn only when the full abyssal
 * set is worn. drawn renders the chest piece's armor model into the level renderer's shared buffer
 * source and returns the render types that got a buffer. The first check has all four abyssal
 * pieces equipped, and swapping one piece must drop the outline.
 */
package dev.midelix.aquamirae.client.renderer;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.registry.AquamiraeItems;

import java.util.Set;

import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

class ArmorOutlineLayerTest {

    @AfterEach
    void leave() {
        TestGame.clear();
    }

    /**
     * The render types the chest piece is drawn with on the wearer, through Forge's armor model hook.
     */
    private static Set<RenderType> drawn(LivingEntity wearer) {
        final var stack = wearer.getItemBySlot(EquipmentSlot.CHEST);
        final var bufferSource = Minecraft.getInstance().levelRenderer.renderBuffers().bufferSource();
        // Ends the current batch first, so draws still pending from earlier frames are flushed
        // before this render.
        bufferSource.endBatch();
        // A ClassCastException here means the chest item's armor model is not a GeoArmorRenderer.
        final var model = (GeoArmorRenderer<?>) IClientItemExtensions.of(stack)
                .getHumanoidArmorModel(wearer, stack, EquipmentSlot.CHEST, new HumanoidModel<>());
        // The outline's render type is looked for among the keys of bufferSource, not in the eyes
        // buffer handed in here.
        model.renderToBuffer(new class_4587(), bufferSource.getBuffer(RenderType.eyes(Aquamirae.id("base"))), 15728880, OverlayTexture.NO_OVERLAY, -1);
        // The key set is copied, so later renders through the same buffer source can't change it
        // under the assertion.
        return Set.copyOf(bufferSource.buffers().keySet());
    }

    @Test
    void theAbyssalOutlineGlowsOnlyOnTheFullSet() {
        final var wearer = TestGame.joinPlayer(0, 64, 0);
        wearer.setItemSlot(EquipmentSlot.HEAD, new class_1799(AquamiraeItems.ABYSSAL_TIARA.get()));
        wearer.setItemSlot(EquipmentSlot.CHEST, new class_1799(AquamiraeItems.ABYSSAL_BRIGANDINE.get()));
        wearer.setItemSlot(EquipmentSlot.LEGS, new class_1799(AquamiraeItems.ABYSSAL_LEGGINGS.get()));
        wearer.setItemSlot(EquipmentSlot.FEET, new class_1799(AquamiraeItems.ABYSSAL_BOOTS.get()));
        // contains depends on FullBrightRenderType.of returning an equal render type for the same
        // texture.
        final var outline = FullBrightRenderType.of(Aquamirae.id("textures/armor/abyssal_brigandine_outline.png"));
        assertTrue(drawn(wearer).contains(outline));

        // Swapping only the boots breaks the set, and then the outline must be absent.
        wearer.setItemSlot(EquipmentSlot.FEET, new class_1799(AquamiraeItems.TERRIBLE_BOOTS.get()));
        assertFalse(drawn(wearer).contains(outline));
    }
}
