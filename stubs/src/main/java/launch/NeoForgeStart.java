// The stand-in launcher's NeoForge start: does NeoForge's part of loading the mod and no more. It
// makes NeoForge's registries and adds its data pack registry of biome modifiers, constructs each
// @Mod class with the mod event bus, fires the mod-bus events the mod listens to, and has the
// mods' libraries told of the server as it starts (fragmentum's context); then it starts the
// single-player game, whose start runs the biome modifiers, and reads commands as the Forge start
// does.
package launch;

import dev.midelix.fragmentum.api.FragmentumContext;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import net.minecraft.client.server.IntegratedServer;
import net.minecraft.resources.RegistryDataLoader;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public final class NeoForgeStart {

    private NeoForgeStart() {
    }

    public static IntegratedServer start() {
        LoaderClassLoader.install("forge");
        NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS.key();
        RegistryDataLoader.REGISTRIES.add(new RegistryDataLoader.RegistryData<>(NeoForgeRegistries.Keys.BIOME_MODIFIERS, BiomeModifier.DIRECT_CODEC));
        ServerLifecycleHooks.onServerAboutToStart(FragmentumContext.INSTANCE::setServer);
        final var modBus = new NeoEventBus();
        for (final var modClass : ModScanner.find(Mod.class)) {
            try {
                System.out.println("[neoforge] loading mod " + modClass.getAnnotation(Mod.class).value());
                // Only an IEventBus constructor is tried; NeoForge also accepts ones taking
                // ModContainer or Dist.
                modClass.getConstructor(IEventBus.class).newInstance(modBus);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("Mod construction failed", e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        modBus.post(new EntityAttributeModificationEvent());
        return IntegratedServer.start("Dev");
    }

    public static void main(String[] args) throws IOException {
        Console.run(start());
    }
}
