package com.cyronor.kala.ui.iinterface;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

/**
 * Turns the pager to the page of the tab the user selected; MyPageChangeListener does the
 * opposite direction.
 */
public class MyTabSelectedListener implements TabLayout.OnTabSelectedListener {
    private ViewPager mViewPager;

    public MyTabSelectedListener(ViewPager viewPager) {
        this.mViewPager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (mViewPager.getCurrentItem() != tab.getPosition()) {
            mViewPager.setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
