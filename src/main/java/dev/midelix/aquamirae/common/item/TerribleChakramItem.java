/*
 * Makes an item that throws a TerribleChakram projectile, owned by the thrower and spawned only on
 * the server. Its durability and attribute modifiers come from a subscribed config reference. Each
 * ItemDef refresh rewrites the max damage field and the modifier map, and method_7844 then serves
 * modifiers per slot from that map. Until the first refresh the map stays ModifierMap.EMPTY.
 */
package dev.midelix.aquamirae.common.item;

import com.google.common.collect.Multimap;

import dev.midelix.aquamirae.common.entity.projectile.TerribleChakram;
import dev.midelix.aquamirae.config.data.ModifierMap;
import dev.midelix.aquamirae.config.defs.ConfigRef;
import dev.midelix.aquamirae.config.defs.ItemDef;
import dev.midelix.aquamirae.registry.AquamiraeEntityTypes;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3417;

public class TerribleChakramItem extends class_1792 implements ConfigRef.Listener<ItemDef> {

    /**
     * The map is replaced wholesale on each refresh rather than changed in place.
     */
    protected ModifierMap attributeModifiers = ModifierMap.EMPTY;

    public TerribleChakramItem(ConfigRef<ItemDef> ref, class_1792.class_1793 properties) {
        super(properties);
        // Registering itself as listener lets every later config refresh reach onRefreshDef.
        ref.subscribe(this);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 usedHand) {
        var stack = player.method_5998(usedHand);
        if (!level.field_9236) {
            var projectile = new TerribleChakram(AquamiraeEntityTypes.TERRIBLE_CHAKRAM.get(), level);
            projectile.method_7432(player);
            // The projectile starts halfway between the player's position and their eye position.
            projectile.method_33574(player.method_19538().method_35590(player.method_33571(), 0.5));
            // Aimed by the player's pitch and yaw, with speed 1.5 and inaccuracy 0.5.
            projectile.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 1.5F, 0.5F);
            level.method_8649(projectile);
            // The cooldown shrinks with stack size through integer division: 50 ticks for one, 25
            // for two, and 3 for sixteen (50/16).
            player.method_7357().method_7906(this, 50 / stack.method_7947());
        }
        // The sound is played on both sides, with a random pitch centred on 1.0.
        level.method_8396(null, player.method_24515(), class_3417.field_15001, player.method_5634(), 1.0F, (float) level.method_8409().method_43385(1.0, 0.20000000298023224));
        // Succeeds on both sides; the swing flag follows method_8608.
        return class_1271.method_29237(stack, level.method_8608());
    }

    @Override
    public void onRefreshDef(ConfigRef<ItemDef> ref) {
        var config = ref.getOrDefault(ItemDef.DEFAULT);
        this.field_8012 = config.durability();
        this.attributeModifiers = config.modifiers().resolve();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // A raw cast adapts the map returned by forSlot to the Multimap type this override must
        // return.
        return (Multimap) this.attributeModifiers.forSlot(slot.slot());
    }
}
