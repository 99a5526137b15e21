// The stand-in launcher's Forge start: does Forge's part of loading the mod and no more. It adds
// Forge's data pack registry of biome modifiers, constructs each @Mod class with its mod event
// bus, runs the client start (DistExecutor), fires the mod-bus events the mod listens to, then
// starts a single-player game, whose start runs the biome modifiers, and reads commands from
// standard input, running each as the player and ticking the game for a second between lines.
package launch;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import net.minecraft.client.server.IntegratedServer;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public final class ForgeStart {

    private ForgeStart() {
    }

    public static IntegratedServer start() {
        LoaderClassLoader.install("neoforge");
        RegistryDataLoader.REGISTRIES.add(new RegistryDataLoader.RegistryData<>(ForgeRegistries.Keys.BIOME_MODIFIERS, BiomeModifier.DIRECT_CODEC));
        final var modBus = new ForgeEventBus();
        FMLJavaModLoadingContext.setCurrent(new FMLJavaModLoadingContext(modBus));
        for (final var modClass : ModScanner.find(Mod.class)) {
            try {
                System.out.println("[forge] loading mod " + modClass.getAnnotation(Mod.class).value());
                ModLoadingContext.get().setActiveMod(modClass.getAnnotation(Mod.class).value());
                modClass.getConstructor().newInstance();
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
