// Stand-in for GeckoLib's BakedGeoModel: a model's bones as loaded from its geo file. The mod's
// geometry is missing art, so every baked model here is blank.
package software.bernie.geckolib.cache.object;

public final class BakedGeoModel {
}
