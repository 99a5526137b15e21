/*
 * Armor item drawn through GeckoLib, with an optional glowing layer and an optional outline layer
 * chosen by a predicate on the wearer. The first constructor memoizes its default modifiers, built
 * on first request from the parent's defaults plus the builder's entries. withDef subscribes the
 * item to a ConfigRef, after which onRefreshDef swaps in durability and a ModifierMap, and
 * method_7844 merges that map's entries for a slot into the inherited ones.
 */
package dev.midelix.aquamirae.common.item;

import com.google.common.base.Suppliers;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.client.renderer.AquamiraeArmorRendererProvider;
import dev.midelix.aquamirae.config.data.ModifierMap;
import dev.midelix.aquamirae.config.defs.ConfigRef;
import dev.midelix.aquamirae.config.defs.ItemDef;
import dev.midelix.fragmentum.api.registry.Deferred;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.component.ItemAttributeModifiers;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Armor item that GeckoLib renders. The attributes from the builder are added on top of the
 * defaults the material and type give; an item config entry, where one is given, sets the
 * durability and adds its attribute modifiers, replaced each time onRefreshDef runs.
 */
public class AquamiraeArmorItem extends ArmorItem implements GeoItem, ConfigRef.Listener<ItemDef> {

    /**
     * One GeckoLib instance cache per item, handed out through getAnimatableInstanceCache.
     */
    protected final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    protected final boolean glowing;
    protected Predicate<class_1309> outlinePredicate = entity -> false;
    /**
     * Stays empty until onRefreshDef runs, so an item with no config entry adds nothing in
     * method_7844.
     */
    protected ModifierMap attributeModifiers = ModifierMap.EMPTY;

    public AquamiraeArmorItem(
            boolean glowing,
            Deferred<ArmorMaterial> material,
            Type type, AttributeBuilder builder, Properties properties) {
        // Stack size is forced to 1 whatever properties the caller passes.
        super(material.holder(), type, properties.stacksTo(1));
        this.glowing = glowing;
        // The parent's supplier is captured before defaultModifiers is replaced, so the new
        // memoized supplier builds on it instead of on itself.
        final var superDefaultModifiers = super.defaultModifiers;
        this.defaultModifiers = Suppliers.memoize(() -> {
            // Every builder entry shares this one id, for example armor.helmet for a helmet, and
            // the slot group of the type's slot.
            final var modifierId = Aquamirae.id("armor." + type.getName());
            final var equipmentSlotGroup = EquipmentSlotGroup.bySlot(type.getSlot());
            return builder.build(superDefaultModifiers.get(), modifierId, equipmentSlotGroup);
        });
    }

    public AquamiraeArmorItem(AquamiraeArmorMaterial material, Type type, boolean glowing, Properties properties) {
        // The form the platform services build, from a 1.20.1 material. Stack size is forced to
        // 1 here too; the defaults are the material's and type's only.
        super(material, type, properties.stacksTo(1));
        this.glowing = glowing;
    }

    public boolean hasGlowingLayer() {
        return glowing;
    }

    /**
     * What must hold of the wearer for the outline layer to draw; nothing draws it by default.
     */
    public AquamiraeArmorItem withOutline(Predicate<class_1309> outlinePredicate) {
        this.outlinePredicate = outlinePredicate;
        return this;
    }

    public boolean shouldRenderOutline(class_1309 entity) {
        return outlinePredicate.test(entity);
    }

    /**
     * Takes the durability and attribute modifiers from the item config entry from now on.
     */
    public AquamiraeArmorItem withDef(ConfigRef<ItemDef> ref) {
        ref.subscribe(this);
        return this;
    }

    @Override
    public void onRefreshDef(ConfigRef<ItemDef> ref) {
        // A missing config falls back to ItemDef.DEFAULT.
        final var config = ref.getOrDefault(ItemDef.DEFAULT);
        // Each refresh overwrites field_8012 with the config's durability and replaces the
        // previous modifier map rather than adding to it.
        this.field_8012 = config.durability();
        this.attributeModifiers = config.modifiers().resolve();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // A fresh multimap holds the inherited entries so the parent's result is not written into;
        // the config's entries for the slot are appended after them, duplicates kept.
        final Multimap<class_1320, class_1322> combined = ArrayListMultimap.create(super.method_7844(slot));
        // The raw cast lets forSlot's result go into this map's key and value types; nothing is
        // checked at run time.
        combined.putAll((Multimap) this.attributeModifiers.forSlot(slot.slot()));
        return combined;
    }

    /**
     * No animation controllers are registered here.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {}

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        // Each call hands GeckoLib a new provider bound to this item.
        consumer.accept(new AquamiraeArmorRendererProvider(this));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Collects attribute modifiers in the order they are added; build folds them onto the
     * inherited defaults.
     */
    public static class AttributeBuilder {
        private final List<Entry> entries = new ArrayList<>();

        public AttributeBuilder addValue(Deferred<Attribute> attribute, double value) {
            return this.addValue(attribute.holder(), value);
        }

        public AttributeBuilder addValue(Holder<Attribute> attribute, double value) {
            return this.add(attribute, value, AttributeModifier.Operation.ADD_VALUE);
        }

        public AttributeBuilder addMultipliedBase(Deferred<Attribute> attribute, double value) {
            return this.addMultipliedBase(attribute.holder(), value);
        }

        public AttributeBuilder addMultipliedBase(Holder<Attribute> attribute, double value) {
            return this.add(attribute, value, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
        }

        /**
         * Nothing is merged; every call adds one more entry.
         */
        public AttributeBuilder add(Holder<Attribute> attribute, double value, AttributeModifier.Operation operation) {
            this.entries.add(new Entry(attribute, value, operation));
            return this;
        }

        /**
         * withModifierAdded returns a new value each time, so the result is reassigned each pass;
         * with no entries the input comes back unchanged.
         */
        private ItemAttributeModifiers build(ItemAttributeModifiers modifiers, ResourceLocation modifierId, EquipmentSlotGroup group) {
            for (var entry : entries) modifiers = modifiers.withModifierAdded(
                    entry.attribute,
                    entry.buildModifier(modifierId),
                    group
            );

            return modifiers;
        }

        private record Entry(Holder<Attribute> attribute, double value, AttributeModifier.Operation operation) {
            public AttributeModifier buildModifier(ResourceLocation modifierId) {
                return new AttributeModifier(modifierId, value, operation);
            }
        }
    }
}
