/*
 * Draws three vertical bars whose heights animate toward targets, with the drawable level choosing
 * the mode: 0 lowers all bars to 30, 1 keeps giving each bar a random height, and 2 drops them to
 * 0 and then posts endCallback. onLevelChange sets new targets and a start time. draw interpolates
 * every bar over 200 ms from that shared start time and re-invalidates itself until the bars
 * settle. Geometry lives in a 960-unit square scaled to the bounds, and the tint and colour filter
 * methods all write the same paint.
 */
package app.player.widget;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import kotlin.random.Random;

import app.lyrics.FragmentViewUtils;

public final class BarsLoadingDrawable extends Drawable {
    /**
     * Posted through scheduleSelf once level 2 has finished animating.
     */
    public Runnable endCallback;
    /**
     * Heights are in the 960-unit design space, measured up from the baseline at 800. Start is
     * where the current animation began and Target is where it ends.
     */
    public float bar1Position;
    public float bar1Start;
    public float bar1Target;
    public float bar2Position;
    public float bar2Start;
    public float bar2Target;
    public float bar3Position;
    public float bar3Start;
    public float bar3Target;
    /**
     * Wall-clock start of the current animation; 0 means idle and stops the redraw loop.
     */
    public long startTime;
    /**
     * Tint colour, or null when none was set or a colour filter replaced it.
     */
    public Integer tint;
    public PorterDuff.Mode tintMode;
    public final Paint paint = new Paint();
    public final Random randomSource = Random.Default;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    /**
     * Recomputed on each bounds change.
     */
    public final Region transparentRegion = new Region();

    @Override
    public final void draw(Canvas canvas) {
        boolean bar1Changed;
        boolean bar2Changed;
        boolean bar3Changed;
        // While loading, a bar that reached its target gets a new random height.
        if (this.bar1Position != this.bar1Target || getLevel() != 1) {
            bar1Changed = false;
        } else {
            // nextInt(610) yields 0 to 609, so new heights fall between 30 and 639.
            this.bar1Target = (((float) Random.Default.nextInt(610)) + ((float) 30));
            this.bar1Start = this.bar1Position;
            bar1Changed = true;
        }
        if (this.bar2Position != this.bar2Target || getLevel() != 1) {
            bar2Changed = false;
        } else {
            this.bar2Target = (((float) Random.Default.nextInt(610)) + ((float) 30));
            this.bar2Start = this.bar2Position;
            bar2Changed = true;
        }
        if (this.bar3Position != this.bar3Target || getLevel() != 1) {
            bar3Changed = false;
        } else {
            this.bar3Target = (((float) Random.Default.nextInt(610)) + ((float) 30));
            this.bar3Start = this.bar3Position;
            bar3Changed = true;
        }
        // All bars share one startTime, so any retarget restarts the 200 ms clock for all three.
        if (bar1Changed || bar2Changed || bar3Changed) {
            this.startTime = System.currentTimeMillis();
        }
        // Elapsed time over 200 ms, capped at 1; 100 ms after startTime gives 0.5.
        float progress = ((float) (System.currentTimeMillis() - this.startTime)) / 200.0f;
        if (progress > 1.0f) {
            progress = 1.0f;
        }
        float target1 = this.bar1Target;
        float start1 = this.bar1Start;
        float position1 = FragmentViewUtils.lerp(target1, start1, progress, start1);
        this.bar1Position = position1;
        // Bars occupy x 160–320, 400–560 and 640–800 of the 960-unit width, reaching from 800 −
        // height down to 800. Example: height 300 on 480-pixel bounds gives scale 0.5 and a rect
        // from (80, 250) to (160, 400).
        canvas.drawRect(scaleX * 160.0f, (800.0f - position1) * scaleY, scaleX * 320.0f, scaleY * 800.0f, paint);
        float target2 = this.bar2Target;
        float start2 = this.bar2Start;
        float position2 = FragmentViewUtils.lerp(target2, start2, progress, start2);
        this.bar2Position = position2;
        canvas.drawRect(scaleX * 400.0f, (800.0f - position2) * scaleY, scaleX * 560.0f, scaleY * 800.0f, paint);
        float target3 = this.bar3Target;
        float start3 = this.bar3Start;
        float position3 = FragmentViewUtils.lerp(target3, start3, progress, start3);
        this.bar3Position = position3;
        canvas.drawRect(scaleX * 640.0f, (800.0f - position3) * scaleY, scaleX * 800.0f, scaleY * 800.0f, paint);
        // Level 1 never goes idle here, so it keeps animating while it stays at that level; other
        // levels go idle once every bar sits exactly on its target.
        if (getLevel() != 1 && this.bar1Position == this.bar1Target && this.bar2Position == this.bar2Target && this.bar3Position == this.bar3Target) {
            this.startTime = 0;
        }
        // invalidateSelf requests another draw, which is what drives each animation frame.
        if (this.startTime != 0) {
            invalidateSelf();
        } else if (getLevel() == 2) {
            Runnable ref = this.endCallback;
            if (ref != null) {
                // A delay of 0 asks for the callback to run right away; no further redraw is
                // requested after that.
                scheduleSelf(ref, 0);
                return;
            }
        }
    }

