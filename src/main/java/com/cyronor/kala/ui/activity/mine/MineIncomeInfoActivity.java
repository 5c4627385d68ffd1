/*
 * Shows settlement details as two pages, incoming entries and outgoing entries, in a ViewPager
 * kept in step with a TabLayout. initData adds the fragments and the tabs in the same order, so
 * tab i matches page i. Two listeners link them in both directions: swiping moves the tab
 * selection, and tapping a tab moves the pager.
 */
package com.cyronor.kala.ui.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyronor.kala.R;
import com.cyronor.kala.adapter.VpAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.ui.fragment.income.MineIncomeGetFragment;
import com.cyronor.kala.ui.fragment.income.MineIncomeOutFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * description：结算明细
 */

public class MineIncomeInfoActivity extends BaseActivity {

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
     * The order here must match the tab order in initData, because VpAdapter and the tab listeners
     * map by position.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private VpAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_income_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTitleCenter.setText("结算明细");
        setTabBar(mTabRl);

        mFragments.add(new MineIncomeGetFragment());
        mFragments.add(new MineIncomeOutFragment());

        mTabLayout.addTab(mTabLayout.newTab().setText("进账明细"));
        mTabLayout.addTab(mTabLayout.newTab().setText("结账明细"));

        mAdapter = new VpAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        // Page changes update the selected tab, and the next line makes tab selections scroll the
        // pager. Without both, the two views drift apart.
        mViewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
    }


    /**
     * The back arrow is the only clickable view handled here.
     */
    @OnClick(R.id.back_img)
    public void onViewClicked() {
        closeSelf();
    }
}
