/*
 * Shows an authorization letter filled from values stored through SPUtils: the user name, the
 * invite code and an identity time. initData builds the letter's opening sentence with a run of
 * spaces where the name goes. The name itself is put into the separate mTvName view, and the
 * invite code and time go into their own views.
 */
package com.cyronor.kala.ui.activity.mine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyronor.kala.R;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.utils.SPUtils;

public class MineEmPowerActivity extends BaseActivity {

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
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.tv_1)
  TextView mTv1;
  @BindView(R.id.tv_temp)
  TextView mTvTemp;
  @BindView(R.id.tv_2)
  TextView mTv2;
  @BindView(R.id.tv_name)
  TextView mTvName;
  @BindView(R.id.tv_3)
  TextView mTv3;
  @BindView(R.id.tv_company)
  TextView mTvCompany;
  @BindView(R.id.tv_code)
  TextView mTvCode;
  @BindView(R.id.tv_time)
  TextView mTvTime;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mine_em_power);

    ButterKnife.bind(this);
  }

  @Override
  protected void initData() {
    mTitleCenter.setText("授权书");

    setTabBar(mTabRl);

    String userName = SPUtils.getInstance().getString("user_name");
    String userCode = SPUtils.getInstance().getString("user_invite_code");
    String time = SPUtils.getInstance().getString("identy_time");

    StringBuilder builder = new StringBuilder();
    builder.append("兹授权   ");

    // Leave blank space where the name is overlaid by mTvName
    for (int i = 0; i <= userName.length(); i++) {
      builder.append("   ");
    }

    builder.append("  为\"拉卡拉\"产品渠道合作伙伴，具体授权内容应以合作协议为准");
    mTv1.setText(builder.toString());
    mTvName.setText(userName);
    mTvCode.setText(userCode);
    mTvTime.setText(time);
  }

  /**
   * Only the back image is bound here, so the handler takes no View argument and simply closes the
   * screen.
   */
  @OnClick({R.id.back_img})
  public void onViewClicked() {
    closeSelf();
  }
}