    @Override
    public final int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public final ColorFilter getColorFilter() {
        // With a tint mode set, the paint's filter is the tint's PorterDuff filter, so no colour
        // filter is reported.
        return tintMode != null ? null : paint.getColorFilter();
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final Region getTransparentRegion() {
        // The bounds minus the bars' square, as computed in onBoundsChange.
        return transparentRegion;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        // Scale maps the 960-unit design space to the bounds; 480-pixel bounds give 0.5.
        this.scaleX = rect.width() / 960.0f;
        float height = this.scaleY = rect.height() / 960.0f;
        Region region = this.transparentRegion;
        region.set(0, 0, (int) (scaleX * 960.0f), (int) (height * 960.0f));
        // Only the area of the bars is left out of the transparent region.
        float x = scaleX;
        float y = this.scaleY;
        // The subtracted square from 160 to 800 covers every bar, since the tallest height of 639
        // puts a bar's top at 161.
        region.op((int) (x * 160.0f), (int) (160.0f * y), (int) (x * 800.0f), (int) (800.0f * y), Region.Op.DIFFERENCE);
    }

    @Override
    public final boolean onLevelChange(int lvl) {
        // Starting from the current positions lets a level change mid-animation continue without a
        // jump.
        this.bar1Start = this.bar1Position;
        this.bar2Start = this.bar2Position;
        this.bar3Start = this.bar3Position;
        if (lvl == 0) {
            this.bar1Target = 30;
            this.bar2Target = 30;
            this.bar3Target = 30;
        } else if (lvl == 1) {
            Random generator = Random.Default;
            this.bar1Target = (((float) generator.nextInt(610)) + ((float) 30));
            this.bar2Target = (((float) generator.nextInt(610)) + ((float) 30));
            this.bar3Target = (((float) generator.nextInt(610)) + ((float) 30));
        } else if (lvl == 2) {
            this.bar1Target = 0.0f;
            this.bar2Target = 0.0f;
            this.bar3Target = 0.0f;
        } else {
            // Levels other than 0, 1 and 2 are rejected.
            throw new IllegalStateException();
        }
        this.startTime = System.currentTimeMillis();
        invalidateSelf();
        // Returning true tells Drawable that the level change altered the appearance.
        return true;
    }

    @Override
    public final void setAlpha(int i) {
        paint.setAlpha(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.tint = null;
        this.tintMode = null;
        // A colour filter is applied over opaque white (-1) so it sees full colour; without one
        // the bars are opaque black (-16777216).
        paint.setColor(colorFilter == null ? -16777216 : -1);
        paint.setColorFilter(colorFilter);
    }

    @Override
    public final void setTint(int i) {
        this.tint = i;
        // With a tint mode the tint goes through a PorterDuff filter over white paint; without one
        // the paint simply takes the tint colour.
        paint.setColorFilter(tintMode == null ? null : new PorterDuffColorFilter(i, tintMode));
        paint.setColor(tintMode != null ? -1 : i);
    }

    @Override
    public final void setTintList(ColorStateList colorStateList) {
        // Takes the list's default colour through a null state set, and falls back to opaque black
        // for a null list.
        setTint(colorStateList != null ? colorStateList.getColorForState(null, -16777216) : -16777216);
    }

    @Override
    public final void setTintMode(PorterDuff.Mode mode) {
        this.tintMode = mode;
        paint.setColorFilter((this.tint == null || mode == null) ? null : new PorterDuffColorFilter(this.tint, mode));
        Integer ref = this.tint;
        // With no tint the paint stays black. A tint with a mode uses white plus the filter, and a
        // tint without a mode paints the tint colour directly.
        paint.setColor(ref == null ? -16777216 : mode != null ? -1 : ref);
    }
}
