// Stand-in for the fragmentum library's FragmentumRegistry: hands out a registrar per mod.
package dev.midelix.fragmentum.api.registry;

public final class FragmentumRegistry {
    public static final FragmentumRegistry INSTANCE = new FragmentumRegistry();

    private FragmentumRegistry() {
    }

    public Registrar registrar(String modId) {
        return new Registrar();
    }
}
