// Stand-in for the fragmentum library's older config.ConfigValue: a config value read by get(),
// which every api.config.Configurable is.
package dev.midelix.fragmentum.config;

public interface ConfigValue<T> {

    T get();
}
