// Stand-in for the fragmentum library's Easing: the named curves its callers use. CEIL rises to 1
// as soon as progress starts, FLOOR holds 1 and falls to 0 only at the end.
package dev.midelix.fragmentum.api.common.easing;

public enum Easing implements Ease {
    LINEAR {
        @Override
        public float apply(float progress) {
            return progress;
        }
    },
    CEIL {
        @Override
        public float apply(float progress) {
            return progress > 0f ? 1f : 0f;
        }
    },
    FLOOR {
        @Override
        public float apply(float progress) {
            return progress < 1f ? 1f : 0f;
        }
    },
    EASE_IN_CUBIC {
        @Override
        public float apply(float progress) {
            return progress * progress * progress;
        }
    },
    EASE_OUT_ELASTIC {
        @Override
        public float apply(float progress) {
            if (progress <= 0f || progress >= 1f) return progress <= 0f ? 0f : 1f;
            return (float) (Math.pow(2, -10 * progress) * Math.sin((progress * 10 - 0.75) * (2 * Math.PI / 3)) + 1);
        }
    }
}
