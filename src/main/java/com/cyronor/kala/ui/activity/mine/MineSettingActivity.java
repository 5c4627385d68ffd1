/*
 * Settings screen that binds its views with ButterKnife, sizes the title bar and sends each tapped
 * row to one click handler. The handler switches on the view id to open another activity, show a
 * dialog, copy text to the clipboard or close the screen. The call-us dialog is created once and
 * kept in a field, while the other dialogs are built anew for each tap.
 */
package com.cyronor.kala.ui.activity.mine;

import android.content.ClipboardManager;
import android.content.Context;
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
import com.cyronor.kala.ui.activity.phone.CPStepOneActivity;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.IosStyleDialog;
import com.cyronor.kala.widget.CallDialog;

public class MineSettingActivity extends BaseActivity {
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
    @BindView(R.id.tv_change_balance)
    TextView mTvChangeBalance;
    @BindView(R.id.tv_pwd_setting)
    TextView mTvPwdSetting;
    @BindView(R.id.tv_address_manage)
    TextView mTvAddressManage;
    @BindView(R.id.tv_call_us)
    TextView mTvCallUs;
    @BindView(R.id.tv_version_msg)
    TextView mTvVersionMsg;
    @BindView(R.id.about_us)
    TextView mAboutUs;

    /**
     * Created on the first tap of the call-us row and reused for later taps.
     */
    private CallDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_setting);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTitleCenter.setText("设置");
        //tab适配
        ViewGroup.LayoutParams layoutParams = mTabRl.getLayoutParams();
        // Bar height is the status bar height plus 144, e.g. a 72 status bar gives 216, so the
        // title content sits below the status bar.
        layoutParams.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(layoutParams);

    }

    /**
     * tv_wechat_common and tv_change_mobile have no field in this class but are still routed to
     * this handler.
     */
    @OnClick({R.id.tv_wechat_common, R.id.tv_version_msg, R.id.tv_change_balance, R.id.tv_pwd_setting, R.id.tv_address_manage, R.id.tv_call_us, R.id.about_us, R.id.back_img, R.id.tv_change_mobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_mobile://修改手机号
                openActivity(CPStepOneActivity.class);
                break;
            case R.id.tv_wechat_common://微信公众号
                IosStyleDialog dialog = new IosStyleDialog(this);
                // The dialog is declared before the lambdas so they can dismiss it; the negative
                // button only closes it.
                dialog.builder().setMsg("公众号已复制,请前往微信添加", 13).setNegativeButton("取消", v -> {
                    dialog.dismiss();
                }).setPositiveButton("打开", R.color.dark_blue, v -> {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The text is put on the clipboard before goToWechat is called.
                    cm.setText("DEMO-ACCOUNT");
                    goToWechat();
                    dialog.dismiss();
                });
                dialog.show();
                break;
            case R.id.tv_change_balance://更改入账信息
                // Goes through go2Identify rather than openActivity, unlike the other rows.
                go2Identify(MineBillingMsgActivity.class);
                break;
            case R.id.tv_pwd_setting://设置密码
                openActivity(MinePwdSettingActivity.class);
                break;
            case R.id.tv_address_manage:// 地址管理
                openActivity(MineAddressActivity.class);
                break;
            case R.id.tv_call_us://联系我们
                if (mDialog == null) {
                    mDialog = new CallDialog(this);
                }
                // init and setListener are called again on every show, even when the dialog is
                // reused.
                mDialog.init().setListener().show();
                break;

            case R.id.tv_version_msg://版本信息
                versionMsg();
                break;
            case R.id.about_us://关于我们
                openActivity(MineAboutUsActivity.class);
                break;
            case R.id.back_img:
                closeSelf();
                break;
            default:
                break;

        }
    }


    /**
     * Shows a fixed up-to-date message; no version is fetched or compared.
     */
    private void versionMsg() {
        IosStyleDialog dialog = new IosStyleDialog(this);
        dialog.builder().setTitle("提示").setMsg("您已是最新版本").setSingleButton("确定", view -> {
            dialog.dismiss();
        });
        dialog.show();
    }
}
