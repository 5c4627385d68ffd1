/*
 * Shows the signed-in user's name, avatar, invite code and a QR image, and lets the user share an
 * invite link. initData reads every value from SPUtils and builds mInviteUrl; share later wraps
 * that URL in a UMWeb card for the platform chosen by the tapped row. Outcomes come back through
 * umShareListener as toasts. onActivityResult hands results to UMShareAPI so the share SDK can
 * finish flows that return through an activity result.
 */
package com.cyronor.kala.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyronor.kala.R;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.SPUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 邀请商户：显示用户名、头像、邀请码和邀请二维码，可分享到微信 / 朋友圈。
 * The QR code of the user's promotion link (with user_invite_code, which the register screen's
 * scanner reads back) is drawn by the server.
 */
public class HomeInviteBusinessActivity extends BaseActivity {
    @BindView(R.id.top_line)
    View mTopLine;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.top_rl)
    RelativeLayout mTopRl;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.img_erwema)
    ImageView mImgErwema;
    @BindView(R.id.tv_invite_code_info)
    TextView mTvInviteCodeInfo;
    @BindView(R.id.tv_invite_code)
    TextView mTvInviteCode;
    @BindView(R.id.share_ll)
    LinearLayout mShareLl;
    @BindView(R.id.img_user_icon)
    ImageView mImgUserIcon;
    @BindView(R.id.ll_share_friends)
    LinearLayout mLlShareFriends;
    @BindView(R.id.ll_share_wechat)
    LinearLayout mLlShareWechat;

    /**
     * Set in initData and read by share, so initData must run before any share row is tapped.
     */
    private String mInviteUrl;
    /**
     * Only reports outcomes to the user; onStart does nothing, and onError adds the throwable's
     * message to the failure text.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(HomeInviteBusinessActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(HomeInviteBusinessActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(HomeInviteBusinessActivity.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_invite_business);
    }

    @Override
    protected void initData() {
        mTitleCenter.setText("邀请商户");
        // top_line stands in for the translucent status bar.
        ViewGroup.LayoutParams lineParams = mTopLine.getLayoutParams();
        // The height comes from DisplayUtils.getStatusBarHeight, so it follows the device's actual
        // bar height.
        lineParams.height = DisplayUtils.getStatusBarHeight(this);
        mTopLine.setLayoutParams(lineParams);

        // The same stored code feeds the on-screen text, the share link and the QR image request,
        // so all three always match.
        String inviteCode = SPUtils.getInstance().getString("user_invite_code");
        mTvUserName.setText(SPUtils.getInstance().getString("user_name"));
        mTvInviteCode.setText(inviteCode);
        Glide.with(this).load(SPUtils.getInstance().getString("user_avatar")).into(mImgUserIcon);

        // The code is appended as stored; for example a code A1 gives Url.extendEwm +
        // "?user_invite_code=A1".
        mInviteUrl = Url.extendEwm + "?user_invite_code=" + inviteCode;
        // The QR picture is fetched from Url.inviteQr with the same query string and loaded by
        // Glide like any remote image.
        Glide.with(this).load(Url.inviteQr + "?user_invite_code=" + inviteCode).into(mImgErwema);
    }

    private void share(SHARE_MEDIA platform) {
        // mInviteUrl is read here, so it must already have been built by initData.
        UMWeb web = new UMWeb(mInviteUrl);
        web.setTitle("邀请商户");
        // The description reads the code back from mTvInviteCode, not from SPUtils, so it shows
        // exactly what initData put on screen.
        web.setDescription("我的邀请码：" + mTvInviteCode.getText());
        // The result reaches umShareListener; its toasts are the only feedback the user gets.
        new ShareAction(this).setPlatform(platform)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    @OnClick({R.id.back_img, R.id.ll_share_friends, R.id.ll_share_wechat})
    public void onViewClicked(View view) {
        // Ids other than the three bound ones fall through the switch with no action.
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.ll_share_friends:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.ll_share_wechat:
                share(SHARE_MEDIA.WEIXIN);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to UMShareAPI lets the share SDK complete its callback flow after
        // the target app returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
