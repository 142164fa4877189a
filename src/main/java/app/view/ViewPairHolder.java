/*
 * Holder that keeps references to the two views passed to bind and clears them in unbind, after
 * the base class has handled each call.
 */
package app.view;

import android.view.View;

import holders.ViewPairBase;

public final class ViewPairHolder extends ViewPairBase {
    public View firstView;
    public View secondView;

    public ViewPairHolder(View view) {
        super(view);
    }

    @Override
    public void bind(View view, View view2) {
        super.bind(view, view2);
        this.firstView = view;
        this.secondView = view2;
    }

    @Override
    public void unbind(View view, View view2) {
        super.unbind(view, view2);
        this.firstView = null;
        this.secondView = null;
    }
}
