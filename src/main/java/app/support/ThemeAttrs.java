package app.support;

public abstract class ThemeAttrs {
    /**
     * Holds one attribute id, so index 0 is the only valid lookup.
     */
    public static final int[] themeAttrs = {2130969786};
}
