/*
 * Memoizing supplier that swaps its delegate for the UNSET marker after the first call, so the
 * delegate runs only once.
 */
package k2;

public final class VolatileMemoizedSupplier implements Supplier {
    public static final ProviderSupplier UNSET = new ProviderSupplier(0);
    /**
     * Must be set before get is first called; a null delegate fails there.
     */
    public volatile Supplier delegate;
    public Object value;

    @Override
    public final Object get() {
        Supplier supplier = this.delegate;
        ProviderSupplier providerSupplier = UNSET;
        if (supplier != providerSupplier) {
            synchronized (this) {
                if (this.delegate != providerSupplier) {
                    Object result = this.delegate.get();
                    this.value = result;
                    // The volatile write to delegate comes after value, so a thread that sees
                    // UNSET also sees value; if get throws, delegate stays in place and a later
                    // call retries.
                    this.delegate = providerSupplier;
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
        Supplier supplier = this.delegate;
        if (supplier == UNSET) {
            obj = "<supplier that returned " + this.value + ">";
        } else {
            obj = supplier;
        }
        sb.append(obj);
        sb.append(")");
        return sb.toString();
    }
}
