/*
 * Text view that, whenever a text appearance style is applied, reads an integer from that style
 * through ThemeAttrs.themeAttrs. If one is set, it swaps the typeface for one resolved by
 * TypefaceResolver, passing that value as the weight along with the current italic flag.
 */
package app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.textview.MaterialTextView;

import app.support.ThemeAttrs;
import typeface.TypefaceResolver;

public final class FontTextView extends MaterialTextView {
    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setTextAppearance(Context context, int i) {
        TypedArray a = null;
        super.setTextAppearance(context, i);
        // -1 marks both a missing style resource and, below, an absent attribute; in either case
        // the typeface stays as super set it.
        if (i != -1) {
            a = context.getTheme().obtainStyledAttributes(i, ThemeAttrs.themeAttrs);
        }
        int weight = -1;
        if (a != null) {
            weight = a.getInt(0, -1);
            // The TypedArray must be recycled once its value has been read.
            a.recycle();
        }
        if (weight != -1) {
            setTypeface(TypefaceResolver.resolve(context, getTypeface(), weight, getTypeface().isItalic()));
        }
    }

    public void setTextAppearance(int resId) {
        TypedArray a = null;
        // Same steps as the overload above, using the view's own context.
        super.setTextAppearance(resId);
        if (resId != -1) {
            a = getContext().getTheme().obtainStyledAttributes(resId, ThemeAttrs.themeAttrs);
        }
        int weight = -1;
        if (a != null) {
            weight = a.getInt(0, -1);
            a.recycle();
        }
        if (weight != -1) {
            setTypeface(TypefaceResolver.resolve(getContext(), getTypeface(), weight, getTypeface().isItalic()));
        }
    }
}
