// Stand-in for Minecraft's NumericTag (Mojang and SRG names): a tag holding a number.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {

    public abstract Number getAsNumber();

    @Override
    public Tag copy() {
        return this;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && getAsNumber().equals(((NumericTag) other).getAsNumber());
    }

    @Override
    public int hashCode() {
        return getAsNumber().hashCode();
    }

    @Override
    public String toString() {
        return getAsNumber().toString();
    }
}
