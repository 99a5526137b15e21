/*
 * Connects server lifecycle points to the mod. The start of runServer goes to HookMinecraftServer.
 * Level creation, level preparation, resource reload and shutdown go to MinecraftServerHandler,
 * and shutdown also goes to the hook. Spawners are added at each level constructor call inside
 * createLevels.
 */
package dev.midelix.aquamirae.mixin.server;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import dev.midelix.aquamirae.integration.hook.server.HookMinecraftServer;
import dev.midelix.aquamirae.server.hook.handler.MinecraftServerHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.CustomSpawner;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hands the server's start, reload and stop to {@link MinecraftServerHandler}, and gives each
 * level the mod's custom spawners as it is created. The keepsakes, which only
 * {@link HookMinecraftServer} loads, are reloaded as the server runs; its spawners are the
 * handler's, given once.
 */
@Mixin(MinecraftServer.class)
public abstract class MixinMinecraftServer {

    /**
     * At the HEAD of runServer, this runs before any of the method's own body.
     */
    @Inject(method = "runServer", at = @At("HEAD"))
    private void aquamirae$onRunServer(CallbackInfo ci) {
        HookMinecraftServer.onRunServer((MinecraftServer) (Object) this);
    }

    /**
     * Index 3 selects the list argument of the level constructor call. The earlier arguments are
     * captured so the dimension can be passed to the handler.
     */
    @ModifyArg(method = "createLevels", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_3218;<init>(Lnet/minecraft/server/MinecraftServer;Lnet/minecraft/resources/ResourceKey;Lnet/minecraft/core/Holder;Ljava/util/List;)V"), index = 3)
    private List<CustomSpawner> aquamirae$addCustomSpawners(MinecraftServer server, ResourceKey<Level> dimension, Holder<DimensionType> dimensionType, List<CustomSpawner> customSpawners) {
        // The list is copied first, so the handler appends to a new list and the list built by
        // createLevels is left as it was.
        final var spawners = new ArrayList<>(customSpawners);
        MinecraftServerHandler.addCustomSpawners(dimension, spawners::add);
        return spawners;
    }

    @Inject(method = "prepareLevels", at = @At("TAIL"))
    private void aquamirae$onPrepareLevels(CallbackInfo ci) {
        MinecraftServerHandler.prepareLevels((MinecraftServer) (Object) this);
    }

    /**
     * The returned future replaces the original one. Whoever waits on reloadResources therefore
     * waits on whatever the handler builds from it.
     */
    @ModifyReturnValue(method = "reloadResources", at = @At("RETURN"))
    private CompletableFuture<Void> aquamirae$onReloadResources(CompletableFuture<Void> reload) {
        return MinecraftServerHandler.reloadResourcesAsync((MinecraftServer) (Object) this, reload);
    }

    @Inject(method = "stopServer", at = @At("TAIL"))
    private void aquamirae$onStopServer(CallbackInfo ci) {
        // Runs after stopServer's own body has finished. The handler's cleanup runs before the
        // hook's.
        MinecraftServerHandler.stopServer((MinecraftServer) (Object) this);
        HookMinecraftServer.onStopServer((MinecraftServer) (Object) this);
    }
}
