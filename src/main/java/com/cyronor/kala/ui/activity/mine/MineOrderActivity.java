/*
 * Order list screen with five tabs (all, awaiting payment, awaiting shipment, shipped, expired),
 * each backed by its own fragment in a LazyViewPager. initData builds the fragment list and title
 * list in matching order, adds one tab per title and links tabs and pages both ways.
 * MyPageChangeListener updates the tab when the page changes, and MyTabSelectedListener moves the
 * pager when a tab is picked. Index i in mFragments, titles and the tab layout must all refer to
 * the same order status.
 */
package com.cyronor.kala.ui.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyronor.kala.R;
import com.cyronor.kala.adapter.V2pAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.base.BaseFragment;
import com.cyronor.kala.ui.fragment.order.OrderAllFragment;
import com.cyronor.kala.ui.fragment.order.OrderHaveSendFragment;
import com.cyronor.kala.ui.fragment.order.OrderLoseEffFragment;
import com.cyronor.kala.ui.fragment.order.OrderWaitPayFragment;
import com.cyronor.kala.ui.fragment.order.OrderWaitSendFragment;
import com.cyronor.kala.ui.iinterface.MyPageChangeListener;
import com.cyronor.kala.ui.iinterface.MyTabSelectedListener;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.widget.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

public class MineOrderActivity extends BaseActivity {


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
    LazyViewPager mViewPager;
    @BindView(R.id.order_root)
    LinearLayout mOrderRoot;
    /**
     * Pages in display order; the adapter receives this list, so its order decides which fragment
     * each tab shows.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    private OrderAllFragment mOrderAllFragment;
    private OrderWaitPayFragment mOrderWaitPayFragment;
    private OrderWaitSendFragment mOrderWaitSendFragment;
    private OrderHaveSendFragment mOrderHaveSendFragment;
    private OrderLoseEffFragment mOrderLoseEffFragment;
    /**
     * Tab titles, kept parallel to mFragments and passed to the page change listener.
     */
    private List<String> titles = new ArrayList<>();
    private V2pAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_order);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Creates the loading dialog on the shared DialogUtils instance with this activity, before
        // any page is shown.
        DialogUtils.getInstance().createLoadingDialog(this);

        //标题栏高度设为状态栏高度加固定高度
        ViewGroup.LayoutParams params = mTabRl.getLayoutParams();
        // For example, a status bar height of 60 gives a title bar of 204.
        params.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(params);

        mTitleCenter.setText("我的订单");

        // One instance per status, each created once per initData call.
        mOrderAllFragment = new OrderAllFragment();
        mOrderWaitPayFragment = new OrderWaitPayFragment();
        mOrderWaitSendFragment = new OrderWaitSendFragment();
        mOrderHaveSendFragment = new OrderHaveSendFragment();
        mOrderLoseEffFragment = new OrderLoseEffFragment();

        // Insertion order matters: the titles below are added in the same order, so tab i labels
        // fragment i.
        mFragments.add(mOrderAllFragment);
        mFragments.add(mOrderWaitPayFragment);
        mFragments.add(mOrderWaitSendFragment);
        mFragments.add(mOrderHaveSendFragment);
        mFragments.add(mOrderLoseEffFragment);
        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("已发货");
        titles.add("已失效");

//设置TabLayout表头内容
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(2)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(3)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(4)));

//数据源
        mAdapter = new V2pAdapter(this.getSupportFragmentManager(), mFragments);
// LazyViewPager ， 避免viewpager预加载
        mViewPager.setAdapter(mAdapter);
//0:  Preloading is disabled.
        mViewPager.setOffscreenPageLimit(0);
        // Page to tab direction: swiping selects the matching tab using the titles list.
        mViewPager.setOnPageChangeListener(new MyPageChangeListener(this, mTabLayout, titles));
        // Tab to page direction; together with the listener above it keeps the two controls in
        // step.
        mTabLayout.setOnTabSelectedListener(new MyTabSelectedListener(mViewPager));
    }

    /**
     * Only the back image is bound here, so this handler takes no view argument.
     */
    @OnClick(R.id.back_img)
    public void onViewClicked() {
        closeSelf();
    }
}
