/*
 * Shows one notification's detail screen using only values passed in the intent, with no network
 * request. initData copies the time and text extras into the views and picks a type label from the
 * type extra. It also sizes the header to sit below the status bar, and the back button closes the
 * screen.
 */
package com.cyronor.kala.ui.activity.home;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyronor.kala.R;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.utils.DisplayUtils;

/**
 * 通知详情界面
 */
public class HomeNoticeInfoActivity extends BaseActivity {
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tab_rl)
    RelativeLayout mTabRl;
    private String mMsgId;
    private String mType;
    private String mNoticeInfo;
    private String mNoticeTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_notice_info);
        ButterKnife.bind(this);
    }


    @Override
    protected void initData() {
        mMsgId = getIntent().getStringExtra("system_id");
        mType = getIntent().getStringExtra("notice_type");
        mNoticeTime = getIntent().getStringExtra("notice_time");
        mNoticeInfo = getIntent().getStringExtra("notice_info");
        mTvInfo.setText(mNoticeInfo);
        mTvTime.setText(mNoticeTime);
        // Only the exact string "performance_notice" gets the business-message label. Any other
        // value, including one with different letter case, gets the system-message label.
        if (mType.equals("performance_notice")) {
            mTvType.setText("业务消息");
        } else {
            mTvType.setText("系统消息");
        }
        mTitleCenter.setText("通知");
        ViewGroup.LayoutParams layoutParams = mTabRl.getLayoutParams();
        // Status bar height plus 144 px, the same header sizing the other home screens use.
        layoutParams.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(layoutParams);
    }


    @OnClick(R.id.back_img)
    public void onViewClicked() {
        closeSelf();
    }
}
