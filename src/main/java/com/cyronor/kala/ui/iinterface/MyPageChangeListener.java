/*
 * Keeps a TabLayout in step with a LazyViewPager. When a page is selected, the listener selects
 * the tab with the same index and scrolls the tab strip to an offset estimated from the lengths of
 * the earlier titles. The titles are copied once in the constructor, so later changes to the
 * caller's list are not seen.
 */
package com.cyronor.kala.ui.iinterface;

import android.content.Context;
import android.support.design.widget.TabLayout;

import com.cyronor.kala.widget.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyPageChangeListener implements LazyViewPager.OnPageChangeListener {
    private TabLayout mTabLayout;
    private Context mContext;
    /**
     * A private copy of the titles; a null or empty list leaves it empty, and the offset is then
     * 12 × index.
     */
    private List<String> mTitle = new ArrayList<>();

    public MyPageChangeListener(Context context, TabLayout tabLayout, List<String> stringList) {
        this.mContext = context;
        this.mTabLayout = tabLayout;
        if (stringList != null && stringList.size() != 0) {
            this.mTitle.addAll(stringList);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        recomputeTlOffset(i);
    }

    private void recomputeTlOffset(int i) {
        if (mTabLayout.getTabAt(i) != null) {
            mTabLayout.getTabAt(i).select();
        }
        // Converts the dp estimate to pixels with the screen density, e.g. 94 dp at density 3.0
        // gives 282 px.
        final int width = (int) (getTablayoutOffsetWidth(i) * mContext.getResources().getDisplayMetrics().density);
        // Posted, so the scroll runs on a later pass of the message queue, after the tab selection
        // above has been handled.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mTabLayout.smoothScrollTo(width, 0);
            }
        });

    }

    /*
    通过Tablayout布局，下面的文本的字体长度动态变化得到相应的先索引向右移动的距离
     */
    private int getTablayoutOffsetWidth(int i) {
        String s = "";
        // Joins only the titles before index i, and stops early if i exceeds the number of titles.
        for (int j = 0; j < i && j < mTitle.size(); j++) {
            s = s + mTitle.get(j);
        }
        // Assumes 14 dp per character plus 12 dp per tab, e.g. titles "AB" and "CDE" with i = 2
        // give 5×14 + 2×12 = 94.
        return s.length() * 14 + 12 * i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
