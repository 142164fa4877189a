// Stands in for Material's MaterialComponentsViewInflater (AppCompat's view inflater): the text
// views a layout's TextView tags become.
package com.google.android.material.theme;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textview.MaterialTextView;

public class MaterialComponentsViewInflater {
    public AppCompatTextView createTextView(Context context, AttributeSet attrs) {
        return new MaterialTextView(context, attrs);
    }
}
