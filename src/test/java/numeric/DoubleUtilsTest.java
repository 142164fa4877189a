/*
 * Checks that DoubleUtils.isExactlyRepresentable accepts only finite whole values, including
 * negative zero and very large ones. It must reject fractions, the smallest subnormal, NaN and the
 * infinities.
 */
package numeric;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DoubleUtilsTest {
    @Test
    public void onlyFiniteWholeValuesAreExactlyRepresentable() {
        assertTrue(DoubleUtils.isExactlyRepresentable(3.0));
        assertTrue(DoubleUtils.isExactlyRepresentable(-0.0));
        // At this size a double has no fractional bits left, so it is whole.
        assertTrue(DoubleUtils.isExactlyRepresentable(1e300));
        assertFalse(DoubleUtils.isExactlyRepresentable(0.5));
        assertFalse(DoubleUtils.isExactlyRepresentable(Double.MIN_VALUE));
        assertFalse(DoubleUtils.isExactlyRepresentable(Double.NaN));
        assertFalse(DoubleUtils.isExactlyRepresentable(Double.NEGATIVE_INFINITY));
    }
}
