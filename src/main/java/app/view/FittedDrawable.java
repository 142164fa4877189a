/*
 * Wraps another Drawable and draws it scaled and centred inside this drawable's bounds.
 * onBoundsChange computes a scale through LyricsParser.computeScale in FIT mode and places the
 * inner drawable at its intrinsic size with a centring offset. It stores the translation and scale
 * in fields that draw then applies to the canvas. Alpha, colour filter, tint, state, level and
 * animation calls go straight to the inner drawable, and its invalidate and schedule requests are
 * forwarded to this drawable's own callback.
 */
package app.view;

import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import kotlin.math.MathKt;
import k2.LyricsParser;
import scaling.ScaleMode;

public final class FittedDrawable extends Drawable implements Drawable.Callback, Animatable {
    public final Drawable drawable;
    /**
     * offsetX, offsetY and scale are written by onBoundsChange and read by draw; until bounds are
     * set, their defaults of 0, 0 and 1 leave the canvas as it is.
     */
    public float offsetX;
    public float offsetY;
    public final ScaleMode scaleType;
    public float scale = 1.0f;

    public FittedDrawable(Drawable mDrawable) {
        super();
        this.scaleType = ScaleMode.FIT;
        // Registering as the callback is what routes the inner drawable's invalidate and schedule
        // requests through the three methods below.
        mDrawable.setCallback(this);
        this.drawable = mDrawable;
    }

    public final void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    public final void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    public final int getIntrinsicWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    public final int getIntrinsicHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    public final void setAlpha(int i) {
        this.drawable.setAlpha(i);
    }

    public final int getAlpha() {
        return this.drawable.getAlpha();
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        this.drawable.setColorFilter(colorFilter);
    }

    public final ColorFilter getColorFilter() {
        return this.drawable.getColorFilter();
    }

    public final int getOpacity() {
        return this.drawable.getOpacity();
    }

    public final void draw(Canvas canvas) {
        // restoreToCount in the finally block undoes the translate and scale even if the inner
        // draw throws, so later drawing on the canvas is not shifted.
        int save = canvas.save();
        try {
            canvas.translate(this.offsetX, this.offsetY);
            float f = this.scale;
            canvas.scale(f, f);
            this.drawable.draw(canvas);
        } finally {
            canvas.restoreToCount(save);
        }
    }

    public final void setTint(int tintColor) {
        this.drawable.setTint(tintColor);
    }

    public final void setTintList(ColorStateList tint) {
        this.drawable.setTintList(tint);
    }

    public final void setTintMode(PorterDuff.Mode tintMode) {
        this.drawable.setTintMode(tintMode);
    }

    public final void setTintBlendMode(BlendMode blendMode) {
        this.drawable.setTintBlendMode(blendMode);
    }

    public final boolean onStateChange(int[] state) {
        // Returning the inner result tells the framework whether the state change needs a redraw.
        return this.drawable.setState(state);
    }

    public final boolean onLevelChange(int level) {
        return this.drawable.setLevel(level);
    }

    public final boolean isRunning() {
        return (this.drawable instanceof Animatable) && ((Animatable) this.drawable).isRunning();
    }

    public final void start() {
        if (this.drawable instanceof Animatable) {
            ((Animatable) this.drawable).start();
        }
    }

    public final void stop() {
        if (this.drawable instanceof Animatable) {
            ((Animatable) this.drawable).stop();
        }
    }

    public final void onBoundsChange(Rect bounds) {
        int intrinsicWidth = this.drawable.getIntrinsicWidth();
        int intrinsicHeight = this.drawable.getIntrinsicHeight();
        // With an unknown intrinsic size (zero or negative) no scale can be derived, so the inner
        // drawable just fills the bounds with no offset or scaling.
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
            this.drawable.setBounds(bounds);
            this.offsetY = 0.0f;
            this.offsetX = 0.0f;
            this.scale = 1.0f;
            return;
        }
        int containerWidth = bounds.width();
        int containerHeight = bounds.height();
        double scale = LyricsParser.computeScale(intrinsicWidth, intrinsicHeight, containerWidth, containerHeight, this.scaleType);
        // Centring example, assuming computeScale yields 2.0 for a 100x50 drawable in a 200x200
        // container: left = round((200 - 200) / 2) = 0 and top = round((200 - 100) / 2) = 50.
        int left = MathKt.roundToInt((containerWidth - intrinsicWidth * scale) / 2.0d);
        int top = MathKt.roundToInt((containerHeight - intrinsicHeight * scale) / 2.0d);
        // Bounds stay at the inner drawable's unscaled intrinsic size; the canvas scale applied in
        // draw enlarges or shrinks it.
        this.drawable.setBounds(left, top, intrinsicWidth + left, intrinsicHeight + top);
        this.offsetX = (float) bounds.left;
        this.offsetY = (float) bounds.top;
        this.scale = (float) scale;
    }
}
