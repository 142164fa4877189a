/*
 * Checks the two memoizing suppliers. Each calls its delegate until one call succeeds, then keeps
 * returning that value. Both describe themselves in Guava's Suppliers.memoize format.
 * VolatileMemoizedSupplier also swaps its delegate for the UNSET marker once it holds a value.
 */
package k2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemoizedSupplierTest {
    @Test
    public void memoizedSupplierRunsItsDelegateOnceAndRetriesAFailure() {
        // ProviderSupplier(0) throws on every call; the second throw shows that a failure is not
        // cached.
        MemoizedSupplier failing = new MemoizedSupplier(new ProviderSupplier(0));
        assertThrows(IllegalStateException.class, failing::get);
        assertThrows(IllegalStateException.class, failing::get);
        // Before any value exists, toString names the delegate itself.
        assertTrue(failing.toString().startsWith("Suppliers.memoize(k2.ProviderSupplier@"));

        MemoizedSupplier ids = new MemoizedSupplier(new ProviderSupplier(3));
        Object id = ids.get();
        assertSame(id, ids.get());
        // After a success, toString shows the stored value instead.
        assertEquals("Suppliers.memoize(<supplier that returned " + id + ">)", ids.toString());
    }

    @Test
    public void volatileMemoizedSupplierDropsItsDelegateOnceItHasRun() {
        int[] calls = {0};
        VolatileMemoizedSupplier supplier = new VolatileMemoizedSupplier();
        supplier.delegate = () -> {
            if (++calls[0] == 1) {
                throw new IllegalStateException();
            }
            return "value";
        };
        assertThrows(IllegalStateException.class, supplier::get);
        assertEquals("value", supplier.get());
        assertEquals("value", supplier.get());
        // The delegate ran twice, the failed call and the successful one; the third get used the
        // stored value.
        assertEquals(2, calls[0]);
        assertSame(VolatileMemoizedSupplier.UNSET, supplier.delegate);
        assertEquals("Suppliers.memoize(<supplier that returned value>)", supplier.toString());
    }
}
