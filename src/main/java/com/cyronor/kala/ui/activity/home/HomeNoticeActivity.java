/*
 * Shows notifications in two tabs, business messages and system messages, each held by its own
 * fragment inside a ViewPager. initData builds the fragments and the tabs in the same order, so
 * each tab index matches its page index. It links the pager and the tabs so either one moves the
 * other, then calls request. request posts the stored token once and hands each fragment its own
 * part of the reply through update.
 */
package com.cyronor.kala.ui.activity.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyronor.kala.R;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.adapter.VpAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.model.ResultNotice;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.ui.fragment.notice.NoticePerformanceFragment;
import com.cyronor.kala.ui.fragment.notice.NoticeSystemFragment;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知主界面：业务消息与系统消息
 */
public class HomeNoticeActivity extends BaseActivity {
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

    private VpAdapter mAdapter;
    /**
     * Page order: index 0 is the performance fragment and index 1 is the system fragment, matching
     * the order the tabs are added.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Kept as fields as well as in mFragments, so request can call update on each fragment
     * directly.
     */
    private NoticePerformanceFragment mPerformanceFragment;
    private NoticeSystemFragment mSystemFragment;
    private String mType, mNoticeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_nitice);
        ButterKnife.bind(this);
    }


    @Override
    protected void initData() {
        mNoticeId = getIntent().getStringExtra("notice_id");
        mType = getIntent().getStringExtra("notice_type");
        mTitleCenter.setText("通知");
        ViewGroup.LayoutParams layoutParams = mTabRl.getLayoutParams();
        // Status bar height plus 144 px; for example, 72 + 144 gives a 216 px header.
        layoutParams.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(layoutParams);
        mPerformanceFragment = new NoticePerformanceFragment();
        mSystemFragment = new NoticeSystemFragment();

        // Filled before the adapter is built, since VpAdapter receives this list when it is
        // constructed.
        mFragments.add(mPerformanceFragment);
        mFragments.add(mSystemFragment);
        //添加Tab
        mTabLayout.addTab(mTabLayout.newTab().setText("业务消息"));
        mTabLayout.addTab(mTabLayout.newTab().setText("系统消息"));

        mAdapter = new VpAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        //把TabLayout和ViewPager关联起来
        mViewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        // Tapping a tab moves the pager to the page at the same index. Together with the page
        // listener above, this keeps the tabs and pages in step both ways.
        mTabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        request();
    }

    //两个消息列表
    public void request() {
        if (NetUtils.isConnected(this)) {
            // Created on every call just before it is shown, so each request has a dialog ready to
            // close.
            DialogUtils.getInstance().createLoadingDialog(this);
            DialogUtils.getInstance().showDialog("加载中...");
            // One request returns both message lists.
            OkGo.<String>post(Url.msg)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                ResultNotice resultNotice = JsonUtil.parse(response.body(), ResultNotice.class);
                                if (resultNotice.getCode() == 200) {
                                    // Each fragment gets only its own list: service messages go to
                                    // the performance tab and system messages to the system tab.
                                    mPerformanceFragment.update(resultNotice.getDatas().getMsg_service());
                                    mSystemFragment.update(resultNotice.getDatas().getMsg_system());
                                } else if (resultNotice.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(HomeNoticeActivity.this, resultNotice.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(HomeNoticeActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                            // This call runs after the try/catch, so the dialog also closes when
                            // parsing fails.
                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(HomeNoticeActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            DialogUtils.getInstance().closeDialog();
                        }
                    });
        } else {
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
            DialogUtils.getInstance().closeDialog();
        }
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        closeSelf();
    }
}
