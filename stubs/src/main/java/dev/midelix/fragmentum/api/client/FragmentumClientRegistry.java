// Stand-in for the fragmentum library's FragmentumClientRegistry: hands out a client registrar per
// mod.
package dev.midelix.fragmentum.api.client;

public final class FragmentumClientRegistry {
    public static final FragmentumClientRegistry INSTANCE = new FragmentumClientRegistry();

    private FragmentumClientRegistry() {
    }

    public ClientRegistrar registrar(String modId) {
        return new ClientRegistrar();
    }
}
