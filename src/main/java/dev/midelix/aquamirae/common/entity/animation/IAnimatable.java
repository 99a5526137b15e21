package dev.midelix.aquamirae.common.entity.animation;

/**
 * An entity whose animation states can be played and stopped by name.
 */
public interface IAnimatable {

    /**
     * States are found by name through this controller and ticked with it.
     */
    AnimController getAnimationController();
}
