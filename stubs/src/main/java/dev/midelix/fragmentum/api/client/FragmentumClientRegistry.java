// Stand-in for the fragmentum library's FragmentumClientRegistry: hands out a client registrar per
// mod; the library's own tooltip image, the composite of two, is registered with it.
package dev.midelix.fragmentum.api.client;

public final class FragmentumClientRegistry {
    public static final FragmentumClientRegistry INSTANCE = new FragmentumClientRegistry();

    private FragmentumClientRegistry() {
        net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent.register(
                dev.midelix.fragmentum.api.common.tooltip.CompositeTooltipComponent.class, ClientCompositeTooltipComponent::create);
    }

    public ClientRegistrar registrar(String modId) {
        return new ClientRegistrar();
    }
}
