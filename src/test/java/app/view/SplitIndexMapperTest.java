/*
 * Shows that SplitIndexMapper reads its limit from a supplier on every call. It maps the part of
 * an index up to the limit with the first function and adds the second function's result for the
 * rest.
 */
package app.view;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SplitIndexMapperTest {
    @Test
    public void mapsUpToTheLimitWithTheFirstMapperAndTheRestWithTheSecond() {
        int[] limit = {3};
        SplitIndexMapper mapper = new SplitIndexMapper(() -> limit[0], i -> i * 10, i -> i * 100);
        assertEquals(20, mapper.map(2));
        assertEquals(30, mapper.map(3));
        // Index 5 is past the limit 3: 3*10 plus (5-3)*100 gives 230. After the limit drops to 1,
        // 10 plus 4*100 gives 410.
        assertEquals(230, mapper.map(5));
        limit[0] = 1;
        assertEquals(410, mapper.map(5));
    }
}
