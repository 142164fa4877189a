/*
 * Single-entry attribute array; index 0 stands for R.attr.fontWeight.
 */
package app.support;

import org.jalvaro.player.R;

public abstract class ThemeAttrs {
    public static final int[] themeAttrs = {R.attr.fontWeight};
}
