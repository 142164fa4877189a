// Stands in for Material's TextInputLayout: j is its end-icon frame.
package com.google.android.material.textfield;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final View j;

    public TextInputLayout(Context context) {
        super(context);
        // Here the layout's only child is this empty frame, while Material's TextInputLayout also
        // builds its input frame, start and end icon areas and helper text views.
        j = new FrameLayout(context);
        addView(j);
    }
}
