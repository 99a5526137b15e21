// Stand-in for the fragmentum library's client side of CompositeTooltipComponent: the client
// drawings of its two images, one under the other.
package dev.midelix.fragmentum.api.client;

import dev.midelix.fragmentum.api.common.tooltip.CompositeTooltipComponent;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

record ClientCompositeTooltipComponent(ClientTooltipComponent first, ClientTooltipComponent second) implements ClientTooltipComponent {

    static ClientCompositeTooltipComponent create(CompositeTooltipComponent composite) {
        return new ClientCompositeTooltipComponent(ClientTooltipComponent.create((TooltipComponent) composite.first()),
                ClientTooltipComponent.create((TooltipComponent) composite.second()));
    }

    @Override
    public int getHeight() {
        return first.getHeight() + second.getHeight();
    }

    @Override
    public int getWidth(Font font) {
        return Math.max(first.getWidth(font), second.getWidth(font));
    }

    @Override
    public void renderImage(Font font, int x, int y, GuiGraphics graphics) {
        first.renderImage(font, x, y, graphics);
        second.renderImage(font, x, y + first.getHeight(), graphics);
    }
}
