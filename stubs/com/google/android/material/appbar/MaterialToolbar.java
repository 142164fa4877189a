// Stands in for Material's MaterialToolbar: the framework Toolbar, which inflates the menu its
// layout names (app:menu) as Material's does. As an activity's action bar does, it hands an item its
// listener doesn't take to the activity's onOptionsItemSelected.
package com.google.android.material.appbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Toolbar;

import org.jalvaro.player.R;

public class MaterialToolbar extends Toolbar {
    public MaterialToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialToolbar);
        int menu = a.getResourceId(R.styleable.MaterialToolbar_menu, 0);
        a.recycle();
        if (menu != 0) {
            inflateMenu(menu);
        }
    }

    @Override
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        super.setOnMenuItemClickListener(item -> listener.onMenuItemClick(item)
                || getContext() instanceof Activity && ((Activity) getContext()).onOptionsItemSelected(item));
    }
}
