/*
 * A hitbox entity attached to a Shellback, one per ShellbackChestType, owning the chest slot given
 * by its type's ordinal. With the main hand, field_8106 attaches a chest, field_8868 detaches it
 * and drops its contents, and an empty-handed or other use opens a menu over the parent
 * inventory's chest view. Other hands and unmatched cases go to the parent. While a chest is
 * present all damage is absorbed; without one, damage passes to the parent. The part keeps no
 * state of its own: the chest flag lives on the parent and its data and save hooks are empty.
 */
package dev.midelix.aquamirae.common.entity;

import dev.midelix.aquamirae.api.common.entity.SubPartEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2945;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3908;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_747;

public class ShellbackChestPart extends SubPartEntity<Shellback> {

    public static final class_2561 MENU_TITLE = class_2561.method_43471("container.chest");
    /**
     * Made once; each opening calls createMenu, which builds a fresh chest view.
     */
    public final class_3908 menuProvider;
    public final ShellbackChestType partType;
    /**
     * Built from the type's width and height and returned for every pose.
     */
    public final class_4048 size;

    public final int chestIndex;

    public ShellbackChestPart(Shellback parent, ShellbackChestType partType) {
        super(parent);
        this.menuProvider = new class_747(this::createMenu, MENU_TITLE);
        this.partType = partType;
        this.chestIndex = partType.ordinal();
        this.size = class_4048.method_18384(partType.bbWidth, partType.bbHeight);
        this.method_18382();
    }

    public boolean attachChest(class_1657 player, class_1268 hand) {
        // Fails when a chest is already present or the stack is not field_8106. The client returns
        // true without changing state; the server sets the flag, plays a sound and uses up one
        // item unless field_7477 is set.
        if (getParent().hasChest(chestIndex)) return false;
        final var stack = player.method_5998(hand);
        if (stack.method_7960() || !stack.method_31574(class_1802.field_8106)) return false;

        if (!method_37908().method_8608()) {
            getParent().setChest(chestIndex, true);
            method_43077(class_3417.field_14862.comp_349());
            if (!player.method_31549().field_7477) {
                stack.method_7934(1);
            }
        }

        return true;
    }

    public boolean detachChest(class_1657 player, class_1268 hand) {
        // The held item is not checked here; method_5688 checks for field_8868 first. The server
        // drops contents, drops one field_10034 item, clears the flag, then damages the held stack
        // unless field_7477 is set.
        if (!getParent().hasChest(chestIndex)) return false;

        if (!method_37908().method_8608()) {
            getParent().dropChestContents(chestIndex);
            method_5706(class_2246.field_10034);
            getParent().setChest(chestIndex, false);
            method_5783(class_3417.field_14975, 0.8F, 1.0F);
            final var shears = player.method_5998(hand);
            if (!player.method_31549().field_7477) {
                shears.method_7970(1, player, class_1309.method_56079(hand));
            }
        }

        return true;
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        // Off-hand use goes straight to the parent.
        if (hand != class_1268.field_5808)
            return getParent().method_5688(player, hand);

        final var stack = player.method_5998(hand);
        final var hasChest = getParent().hasChest(chestIndex);

        if (!hasChest && stack.method_31574(class_1802.field_8106))
            return attachChest(player, hand)
                    ? class_1269.method_29236(method_37908().method_8608())
                    : class_1269.field_5811;

        if (hasChest && stack.method_31574(class_1802.field_8868))
            return detachChest(player, hand)
                    ? class_1269.method_29236(method_37908().method_8608())
                    : class_1269.field_5811;

        if (hasChest) {
            // The client reports field_5812 without opening anything; the server opens the menu
            // only for class_3222 players.
            if (method_37908().method_8608()) return class_1269.field_5812;
            if (player instanceof final class_3222 serverPlayer) {
                serverPlayer.method_17355(menuProvider);
                return class_1269.field_21466;
            }
            return class_1269.field_5811;
        }

        return getParent().method_5688(player, hand);
    }

    @Override
    public class_4048 method_18377(class_4050 pose) {
        return size;
    }

    @Override
    public boolean method_5863() {
        return true;
    }

    @Override
    public class_1799 method_31480() {
        return class_1802.field_8106.method_7854();
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // While a chest is present method_5679 is true, so every hit is ignored with a sound;
        // without a chest, damage goes to the parent.
        if (method_5679(source)) {
            method_43077(class_3417.field_15150);
            return false;
        }
        return getParent().method_5643(source, amount);
    }

    @Override
    public boolean method_5679(class_1282 source) {
        return getParent().hasChest(chestIndex);
    }

    @Override
    public boolean method_31746() {
        return false;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        // NO-OP
    }

    @Override
    protected void method_5749(class_2487 compoundTag) {
        // NO-OP
    }

    @Override
    protected void method_5652(class_2487 compoundTag) {
        // NO-OP
    }

    @Override
    public boolean method_5779(class_1297 entity) {
        // Treats the parent as the same entity as this part.
        return this == entity || getParent() == entity;
    }

    protected class_1707 createMenu(int containerId, class_1661 playerInventory, class_1657 player) {
        // The menu works directly on the parent inventory's view for this chestIndex, so there is
        // no separate copy to save.
        final var chestView = getParent().getInventory().createChestView(this, chestIndex);
        return class_1707.method_19245(containerId, playerInventory, chestView);
    }
}
