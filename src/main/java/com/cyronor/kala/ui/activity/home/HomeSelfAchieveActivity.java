/*
 * Shows personal performance on two tabbed pages, one by day and one by month. initData builds
 * both fragments, links TabLayout and ViewPager in both directions, then personalAch posts the
 * stored token to Url.personalAch. A 200 reply is stored in the public mDatasBean and announced
 * with an EventBus post of Constants.PERSONAL_ACH, so the field is set before the post. Other
 * codes lead to reLogin or a toast, and every response path closes the loading dialog.
 */
package com.cyronor.kala.ui.activity.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import com.cyronor.kala.bean.SelfAchieve;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.ui.fragment.performance.SelfDailyDimensionFragment;
import com.cyronor.kala.ui.fragment.performance.SelfMonthDimensionFragment;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人业绩：日维度/月维度两页（SelfDailyDimensionFragment、SelfMonthDimensionFragment）。
 * The pages read their rows from mDatasBean when the "personal_ach" event arrives.
 */
public class HomeSelfAchieveActivity extends BaseActivity {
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
     * Public so the pages can read it; null until the first successful reply.
     */
    public SelfAchieve.DatasBean mDatasBean;
    /**
     * List order sets page order: index 0 is the day page and 1 the month page, matching the tab
     * order below.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_self_achieve);
    }

    @Override
    protected void initData() {
        mTitleCenter.setText("个人业绩");
        setTabBar(mTabRl);
        // The dialog is created here once and shown in personalAch, so it must exist before any
        // request starts.
        DialogUtils.getInstance().createLoadingDialog(this);

        mFragments.add(new SelfDailyDimensionFragment());
        mFragments.add(new SelfMonthDimensionFragment());
        mTabLayout.addTab(mTabLayout.newTab().setText("日维度"));
        mTabLayout.addTab(mTabLayout.newTab().setText("月维度"));
        mViewPager.setAdapter(new VpAdapter(getSupportFragmentManager(), mFragments));
        // The two listeners keep tabs and pages in step: swiping selects the tab, and tapping a
        // tab moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        // The data is fetched once per initData; nothing in this class refreshes it later.
        personalAch();
    }

    /**
     * 个人业绩：日/月列表
     */
    private void personalAch() {
        // Offline, only a toast is shown: no request is sent and the dialog is never opened.
        if (NetUtils.isConnected(this)) {
            DialogUtils.getInstance().showDialog("加载中...");
            // The request is tagged with the activity so OkGo can cancel it by that tag.
            OkGo.<String>post(Url.personalAch)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // Any exception from parsing or from the branches below lands in
                                // the catch and shows the generic error toast.
                                SelfAchieve selfAchieve = JsonUtil.parse(response.body(), SelfAchieve.class);
                                if (selfAchieve.getCode() == 200) {
                                    mDatasBean = selfAchieve.getDatas();
                                    // The two pages fill their lists from mDatasBean.
                                    EventBus.getDefault().post(Constants.PERSONAL_ACH);
                                } else if (selfAchieve.getCode() == Constants.NEED_RELOGIN) {
                                    // The server's re-login code hands control to reLogin.
                                    reLogin();
                                } else {
                                    // Any other code shows the server's own error text.
                                    Toast.makeText(HomeSelfAchieveActivity.this, selfAchieve.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(HomeSelfAchieveActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                            // Runs after the success branches and after the catch alike, so the
                            // dialog closes on every onSuccess path.
                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // A failed request shows the generic error and also closes the dialog.
                            super.onError(response);
                            Toast.makeText(HomeSelfAchieveActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            DialogUtils.getInstance().closeDialog();
                        }
                    });
        } else {
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        closeSelf();
    }
}
