/*
 * Shows the screen that confirms real-name verification succeeded. Its header bar gets the same
 * dynamic height rule as the other screens, adjusted for the status bar. The share button moves on
 * to HomeInviteBusinessActivity and closes this screen. The back image and the self-center button
 * both just close it.
 */
package com.cyronor.kala.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyronor.kala.R;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.ui.activity.home.HomeInviteBusinessActivity;
import com.cyronor.kala.utils.DisplayUtils;

/**
 * 实名认证成功
 */
public class MineIdentifySuccessActivity extends BaseActivity {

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
    @BindView(R.id.btn_share)
    Button mBtnShare;
    @BindView(R.id.btn_self_center)
    Button mBtnSelfCenter;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind so that the required views can be found.
        setContentView(R.layout.activity_mine_identify_success);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTitleCenter.setText("实名认证");

        // 根据机型动态设置tab的高度
        ViewGroup.LayoutParams tabLp = mTabRl.getLayoutParams();
        // Same tab height rule as the other screens: the value from getStatusBarHeight plus 144 px.
        tabLp.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(tabLp);
    }

    @OnClick({R.id.btn_share, R.id.back_img, R.id.btn_self_center})
    public void onViewClicked(View view) {
        // The clicked view's id selects the action; ids not listed in @OnClick never reach this
        // method.
        switch (view.getId()) {
            case R.id.btn_share:
                // Replaces this screen, so pressing back from the invite screen does not return
                // here.
                openActivityAndCloseThis(HomeInviteBusinessActivity.class);
                break;
            // Falls through, so back and self-center behave the same: both only close this screen.
            case R.id.back_img:
            case R.id.btn_self_center:
                closeSelf();
                break;
        }
    }
}
