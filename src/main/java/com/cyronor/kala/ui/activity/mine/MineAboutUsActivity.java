/*
 * Shows the about-us screen: it sets the title, sizes the title bar to the status-bar height plus
 * 144 pixels, and closes itself when the back icon is tapped.
 */
package com.cyronor.kala.ui.activity.mine;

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

public class MineAboutUsActivity extends BaseActivity {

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
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_copy_right)
    TextView mTvCopyRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_about_us);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTitleCenter.setText("关于我们");
        ViewGroup.LayoutParams params = mTabRl.getLayoutParams();
        // Uses the same title-bar sizing as the bank card screen, so both headers stay the same
        // height on a given device.
        params.height = DisplayUtils.getStatusBarHeight(this) + 72 * 2;
        mTabRl.setLayoutParams(params);
    }

    /**
     * Takes no View parameter because only the back icon is bound to it.
     */
    @OnClick(R.id.back_img)
    public void onViewClicked() {
        closeSelf();
    }
}
