/*
 * Shows the password-settings menu with two entries. tv_pwd opens MineNormalPwdActivity, and
 * tv_pwd_pay opens MinePayPwdActivity, which starts the payment-password flow; the back image
 * closes this screen. The title bar gets the same height rule as the payment-password screens.
 */
package com.cyronor.kala.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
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

public class MinePwdSettingActivity extends BaseActivity {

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
    @BindView(R.id.tv_pwd)
    TextView mTvPwd;
    @BindView(R.id.tv_pwd_pay)
    TextView mTvPwdPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_pwd_setting);
        // Binding must follow setContentView so the @BindView ids are found in this layout before
        // initData uses mTitleCenter and mTabRl.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTitleCenter.setText("密码设置");
        ViewGroup.LayoutParams layoutParams = mTabRl.getLayoutParams();
        // Status-bar height plus 144, the same rule as the payment-password screens, so the title
        // bars match in size.
        layoutParams.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.back_img, R.id.tv_pwd, R.id.tv_pwd_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.tv_pwd:
                openActivity(MineNormalPwdActivity.class);
                break;
            case R.id.tv_pwd_pay:
                openActivity(MinePayPwdActivity.class);
                break;
        }
    }
}
