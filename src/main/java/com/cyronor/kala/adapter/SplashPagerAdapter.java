/*
 * A pager adapter for the guide screen's fragments. It keeps its own list, filled once in the
 * constructor, and serves pages from it by position. A null list gives zero pages.
 */
package com.cyronor.kala.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the guide screen, one fragment each. The list is copied.
 */
public class SplashPagerAdapter extends FragmentPagerAdapter {

    /**
     * Because it is filled only in the constructor, the page count stays fixed even if the
     * caller's list changes later.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    public SplashPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        if (list != null) {
            fragmentList.addAll(list);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0..size-1 throws IndexOutOfBoundsException.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
