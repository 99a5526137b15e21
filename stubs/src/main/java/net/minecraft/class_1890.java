// Stand-in for Minecraft's EnchantmentHelper under its intermediary name: reads a stack's
// enchantments from its tag ("Enchantments", entries with an "id").
package net.minecraft;

import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class class_1890 {

    public static boolean method_8221(ItemStack stack) {
        if (stack.getTag() == null) return false;
        final var enchantments = stack.getTag().getList("Enchantments", Tag.TAG_COMPOUND);
        for (int i = 0; i < enchantments.size(); i++)
            if ("minecraft:vanishing_curse".equals(enchantments.getCompound(i).getString("id"))) return true;
        return false;
    }
}
