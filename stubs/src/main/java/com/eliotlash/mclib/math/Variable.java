// Stand-in for GeckoLib's bundled mclib Variable (com.eliotlash.mclib.math): a named number that
// Molang expressions read.
package com.eliotlash.mclib.math;

public class Variable {
    private final String name;
    private final double value;

    public Variable(String name, double value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public double get() {
        return value;
    }
}
