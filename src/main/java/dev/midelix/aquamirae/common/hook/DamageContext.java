/*
 * Accumulates one damage calculation: a fixed base, a running sum of flat bonuses from add, and a
 * running product of multipliers from multiply, combined by result.
 */
package dev.midelix.aquamirae.common.hook;

public final class DamageContext {
    private final float baseDamage;
    private float flatBonus = 0f;
    private float multiplier = 1f;

    public DamageContext(float baseDamage) {
        this.baseDamage = baseDamage;
    }

    public DamageContext add(float damage) {
        this.flatBonus += damage;
        return this;
    }

    public DamageContext multiply(float multiplier) {
        this.multiplier *= multiplier;
        return this;
    }

    /**
     * Bonuses always sum before scaling, so for base 10, add(2) and multiply(1.5) give (10 + 2) *
     * 1.5 = 18.
     */
    public float result() {
        return (baseDamage + flatBonus) * multiplier;
    }
}
