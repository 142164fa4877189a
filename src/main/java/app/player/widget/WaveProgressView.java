/*
 * Draws the progress line as a path sampled every 4 px, each point offset from the middle by
 * ProgressScaleFunction, given the config, the progress point in pixels and a sine of x.
 * setProgress invalidates so onDraw reruns, and onDraw refreshes length and amplitude from the
 * current size before computing any point.
 */
package app.player.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The player sheet's progress: a wavy line up to the progress point, fading to a flat line past it
 * (the wave's height at each point from ProgressScaleFunction).
 */
public final class WaveProgressView extends View {
    public final ScaleConfig config = new ScaleConfig();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float progress;

    public WaveProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        this.paint.setColor(0xFFFFFFFF);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /** The wave's offset from the middle at x. */
    public float waveAt(float x) {
        // progress is a fraction of the width: 0.25 on an 800 px view puts the progress point at
        // 200 px.
        ProgressScaleFunction wave = new ProgressScaleFunction(this.config, this.progress * getWidth());
        return (Float) wave.invoke(x, (float) Math.sin(x / (8 * getResources().getDisplayMetrics().density)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        this.config.length = getWidth();
        this.config.amplitude = getHeight() / 3f;
        Path path = new Path();
        path.moveTo(0, getHeight() / 2f + waveAt(0));
        // Points fall every 4 px up to the width; on a 10 px view they are 0, 4 and 8, so the line
        // stops short of the right edge.
        for (float x = 4; x <= getWidth(); x += 4) {
            path.lineTo(x, getHeight() / 2f + waveAt(x));
        }
        canvas.drawPath(path, this.paint);
    }
}
