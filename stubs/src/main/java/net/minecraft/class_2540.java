// Stand-in for Minecraft's FriendlyByteBuf under its intermediary name (PacketByteBuf).
package net.minecraft;

import java.util.UUID;

import net.minecraft.core.Registry;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;

/**
 * Made with no arguments, where Minecraft's PacketByteBuf wraps a Netty ByteBuf given to its
 * constructor.
 */
public class class_2540 extends FriendlyByteBuf {

    public class_2540 method_10814(String value) {
        writeUtf(value);
        return this;
    }

    public String method_19772() {
        return readUtf();
    }

    public class_2540 method_10797(UUID value) {
        writeUUID(value);
        return this;
    }

    public UUID method_10790() {
        return readUUID();
    }

    public void method_44116(ResourceKey<?> key) {
        writeResourceKey(key);
    }

    public <T> class_5321<T> method_44112(ResourceKey<? extends Registry<T>> registry) {
        return readResourceKey(registry);
    }

    public class_2540 method_10793(ItemStack stack) {
        writeItem(stack);
        return this;
    }

    public class_1799 method_10819() {
        return readItem();
    }
}
