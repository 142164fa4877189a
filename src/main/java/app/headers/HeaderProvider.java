/*
 * Implementations receive both the row's view and its adapter position.
 */
package app.headers;

import android.view.View;

/**
 * Gives the text shown for a row while the list is scrolled fast (its first letter).
 */
public interface HeaderProvider {
    String getInterpolatedNoTouching(View view, int position);
}
