// Stand-in for Minecraft's Item (Mojang and SRG names): a kind of item, with its stack size and
// durability.
package net.minecraft.world.item;

import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class Item implements ItemLike {
    public static final UUID BASE_ATTACK_DAMAGE_UUID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    public static final UUID BASE_ATTACK_SPEED_UUID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    public static final UUID f_41374_ = BASE_ATTACK_DAMAGE_UUID;
    public static final UUID f_41375_ = BASE_ATTACK_SPEED_UUID;

    private final int maxStackSize;
    protected int maxDamage;
    private final boolean fireResistant;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.fireResistant = properties.fireResistant;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public boolean isFireResistant() {
        return fireResistant;
    }

    public class_1799 getDefaultInstance() {
        return new class_1799((class_1792) this, 1);
    }

    public String getDescriptionId() {
        final class_2960 id = BuiltInRegistries.ITEM.getKey(this);
        return id == null ? "item.unregistered" : "item." + id.getNamespace() + "." + id.getPath();
    }

    public class_1799 m_7968_() {
        return getDefaultInstance();
    }

    @Override
    public String toString() {
        final class_2960 id = BuiltInRegistries.ITEM.getKey(this);
        return id == null ? super.toString() : id.toString();
    }

    // Forge's IForgeItem hook: hands the item's client extensions to Forge. None by default.
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        boolean fireResistant;

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }

        public Properties fireResistant() {
            this.fireResistant = true;
            return this;
        }

        public Properties m_41487_(int maxStackSize) {
            return stacksTo(maxStackSize);
        }

        public Properties m_41503_(int maxDamage) {
            return durability(maxDamage);
        }
    }
}
