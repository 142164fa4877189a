/*
 * Interpolator driven by a table of evenly spaced samples over 0..1, blending the two samples
 * around the input.
 */
package k0;

import android.view.animation.Interpolator;

import app.lyrics.FragmentViewUtils;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;

    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        // Needs at least two values; five values give a step of 0.25.
        this.step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0f) {
            return 0f;
        }

        // Input 0.6 with five values gives position 2, quantized 0.5 and weight 0.4, so the result
        // lies between values[2] and values[3].
        int position = Math.min((int) ((values.length - 1) * input), values.length - 2);

        float quantized = position * step;
        float diff = input - quantized;
        float weight = diff / step;

        // Linear interpolation between the two neighbouring table entries.
        return FragmentViewUtils.lerp(values[position + 1], values[position], weight, values[position]);
    }
}
