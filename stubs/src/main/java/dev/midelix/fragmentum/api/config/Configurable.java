// Stand-in for the fragmentum library's Configurable: one named, persisted config value, written
// from its callers (get, set, getDefault, getName, save).
package dev.midelix.fragmentum.api.config;

import dev.midelix.fragmentum.config.ConfigValue;

public interface Configurable<T> extends ConfigValue<T> {

    T get();

    void set(T value);

    T getDefault();

    String getName();

    void save();
}
