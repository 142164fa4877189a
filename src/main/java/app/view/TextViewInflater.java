/*
 * View inflater that builds text views as FontTextView on Android versions below API 28 (P) and as
 * plain MaterialTextView from API 28 on; other views follow MaterialComponentsViewInflater.
 */
package app.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textview.MaterialTextView;
import com.google.android.material.theme.MaterialComponentsViewInflater;

public final class TextViewInflater extends MaterialComponentsViewInflater implements ViewInflater {
    @Override
    public final AppCompatTextView createTextView(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return new FontTextView(context, attrs, 0);
        }
        return new MaterialTextView(context, attrs);
    }
}
