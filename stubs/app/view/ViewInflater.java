// Stands in for AppCompat's view inflater role under the name app.view.TextViewInflater gives it:
// createTextView makes the view of a TextView tag.
package app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public interface ViewInflater {
    AppCompatTextView createTextView(Context context, AttributeSet attrs);
}
