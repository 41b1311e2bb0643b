// Stand-in for Forge's LazyOptional (host not served here; see README, stubs/).
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Supplier;

// The supplier runs once, on first resolution.
public class LazyOptional<T> {
    private static final LazyOptional<Object> EMPTY = new LazyOptional<>(null);
    private Supplier<? extends T> supplier;
    private T value;

    private LazyOptional(Supplier<? extends T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return supplier == null ? empty() : new LazyOptional<>(supplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    private synchronized T get() {
        if (supplier != null) {
            value = supplier.get();
            supplier = null;
        }
        return value;
    }

    /**
     * Forge answers without running the supplier and throws if the supplier gives null; this stub
     * runs the supplier and treats a null result as empty.
     */
    public boolean isPresent() { return get() != null; }

    public T orElse(T other) {
        T v = get();
        return v != null ? v : other;
    }

    public Optional<T> resolve() { return Optional.ofNullable(get()); }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
}
