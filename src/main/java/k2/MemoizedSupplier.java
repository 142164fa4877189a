/*
 * Supplier that calls its delegate once and returns the cached value after that, using
 * double-checked locking on a volatile flag.
 */
package k2;

import java.io.Serializable;

public final class MemoizedSupplier implements Supplier, Serializable {
    /**
     * Transient, so a deserialized copy starts uninitialized and calls the delegate anew.
     */
    public transient volatile boolean initialized;
    public transient Object value;
    public final Supplier delegate;

    public MemoizedSupplier(ProviderSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Object result = this.delegate.get();
                    this.value = result;
                    // The volatile flag is written after value, so a reader that sees true also
                    // sees the value; if delegate.get throws, the flag stays false and the next
                    // call retries.
                    this.initialized = true;
                    return result;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj;
        StringBuilder sb = new StringBuilder("Suppliers.memoize(");
        if (this.initialized) {
            obj = "<supplier that returned " + this.value + ">";
        } else {
            obj = this.delegate;
        }
        sb.append(obj);
        sb.append(")");
        return sb.toString();
    }
}
