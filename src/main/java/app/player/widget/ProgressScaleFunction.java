/*
 * Computes a scaled value from two Float arguments: the second one times amplitude and scale from
 * the shared ScaleConfig, optionally multiplied by a fade factor set by where the first one falls
 * around defaultValue.
 */
package app.player.widget;

import kotlin.jvm.functions.Function2;

public final class ProgressScaleFunction implements Function2<Object, Object, Object> {
    public final ScaleConfig config;
    public final float defaultValue;

    public ProgressScaleFunction(ScaleConfig scaleConfig, float f) {
        config = scaleConfig;
        defaultValue = f;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Both arguments must be Floats, or the casts throw ClassCastException.
        float scaledProgress = (Float) o;
        float min = (Float) o1;
        float f;
        if (config.fadeEnabled) {
            // Fades linearly across a band centred on defaultValue.
            float f2 = (config.length * config.fadeRatio) / 2.0f;
            float c = defaultValue;
            float f3 = c + f2;
            float f4 = c - f2;
            // With h = length × fadeRatio / 2, the factor is 0 at the upper edge defaultValue + h
            // and 1 at the lower edge, clamped outside the band; a zero-width band gives 0.
            // Example: defaultValue 0.5, length 1 and fadeRatio 0.2 give h = 0.1, and 0.55 maps to
            // 0.25.
            float abs = f3 == f4 ? 0.0f : (scaledProgress - f3) / (f4 - f3);
            if (abs < 0.0f) {
                abs = 0.0f;
            } else if (abs > 1.0f) {
                abs = 1.0f;
            }
            float f5 = min * config.amplitude;
            f = f5 * config.scale * abs;
        } else {
            float f6 = min * config.amplitude;
            f = f6 * config.scale;
        }
        return f;
    }
}
