/*
 * Shows the profile tab: the avatar, name and inviter come from values stored in SPUtils, and
 * identify() sets the verification row. The fragment registers on EventBus in setData and
 * unregisters in onDestroyView, and refreshes the avatar or verification state when string events
 * arrive. Taps go through onViewClicked to the profile activities, a logout confirmation, or the
 * phone dialer for the inviter.
 */
package com.cyronor.kala.ui.fragment.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.cyronor.kala.LoginActivity;
import com.cyronor.kala.R;
import com.cyronor.kala.base.BaseFragment;
import com.cyronor.kala.ui.activity.home.HomeShareActivity;
import com.cyronor.kala.ui.activity.mine.MineCenterActivity;
import com.cyronor.kala.ui.activity.mine.MineEmPowerActivity;
import com.cyronor.kala.ui.activity.mine.MineIdentifyActivity;
import com.cyronor.kala.ui.activity.mine.MineIncomeDetailActivity;
import com.cyronor.kala.ui.activity.mine.MineOrderActivity;
import com.cyronor.kala.ui.activity.mine.MineSettingActivity;
import com.cyronor.kala.ui.activity.mine.MineSuggestActivity;
import com.cyronor.kala.utils.IosStyleDialog;
import com.cyronor.kala.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseFragment {
    @BindView(R.id.img_user_icon)
    ImageView mImgUserIcon;
    @BindView(R.id.tv_user_name)
    public TextView mTvUserName;
    @BindView(R.id.tv_user_invite_code_info)
    TextView mTvUserInviteCodeInfo;
    @BindView(R.id.img_right_row_2)
    ImageView mImgRightRow2;
    @BindView(R.id.tv_identify_status)
    TextView mTvIdentifyStatus;
    @BindView(R.id.rl_mine_identify)
    RelativeLayout mRlMineIdentify;
    @BindView(R.id.center_line)
    View mCenterLine;
    @BindView(R.id.tv_mine_order)
    TextView mTvMineOrder;
    @BindView(R.id.img_row)
    ImageView mImgRow;
    @BindView(R.id.tv_mine_balance)
    TextView mTvMineBalance;
    @BindView(R.id.tv_mine_invite)
    TextView mTvMineInvite;
    @BindView(R.id.tv_mine_invite_info)
    TextView mTvMineInviteInfo;
    @BindView(R.id.img_right_row)
    ImageView mImgRightRow;
    @BindView(R.id.rl_invite)
    RelativeLayout mRlInvite;
    @BindView(R.id.tv_mine_empower)
    TextView mTvMineEmpower;
    @BindView(R.id.tv_mine_service)
    TextView mTvMineService;
    @BindView(R.id.btn_logout)
    TextView mBtnLogout;
    @BindView(R.id.tv_mine_setting)
    TextView mTvMineSetting;
    @BindView(R.id.tv_user_invite_code)
    TextView mTvUserInviteCode;
    @BindView(R.id.tv_mine_suggest)
    TextView mTvMineSuggest;
    @BindView(R.id.img_share)
    ImageView mImgShare;
    @BindView(R.id.mine_header_root)
    RelativeLayout mMineHeaderRoot;
    Unbinder unbinder;
    /**
     * Created in setData; the logout branch builds and shows its confirmation from this instance.
     */
    private IosStyleDialog mIosStyleDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setData() {
        super.setData();
        // EventBus rejects registering the same subscriber twice, so setData must run only once
        // per view, matched by the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        Glide.with(getActivity()).load(SPUtils.getInstance().getString("user_avatar")).into(mImgUserIcon);
        mTvUserName.setText(SPUtils.getInstance().getString("user_name"));
        mTvMineInviteInfo.setText(SPUtils.getInstance().getString("invte_name"));
        mIosStyleDialog = new IosStyleDialog(getContext());

        identify();
    }

    /**
     * 判断是否认证
     */
    private void identify() {
        // Only the stored value "0" takes the unverified branch; any other value, including a
        // missing one, shows the invite code and "认证通过" (verified).
        if (TextUtils.equals(SPUtils.getInstance().getString("real_type"), "0")) {
            mTvUserInviteCodeInfo.setText("请先实名认证");
            mTvIdentifyStatus.setText("去实名认证");
            mTvIdentifyStatus.setBackgroundResource(R.mipmap.shape_radius_red_dark);
        } else {
            mTvUserInviteCodeInfo.setText(SPUtils.getInstance().getString("user_invite_code"));
            // The verified branch disables the invite-code text and the identify row, and nothing
            // here enables them again, so they stay disabled for this view.
            mTvUserInviteCodeInfo.setEnabled(false);
            mTvIdentifyStatus.setText("认证通过");
            mTvIdentifyStatus.setBackgroundResource(R.drawable.shape_login_radius_15_blue);
            mRlMineIdentify.setEnabled(false);
        }
    }

    /**
     * Receives every String posted on the default EventBus; only "user_avatar_update" and
     * "identify_success" have an effect, and other strings are ignored.
     */
    @Subscribe
    public void eventBus(String msg) {
        if (msg.equals("user_avatar_update")) {
            Glide.with(getActivity()).load(SPUtils.getInstance().getString("user_avatar")).into(mImgUserIcon);
        }
        if (msg.equals("identify_success")) {
            identify();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding before unregistering means an event delivered in between would find null view
        // fields.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_user, R.id.tv_user_invite_code_info, R.id.img_share,
            R.id.tv_mine_order, R.id.tv_mine_balance, R.id.rl_invite,
            R.id.tv_mine_empower, R.id.tv_mine_service, R.id.tv_mine_setting,
            R.id.tv_mine_suggest, R.id.img_user_icon, R.id.rl_mine_identify,
            R.id.btn_logout
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_user_icon:
                go2Identify(getContext(), MineCenterActivity.class);
                break;
            case R.id.ll_user:
                go2Identify(getContext(), MineCenterActivity.class);
                break;
            case R.id.btn_logout:
                // builder() is called on each tap before the chain, so the dialog is set up again
                // each time it is shown.
                mIosStyleDialog.builder()
                        .setMsg("确定退出登录吗?")
                        .setNegativeButton("取消", view1 -> mIosStyleDialog.dismiss())
                        .setPositiveButton("确定", view1 -> {
                            // clear() wipes every stored value, including the token; login_ed is
                            // written afterwards so it survives the wipe.
                            SPUtils.getInstance().clear();
                            SPUtils.getInstance().put("login_ed", true);
                            openActivityAndCloseThis(LoginActivity.class);
                        })
                        .show();
                break;
            case R.id.img_share:
                go2Identify(getContext(), HomeShareActivity.class);
                break;
            case R.id.tv_user_invite_code_info:
                openActivity(MineIdentifyActivity.class);
                break;
            case R.id.tv_mine_order:
                openActivity(MineOrderActivity.class);
                break;
            case R.id.tv_mine_balance:
                go2Identify(getContext(), MineIncomeDetailActivity.class);
                break;
            case R.id.rl_invite:
                // Reads the inviter's stored number, which may be empty; callPhone only pre-fills
                // the dialer with it.
                String inviterMobile = SPUtils.getInstance().getString("invte_mobile");
                callPhone(inviterMobile);
                break;
            case R.id.rl_mine_identify:
                openActivity(MineIdentifyActivity.class);
                break;
            case R.id.tv_mine_empower:
                go2Identify(getContext(), MineEmPowerActivity.class);
                break;
            case R.id.tv_mine_service:
                Toast.makeText(getContext(), "暂未开放", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_mine_setting:
                openActivity(MineSettingActivity.class);
                break;
            case R.id.tv_mine_suggest:
                openActivity(MineSuggestActivity.class);
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but places no call. For example,
     * "12345" becomes the URI "tel:12345".
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
