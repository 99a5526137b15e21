/*
 * A clickable box attached to a Shellback that stands for one of its chest slots, indexed by the
 * ordinal of its ShellbackChestType. Using it with field_8106 attaches a chest, field_8868
 * detaches the chest and drops its contents, and anything else opens the chest view while a chest
 * is present; all other use goes to the parent. Chest flags and inventory live on the parent, so
 * this part saves nothing itself.
 */
package dev.midelix.aquamirae.common.entity;

import dev.midelix.aquamirae.api.common.entity.SubPartEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3908;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_747;

public class ShellbackChestPart extends SubPartEntity<Shellback> {

    public static final class_2561 MENU_TITLE = class_2561.method_43471("container.chest");

    /**
     * Each opening calls createMenu, which builds a new chest view over the parent's inventory for
     * this chestIndex.
     */
    public final class_3908 menuProvider = new class_747(this::createMenu, MENU_TITLE);
    public final ShellbackChestType partType;
    public final class_4048 size;
    public final int chestIndex;

    /**
     * size must be set before method_18382 so the recomputed box uses the value method_18377
     * returns.
     */
    public ShellbackChestPart(Shellback shellback, ShellbackChestType partType) {
        super(shellback);
        this.partType = partType;
        this.chestIndex = partType.ordinal();
        this.size = class_4048.method_18384(partType.bbWidth, partType.bbHeight);
        this.method_18382();
    }

    /**
     * Refuses when a chest is already present or the held stack is not field_8106. Returns true on
     * both sides, but only the side where method_8608 is false sets the flag, plays the sound and
     * takes the item unless field_7477 holds.
     */
    public boolean attachChest(class_1657 player, class_1268 hand) {
        if (getParent().hasChest(chestIndex)) {
            return false;
        }
        final var stack = player.method_5998(hand);
        if (stack.method_7960() || !stack.method_31574(class_1802.field_8106)) {
            return false;
        }
        if (!this.method_37908().method_8608()) {
            getParent().setChest(chestIndex, true);
            this.method_43077(class_3417.field_14862);
            if (!player.method_31549().field_7477) {
                stack.method_7934(1);
            }
        }
        return true;
    }

    /**
     * Contents drop without the method_8221 check, unlike in the parent's method_16078. The held
     * item is not checked here; method_5688 calls this only with field_8868.
     */
    public boolean detachChest(class_1657 player, class_1268 hand) {
        if (!getParent().hasChest(chestIndex)) {
            return false;
        }
        if (!this.method_37908().method_8608()) {
            getParent().dropChestContents(chestIndex, false);
            this.method_5706(class_2246.field_10034);
            getParent().setChest(chestIndex, false);
            this.method_5783(class_3417.field_14975, 0.8f, 1.0f);
            var shears = player.method_5998(hand);
            if (!player.method_31549().field_7477) {
                shears.method_7956(1, player, user -> user.method_20236(hand));
            }
        }
        return true;
    }

    /**
     * Only field_5808 is handled here. Attaching and detaching are tried before opening, so
     * field_8868 on a chest removes it rather than opening it. When method_8608 is true no menu
     * opens and field_5812 is returned; a player that is not a class_3222 gets field_5811.
     */
    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        if (hand != class_1268.field_5808) {
            return getParent().method_5688(player, hand);
        }
        final var stack = player.method_5998(hand);
        final var hasChest = getParent().hasChest(chestIndex);
        if (!hasChest && stack.method_31574(class_1802.field_8106)) {
            return attachChest(player, hand)
                    ? class_1269.method_29236(this.method_37908().method_8608())
                    : class_1269.field_5811;
        }
        if (hasChest && stack.method_31574(class_1802.field_8868)) {
            return detachChest(player, hand)
                    ? class_1269.method_29236(this.method_37908().method_8608())
                    : class_1269.field_5811;
        }
        if (hasChest) {
            if (this.method_37908().method_8608()) {
                return class_1269.field_5812;
            }
            if (player instanceof class_3222 serverPlayer) {
                serverPlayer.method_17355(this.menuProvider);
                return class_1269.field_21466;
            }
            return class_1269.field_5811;
        }
        return getParent().method_5688(player, hand);
    }

    @Override
    public class_4048 method_18377(class_4050 pose) {
        return this.size;
    }

    @Override public boolean method_5863() {
        return true;
    }

    @Override public class_1799 method_31480() {
        return class_1802.field_8106.method_7854();
    }

    /**
     * While a chest is present the hit is refused with a sound; otherwise the damage is passed to
     * the parent.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (this.method_5679(source)) {
            this.method_43077(class_3417.field_15150);
            return false;
        }
        return getParent().method_5643(source, amount);
    }

    @Override
    public boolean method_5679(class_1282 source) {
        return getParent().hasChest(chestIndex);
    }

    /**
     * Treats the parent as the same entity as this part.
     */
    @Override
    public boolean method_5779(class_1297 entity) {
        return this == entity || getParent() == entity;
    }

    /**
     * Empty because chest state is kept in the parent's field_6011 entries and tag.
     */
    @Override
    protected void method_5693() {}

    @Override
    protected void method_5749(class_2487 tag) {}

    @Override
    protected void method_5652(class_2487 tag) {}

    @Override
    public boolean method_31746() {
        return false;
    }

    protected class_1707 createMenu(int containerId, class_1661 playerInventory, class_1657 player) {
        final var chestView = getParent().getInventory().createChestView(this, chestIndex);
        return class_1707.method_19245(containerId, playerInventory, chestView);
    }
}
