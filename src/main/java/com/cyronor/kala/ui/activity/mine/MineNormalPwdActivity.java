/*
 * Screen for changing the account password: it checks three text inputs, hashes them with MD5Utils
 * and posts them with the stored token to the password-change endpoint. ButterKnife binds the
 * views and routes the back image and confirm button to onViewClicked, while the initData override
 * sets the title and title bar height. On code 200 the stored preferences are cleared, a
 * "login_ed" flag is written back, every activity is finished and the login screen opens. The
 * NEED_RELOGIN code goes to reLogin, any other code shows the server's error text, and a loading
 * dialog covers the request in both callbacks.
 */
package com.cyronor.kala.ui.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.cyronor.kala.LoginActivity;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.R;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.model.Result;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.manager.AppManager;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.MD5Utils;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;

public class MineNormalPwdActivity extends BaseActivity {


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
    @BindView(R.id.ed_old_pwd)
    EditText mEdOldPwd;
    @BindView(R.id.ed_new_pwd)
    EditText mEdNewPwd;
    @BindView(R.id.ed_confirm_new_pwd)
    EditText mEdConfirmNewPwd;
    @BindView(R.id.btn_sure)
    Button mBtnSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_nomal_pwd);
        // Binding must follow setContentView, because the generated binding looks the views up in
        // the layout inflated just above.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTitleCenter.setText("账号密码");

        ViewGroup.LayoutParams params = mTabRl.getLayoutParams();
        // Title bar height is the status bar height plus a fixed 144; with a status bar height of
        // 72 the bar becomes 216.
        params.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(params);
    }

    @OnClick({R.id.back_img, R.id.btn_sure})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick are wired, so no other view reaches this switch.
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.btn_sure:
                changePwd();
                break;
        }
    }

    /**
     * 修改密码
     */
    private void changePwd() {
        final String oldpsd = mEdOldPwd.getText().toString();
        final String psd = mEdNewPwd.getText().toString();
        String resetpsd = mEdConfirmNewPwd.getText().toString();
        // Checks run in order and stop at the first empty field, so at most one toast appears and
        // no request is sent.
        if (TextUtils.isEmpty(oldpsd)) {
            Toast.makeText(this, "请输入旧密码", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(psd)) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(resetpsd)) {
            Toast.makeText(this, "请确认新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // TextUtils.equals compares text content; for example "abc" and "abd" stop here with a
        // mismatch toast.
        if (!TextUtils.equals(psd, resetpsd)) {
            Toast.makeText(this, "两次新密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a connection nothing is sent and the loading dialog never opens.
        if (NetUtils.isConnected(this)) {
            DialogUtils.getInstance().showDialog("加载中...");
            // tag(this) labels the request with this activity so OkGo can cancel it by tag; all
            // three passwords are sent as MD5 digests alongside the "token" preference as the key.
            OkGo.<String>post(Url.pwdChange).tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("old_password", MD5Utils.md5(oldpsd))
                    .params("password", MD5Utils.md5(psd))
                    .params("repassword", MD5Utils.md5(resetpsd))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // A body that fails to parse throws into the catch below, which
                                // shows the generic error text instead.
                                Result result = JsonUtil.parse(response.body(), Result.class);
                                if (result.getCode() == 200) {
                                    Toast.makeText(MineNormalPwdActivity.this, "修改密码成功", Toast.LENGTH_SHORT).show();
                                    // Clearing preferences drops the token; login_ed is written
                                    // afterwards so it survives the clear.
                                    SPUtils.getInstance().clear();
                                    SPUtils.getInstance().put("login_ed", true);
                                    // Finishing every activity before opening login leaves the
                                    // login screen as the only one on top.
                                    AppManager.finishAllActivity();
                                    openActivity(LoginActivity.class);
                                } else if (result.getCode() == Constants.NEED_RELOGIN) {
                                    MineNormalPwdActivity.this.reLogin();
                                } else {
                                    Toast.makeText(MineNormalPwdActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(MineNormalPwdActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                            // Runs after both the handled codes and the caught exception, so the
                            // dialog closes whatever the outcome.
                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Network and HTTP failures arrive here instead of onSuccess, and get
                            // the same generic error and dialog close.
                            super.onError(response);
                            Toast.makeText(MineNormalPwdActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            DialogUtils.getInstance().closeDialog();
                        }
                    });
        } else {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
        }
    }
}
