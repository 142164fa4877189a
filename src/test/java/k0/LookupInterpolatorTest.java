/*
 * Checks LookupInterpolator's table lookup on an anonymous subclass with three entries spread
 * evenly over 0 to 1.
 */
package k0;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LookupInterpolatorTest {
    @Test
    public void interpolatesLinearlyBetweenTableEntriesAndClampsTheEnds() {
        LookupInterpolator interpolator = new LookupInterpolator(new float[] {0f, 0.8f, 1f}) {};
        // Inputs outside 0 to 1 clamp to the first and last entries.
        assertEquals(0f, interpolator.getInterpolation(-1f), 0f);
        assertEquals(1f, interpolator.getInterpolation(2f), 0f);
        // 0.25 lies halfway between the entries 0 and 0.8, giving 0.4; 0.75 lies halfway between
        // 0.8 and 1, giving 0.9.
        assertEquals(0.4f, interpolator.getInterpolation(0.25f), 1e-6f);
        assertEquals(0.8f, interpolator.getInterpolation(0.5f), 1e-6f);
        assertEquals(0.9f, interpolator.getInterpolation(0.75f), 1e-6f);
    }
}
