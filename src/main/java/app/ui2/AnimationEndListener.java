package app.ui2;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import kotlin.jvm.functions.Function1;

import org.jalvaro.player.R;
import org.jalvaro.player.logic.ui.MyRecyclerView;

/**
 * A Listener that is called when an animation has ended. It then calls the call back with a
 * Boolean parameter of false and starts another animation on the recycler view, chosen by
 * {@link #forward}.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final Function1 callback;
    public final Boolean forward;
    public final MyRecyclerView recycler;

    public AnimationEndListener(PageCallback callback, MyRecyclerView recycler, Boolean bool) {
        this.callback = callback;
        this.recycler = recycler;
        this.forward = bool;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The callback receives false before the next animation starts.
        this.callback.invoke(false);
        MyRecyclerView recyclerView = this.recycler;
        // TRUE and FALSE pick different animations. In PlaylistPage, TRUE comes from navigating
        // back and FALSE from navigating into a child.
        recyclerView.startAnimation(AnimationUtils.loadAnimation(recyclerView.getContext(), this.forward.booleanValue() ? R.anim.slide_in_left : R.anim.slide_in_right));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
