package dev.midelix.aquamirae.common.item;

import dev.midelix.aquamirae.common.component.LogBookContents;
import dev.midelix.aquamirae.registry.AquamiraeDataComponents;

import net.minecraft.class_1792;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * A log book found in the world. Its topic and content are the stack's LOGBOOK_CONTENTS
 * component, whose topic its tooltip shows; the log book screen shows both.
 */
public class LogBookItem extends class_1792 {

    public LogBookItem(Properties properties) {
        super(properties);
    }

    /**
     * Reads the component on each call, so changes to the stack show at once.
     */
    public static Component getTopic(ItemStack stack) {
        return read(stack).topic();
    }

    /**
     * Falls back to empty text the same way getTopic does.
     */
    public static Component getContent(ItemStack stack) {
        return read(stack).content();
    }

    /**
     * A stack without the component gives empty text.
     */
    private static LogBookContents read(ItemStack stack) {
        return stack.getOrDefault(AquamiraeDataComponents.LOGBOOK_CONTENTS, LogBookContents.EMPTY);
    }
}
