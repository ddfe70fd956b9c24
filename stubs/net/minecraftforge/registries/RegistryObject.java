// Stand-in.
package net.minecraftforge.registries;

public final class RegistryObject<T> {
    T value;

    public T get() { return java.util.Objects.requireNonNull(value, "Registry Object not present"); }
}
