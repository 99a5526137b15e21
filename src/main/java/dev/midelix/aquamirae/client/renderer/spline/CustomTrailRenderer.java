/*
 * Spline body renderer for a plain SplineBody with generic decorations, adding no behaviour.
 */
package dev.midelix.aquamirae.client.renderer.spline;

import dev.midelix.aquamirae.common.SplineBody;

public class CustomTrailRenderer extends SplineBodyRenderer<SplineBody, BodyDecoration> {

}
