package dev.midelix.aquamirae.common.entity;

/**
 * The four chest slots of a Shellback, in chest index order: each is a part on one flank (side
 * sign) toward the front or the back (front sign), with the size of its hitbox.
 */
public enum ShellbackChestType {
    /**
     * Sign of the flank: 1 for the left chests and -1 for the right; frontSign is 1 at the front
     * and -1 at the back.
     */
    FRONT_LEFT(1, 1),
    FRONT_RIGHT(-1, 1),
    BACK_LEFT(1, -1),
    BACK_RIGHT(-1, -1);

    public final float bbWidth = 0.9F;
    public final float bbHeight = 0.9F;
    public final int sideSign;
    public final int frontSign;

    ShellbackChestType(int sideSign, int frontSign) {
        this.sideSign = sideSign;
        this.frontSign = frontSign;
    }
}
