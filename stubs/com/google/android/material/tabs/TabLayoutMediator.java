// Stands in for Material's TabLayoutMediator: attach makes one tab per page of the pager's adapter,
// configured by the strategy, and keeps the selected tab and the current page in step.
package com.google.android.material.tabs;

import androidx.viewpager2.widget.ViewPager2;

public final class TabLayoutMediator {
    private final TabLayout tabLayout;
    private final ViewPager2 viewPager;
    private final TabConfigurationStrategy strategy;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    public void attach() {
        // The tabs are made once: they are not cleared first, and they are not remade when the
        // adapter's data changes, as Material's mediator does by default.
        int count = this.viewPager.getAdapter().getItemCount();
        for (int position = 0; position < count; position++) {
            TabLayout.Tab tab = this.tabLayout.newTab();
            this.strategy.onConfigureTab(tab, position);
            this.tabLayout.addTab(tab);
        }
        this.tabLayout.selectTab(this.tabLayout.getTabAt(this.viewPager.getCurrentItem()));
        this.tabLayout.addOnTabSelectedListener(tab -> this.viewPager.setCurrentItem(tab.getPosition()));
        this.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });
    }

    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }
}
