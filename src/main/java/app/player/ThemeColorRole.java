/*
 * Gives each colour role a level and alpha per light and dark theme; constructor order is light
 * level, dark level, light alpha, dark alpha.
 */
package app.player;

public enum ThemeColorRole {
    COLOR_BACKGROUND_ELEVATED(1.2f, 1.2f, 0.99f, 0.99f),
    COLOR_CONTRAST_FAINTED(0.7f, 0.8f, 0.97f, 0.5f);
    
    public final float darkAlpha;
    public final float darkLevel;
    public final float lightAlpha;
    public final float lightLevel;

    private ThemeColorRole(float f, float f2, float f3, float f4) {
        this.lightLevel = f;
        this.darkLevel = f2;
        this.lightAlpha = f3;
        this.darkAlpha = f4;
    }
}
