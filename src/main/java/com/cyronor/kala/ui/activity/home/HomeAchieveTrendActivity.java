/*
 * Shows two pages of performance trends under a tab bar, one fragment per page, with tabs and
 * pager kept in step by listeners on both. onCreate only sets the layout; initData builds the
 * pages and tabs and depends on the bound views being set.
 */
package com.cyronor.kala.ui.activity.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyronor.kala.R;
import com.cyronor.kala.adapter.VpAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.ui.fragment.performance.TrendMineFragment;
import com.cyronor.kala.ui.fragment.performance.TrendServiceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 业绩趋势：我的业绩（TrendMineFragment）与服务商业绩（TrendServiceFragment）两页，
 * each page loads its own data.
 */
public class HomeAchieveTrendActivity extends BaseActivity {
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.tab_rl)
    RelativeLayout mTabRl;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Page list handed to the adapter; its order is the page order.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_achieve_trend);
    }

    @Override
    protected void initData() {
        mTitleCenter.setText("业绩趋势");
        setTabBar(mTabRl);

        // Fragments and tabs are added in the same order, so page 0 is my own performance and page
        // 1 the service provider's; reordering one list without the other puts the wrong page
        // under a tab.
        mFragments.add(new TrendMineFragment());
        mFragments.add(new TrendServiceFragment());
        mTabLayout.addTab(mTabLayout.newTab().setText("我的业绩"));
        mTabLayout.addTab(mTabLayout.newTab().setText("服务商业绩"));
        mViewPager.setAdapter(new VpAdapter(getSupportFragmentManager(), mFragments));
        // The two listeners work as a pair: this one selects the tab when a page is swiped, the
        // next moves the pager when a tab is tapped; dropping either lets tabs and pages drift
        // apart.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        closeSelf();
    }
}
