// Stand-in for the fragmentum library's Configurable: one named, persisted config value, written
// from its callers (get, set, getDefault, getName, save).
package dev.midelix.fragmentum.api.config;

public interface Configurable<T> {

    T get();

    void set(T value);

    T getDefault();

    String getName();

    void save();
}
