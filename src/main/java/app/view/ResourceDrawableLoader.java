/*
 * Function that takes a ContextHolder, loads the drawable for resourceId from its context and
 * wraps the result with DataSpecs.wrap. kind selects whether the drawable is first placed in a
 * FittedDrawable.
 */
package app.view;

import kotlin.jvm.functions.Function1;

import android.graphics.drawable.Drawable;

import resources.ContextDrawables;

import image.DataSpecs;
import kotlin.jvm.internal.Intrinsics;
import request.ContextHolder;

import app.lyrics.FragmentViewUtils;

public final class ResourceDrawableLoader implements Function1 {
    public final int kind;
    public final int resourceId;

    public ResourceDrawableLoader(int resourceId, int kind) {
        this.kind = kind;
        this.resourceId = resourceId;
    }

    @Override
    public final Object invoke(Object object) {
        Object object2;
        ContextHolder loadableContext = (ContextHolder) object;
        switch (this.kind) {
            case 0:
                // Kind 0 wraps the drawable so that it is scaled to fit its bounds.
                Drawable icon = ContextDrawables.getDrawable(loadableContext.context, this.resourceId);
                // Kotlin's checkNotNull throws a NullPointerException here when the resource
                // yields no drawable.
                Intrinsics.checkNotNull(icon);
                return DataSpecs.wrap(new FittedDrawable(icon));
            default:
                Drawable drawable = ContextDrawables.getDrawable(loadableContext.context, this.resourceId);
                if (drawable == null) {
                    // Any other kind fails with an IllegalStateException whose message is built
                    // from this prefix and the resource ID.
                    object2 = FragmentViewUtils.concatInt("Invalid resource ID: ", this.resourceId);
                    throw new IllegalStateException(object2.toString());
                }
                return DataSpecs.wrap(drawable);
        }
    }
}
