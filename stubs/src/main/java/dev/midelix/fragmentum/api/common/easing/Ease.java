// Stand-in for the fragmentum library's Ease: a curve from progress 0..1 to a value, written from
// its callers (apply, scale, mergeOut).
package dev.midelix.fragmentum.api.common.easing;

@FunctionalInterface
public interface Ease {

    float apply(float progress);

    /**
     * Runs this curve factor times faster: it reaches its end at progress 1 / factor and holds
     * its end value from there.
     */
    default Ease scale(float factor) {
        return progress -> apply(Math.min(1f, progress * factor));
    }

    /**
     * This curve up to the last portion of the progress; over that portion the value falls from
     * where this curve stood to 0 along out.
     */
    default Ease mergeOut(Ease out, float portion) {
        final var start = 1f - portion;
        return progress -> progress < start
                ? apply(progress)
                : apply(start) * (1f - out.apply(Math.min(1f, (progress - start) / portion)));
    }
}
