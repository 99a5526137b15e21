/*
 * Declares a named config value with current and default values and a save step.
 */
package dev.midelix.aquamirae.config.early;

public interface EarlyConfigValue<T> {

    String name();

    T get();

    T getDefault();

    void set(T value);

    void save();

}
