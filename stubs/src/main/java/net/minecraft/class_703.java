// Stand-in for Minecraft's Particle under its intermediary name: a particle in the client level,
// moving by its velocity each tick until its lifetime runs out. Nothing is drawn.
package net.minecraft;

public abstract class class_703 {
    protected final class_638 field_3851;
    protected double field_3874;
    protected double field_3854;
    protected double field_3871;
    protected double field_3852;
    protected double field_3869;
    protected double field_3850;
    protected int field_3866;
    protected int field_3847;
    private boolean removed;

    protected class_703(class_638 level, double x, double y, double z) {
        this.field_3851 = level;
        this.field_3874 = x;
        this.field_3854 = y;
        this.field_3871 = z;
        this.field_3847 = (int) (4f / (level.field_9229.nextFloat() * 0.9f + 0.1f));
    }

    public void method_3070() {
        if (field_3866++ >= field_3847) {
            removed = true;
            return;
        }
        // Unlike the game's particle, no gravity, friction or collision applies here.
        field_3874 += field_3852;
        field_3854 += field_3869;
        field_3871 += field_3850;
    }

    public boolean method_3086() {
        return !removed;
    }
}
