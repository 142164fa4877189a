// Stands in for AndroidX's ViewPager2: each page of its adapter is a fragment in a container of its
// own; the current page shows and the others are gone. All pages are made at once, as an
// offscreen page limit past the page count asks.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2 extends FrameLayout {
    private FragmentStateAdapter adapter;
    private int currentItem;
    private int offscreenPageLimit = -1;
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOffscreenPageLimit(int limit) {
        // Any value is stored and none is used; ViewPager2 throws IllegalArgumentException for a
        // value below 1 other than -1.
        this.offscreenPageLimit = limit;
    }

    public int getOffscreenPageLimit() {
        return this.offscreenPageLimit;
    }

    public FragmentStateAdapter getAdapter() {
        return this.adapter;
    }

    public void setAdapter(FragmentStateAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            FrameLayout page = new FrameLayout(getContext());
            page.setId(View.generateViewId());
            page.setVisibility(position == this.currentItem ? VISIBLE : GONE);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            adapter.fragmentManager.add(page, adapter.createFragment(position));
        }
    }

    public int getCurrentItem() {
        return this.currentItem;
    }

    public void setCurrentItem(int item) {
        // Out-of-range items are ignored here; ViewPager2 clamps them into the page range.
        if (item == this.currentItem || item < 0 || item >= getChildCount()) {
            return;
        }
        this.currentItem = item;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == item ? VISIBLE : GONE);
        }
        for (OnPageChangeCallback callback : new ArrayList<>(this.callbacks)) {
            callback.onPageSelected(item);
        }
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        this.callbacks.add(callback);
    }

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }
}
