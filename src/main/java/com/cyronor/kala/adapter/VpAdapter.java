/*
 * Feeds a fixed list of plain Fragment pages to a ViewPager. The list is copied at construction,
 * and its size becomes the page count.
 */
package com.cyronor.kala.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VpAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList = new ArrayList<>();

    private VpAdapter(FragmentManager fm) {
        super(fm);
    }

    public VpAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        // With null or empty input, getCount returns 0. The copy keeps the pages fixed, whatever
        // the caller later does to its own list.
        if (list != null && list.size() != 0) {
            fragmentList.addAll(list);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
