package dev.midelix.aquamirae.common.item;

import net.minecraft.class_1792;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * A log book found in the world. Its topic and content are translation keys kept in the stack's
 * tag, under "topic" and "content"; the log book screen shows them.
 */
public class LogBookItem extends class_1792 {
    public static final String TAG_TOPIC = "topic";
    public static final String TAG_CONTENT = "content";

    public LogBookItem(Properties properties) {
        super(properties);
    }

    public static Component getTopic(ItemStack stack) {
        return read(stack, TAG_TOPIC);
    }

    public static Component getContent(ItemStack stack) {
        return read(stack, TAG_CONTENT);
    }

    /**
     * A stack without the key gives empty text.
     */
    private static Component read(ItemStack stack, String key) {
        final var tag = stack.getTag();
        return tag == null || !tag.contains(key) ? Component.empty() : Component.translatable(tag.getString(key));
    }
}
