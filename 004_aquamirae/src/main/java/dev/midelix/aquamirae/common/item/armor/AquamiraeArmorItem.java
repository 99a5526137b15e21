/*
 * Armor item base that joins inherited armor behaviour with GeckoLib and a config-driven item
 * definition. The AquamiraeArmor.Piece supplies the material and type to the super constructor,
 * along with the glow flag, the outline check and the ability set. Durability and attribute
 * modifiers come from each onRefreshDef call on the subscribed ConfigRef.
 */
package dev.midelix.aquamirae.common.item.armor;

import com.google.common.collect.Multimap;

import dev.midelix.aquamirae.api.common.ability.AbilitySetTooltip;
import dev.midelix.aquamirae.config.data.ModifierMap;
import dev.midelix.aquamirae.config.defs.ConfigRef;
import dev.midelix.aquamirae.config.defs.ItemDef;

import java.util.Optional;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_5632;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public abstract class AquamiraeArmorItem extends class_1738
        implements GeoItem, ConfigRef.Listener<ItemDef> {

    protected final AnimatableInstanceCache cache;
    protected final AquamiraeArmor.Piece piece;

    protected AquamiraeArmorItem(AquamiraeArmor.Piece piece, ConfigRef<ItemDef> ref,
                                 class_1792.class_1793 properties) {
        super(piece.material(), piece.type(), properties);
        this.cache = GeckoLibUtil.createInstanceCache(this);
        this.piece = piece;

        // Field initializers such as attributeModifiers = EMPTY run before this constructor body,
        // so a refresh delivered during subscribe is kept rather than reset.
        ref.subscribe(this);
    }

    public boolean hasGlowingLayer() {
        return this.piece.isGlowing();
    }

    public boolean shouldRenderOutline(class_1309 entity) {
        return this.piece.shouldRenderOutline(entity);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    /**
     * Until the first refresh, method_7844 answers every slot from the EMPTY map.
     */
    protected ModifierMap attributeModifiers = ModifierMap.EMPTY;

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return this.attributeModifiers.forSlot(slot);
    }

    @Override
    public void onRefreshDef(ConfigRef<ItemDef> ref) {
        // Falls back to ItemDef.DEFAULT when the reference holds no value, so a refresh always
        // yields a definition.
        final var config = ref.getOrDefault(ItemDef.DEFAULT);
        // Writes the inherited field field_8012 directly, so each refresh replaces the durability
        // left by the previous one.
        this.field_8012 = config.durability();
        this.attributeModifiers = config.modifiers().resolve();
    }

    @Override
    public Optional<class_5632> method_32346(class_1799 stack) {
        // Always present, pairing the stack's item with this piece's ability set so the tooltip
        // can show that set.
        return Optional.of(new AbilitySetTooltip(stack.method_7909(), this.piece.abilitySet()));
    }
}
