// Stands in for a library holder of one view under the name ViewPairHolder extends: it keeps the view
// it was made for; bind and unbind tell it of a pair of views shown with it, which it keeps nothing of.
package holders;

import android.view.View;

public class ViewPairBase {
    public final View view;

    public ViewPairBase(View view) {
        this.view = view;
    }

    public void bind(View first, View second) {
    }

    public void unbind(View first, View second) {
    }
}
