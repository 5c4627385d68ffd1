/*
 * Serves a fixed list of BaseFragment pages to a ViewPager. The list is copied once at
 * construction, and the pager reads pages and their count from that copy.
 */
package com.cyronor.kala.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyronor.kala.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class V2pAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragmentList = new ArrayList<>();

    private V2pAdapter(FragmentManager fm) {
        super(fm);
    }

    public V2pAdapter(FragmentManager fm, List<BaseFragment> list) {
        super(fm);
        // A null or empty list leaves the pager with zero pages. Otherwise the entries are copied,
        // so later changes to the caller's list are not seen.
        if (list != null && list.size() != 0) {
            fragmentList.addAll(list);
        }
    }

    @Override
    public BaseFragment getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the copied list.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
