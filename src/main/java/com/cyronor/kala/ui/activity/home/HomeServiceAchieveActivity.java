/*
 * Shows service-provider performance: four totals at the top, with day and month pages below.
 * initData builds the two fragments, each constructed with mViewPager, links tabs and pager both
 * ways, and calls sellerAch, which posts the stored token to Url.sellerAch. A 200 reply is stored
 * in the public mDatasBean, fills the totals and then posts Constants.SERVICE_ACH over EventBus so
 * the pages can read their rows. Other codes lead to reLogin or a toast, and every response path
 * closes the loading dialog.
 */
package com.cyronor.kala.ui.activity.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyronor.kala.R;
import com.cyronor.kala.adapter.VpAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.ServiceAchieve;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.ui.fragment.performance.DailyDimensionFragment;
import com.cyronor.kala.ui.fragment.performance.MonthDimensionFragment;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;
import com.cyronor.kala.widget.MeasuredViewpager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务商业绩：合计数据 + 日维度/月维度两页（DailyDimensionFragment、MonthDimensionFragment）。
 * The pages read their rows from mDatasBean when the "service_ach" event arrives.
 */
public class HomeServiceAchieveActivity extends BaseActivity {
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
    @BindView(R.id.center_line)
    View mCenterLine;
    @BindView(R.id.tv_total_service)
    TextView mTvTotalService;
    @BindView(R.id.tv_total_business)
    TextView mTvTotalBusiness;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    /**
     * A MeasuredViewpager from the project's widget package; both pages receive this same instance
     * in their constructors.
     */
    @BindView(R.id.view_pager)
    MeasuredViewpager mViewPager;
    @BindView(R.id.tv_month_price)
    TextView mTvMonthPrice;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;

    /**
     * Public for the pages; null until the first 200 reply and replaced by each later one.
     */
    public ServiceAchieve.DatasBean mDatasBean;
    /**
     * Index 0 is the day page and 1 the month page, matching the tab order.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_service_achieve);
    }

    @Override
    protected void initData() {
        mTitleCenter.setText("服务商业绩");
        setTabBar(mTabRl);
        // Created before sellerAch runs, so showDialog has a dialog to show.
        DialogUtils.getInstance().createLoadingDialog(this);

        mFragments.add(new DailyDimensionFragment(mViewPager));
        mFragments.add(new MonthDimensionFragment(mViewPager));
        mTabLayout.addTab(mTabLayout.newTab().setText("日维度"));
        mTabLayout.addTab(mTabLayout.newTab().setText("月维度"));
        mViewPager.setAdapter(new VpAdapter(getSupportFragmentManager(), mFragments));
        // Swiping selects the matching tab, and tapping a tab moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        sellerAch();
    }

    /**
     * 服务商业绩：合计 + 日/月列表
     */
    private void sellerAch() {
        // Without a connection only a toast appears: no request is sent and no dialog is shown.
        if (NetUtils.isConnected(this)) {
            DialogUtils.getInstance().showDialog("加载中...");
            // Tagged with the activity so OkGo can cancel the request by that tag.
            OkGo.<String>post(Url.sellerAch)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // Any exception here or in the branches below is caught and shown
                                // as the generic error.
                                ServiceAchieve serviceAchieve = JsonUtil.parse(response.body(), ServiceAchieve.class);
                                if (serviceAchieve.getCode() == 200) {
                                    // Stored before the totals are set and before the event is
                                    // posted, so readers of mDatasBean see the new data.
                                    mDatasBean = serviceAchieve.getDatas();
                                    // Concatenating with "" turns each value into a String
                                    // whatever its type, so setText treats it as text and never as
                                    // a resource id.
                                    mTvTotalService.setText(mDatasBean.getPanter_all() + "");
                                    mTvTotalBusiness.setText(mDatasBean.getShop_all() + "");
                                    // For example, score_tr 1250 and score_all 98000 appear as
                                    // "1250" in mTvMonthPrice and "98000" in mTvTotalPrice.
                                    mTvMonthPrice.setText(mDatasBean.getScore_tr() + "");
                                    mTvTotalPrice.setText(mDatasBean.getScore_all() + "");
                                    // The two pages fill their lists from mDatasBean.
                                    EventBus.getDefault().post(Constants.SERVICE_ACH);
                                } else if (serviceAchieve.getCode() == Constants.NEED_RELOGIN) {
                                    // The server's re-login code hands control to reLogin.
                                    reLogin();
                                } else {
                                    Toast.makeText(HomeServiceAchieveActivity.this, serviceAchieve.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(HomeServiceAchieveActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                            // Reached after the success branches and after the catch, so the
                            // dialog closes on every onSuccess path.
                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(HomeServiceAchieveActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            // The failure path closes the dialog as well.
                            DialogUtils.getInstance().closeDialog();
                        }
                    });
        } else {
            // Offline, only the network error toast is shown.
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        closeSelf();
    }
}
