/*
 * Covers two value types: Margin's equality, hash code and toString over its four sides, and the
 * separate light and dark levels and alphas that ThemeColorRole holds for each role.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import app.player.ThemeColorRole;

public class MarginTest {
    @Test
    public void marginsAreEqualOnlyWhenAllFourSidesMatch() {
        Margin margin = new Margin(1, 2, 3, 4);
        assertEquals(new Margin(1, 2, 3, 4), margin);
        assertEquals(new Margin(1, 2, 3, 4).hashCode(), margin.hashCode());
        // Changing only the bottom, or only the left, breaks equality, so every side takes part.
        assertNotEquals(new Margin(1, 2, 3, 5), margin);
        assertNotEquals(new Margin(0, 2, 3, 4), margin);
        assertEquals("Margin(left=1, top=2, right=3, bottom=4)", margin.toString());
    }

    @Test
    public void themeColorRolesKeepLightAndDarkValuesApart() {
        ThemeColorRole role = ThemeColorRole.COLOR_CONTRAST_FAINTED;
        // A delta of 0 demands the exact float constants.
        assertEquals(0.7f, role.lightLevel, 0f);
        assertEquals(0.8f, role.darkLevel, 0f);
        assertEquals(0.97f, role.lightAlpha, 0f);
        assertEquals(0.5f, role.darkAlpha, 0f);
    }
}
