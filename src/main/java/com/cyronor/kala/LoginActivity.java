/*
 * Sign-in screen: it takes an account and password and checks that neither is empty. It then posts
 * them to Url.login, and on a 200 code copies the returned user fields into SPUtils, opens
 * MainActivity and closes itself. The stored "token" is also what initData reads, so a saved token
 * skips this screen on later visits. The loading dialog created in initData is shown at the start
 * of login, and the success, error and offline branches each close it.
 */
package com.cyronor.kala;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.bean.model.ResultLogin;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.MD5Utils;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;

/**
 * Views are filled by ButterKnife.bind in onCreate, and clicks on six of them arrive at
 * onViewClicked.
 */
public class LoginActivity extends BaseActivity {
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
    @BindView(R.id.ed_account)
    EditText mEdAccount;
    @BindView(R.id.tv_pwd)
    ImageView mTvPwd;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.img_can_see)
    ImageView mImgCanSee;
    @BindView(R.id.img_not_can_see)
    ImageView mImgNotCanSee;
    @BindView(R.id.ed_pwd)
    EditText mEdPwd;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_forget_pwd)
    TextView mTvForgetPwd;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.login_root)
    LinearLayout mLoginRoot;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView because the views are looked up in the layout it
        // inflates; the fields stay null until then.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTitleCenter.setText(R.string.login);
        // A non-empty stored token, written by an earlier successful login, sends the user
        // straight to MainActivity without the form.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            openActivityAndCloseThis(MainActivity.class);
        }
        // Created here so that login's showDialog call has a dialog to show.
        DialogUtils.getInstance().createLoadingDialog(this);
    }

    @OnClick({R.id.back_img, R.id.img_can_see, R.id.img_not_can_see, R.id.btn_login, R.id.tv_forget_pwd, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.img_can_see:
                // Flips the eye icon's selected state and uses the new state to pick the input
                // type. The first tap selects it and reveals the password; the next tap clears it
                // and masks the text again.
                mImgCanSee.setSelected(!mImgCanSee.isSelected());
                if (mImgCanSee.isSelected()) {
                    mEdPwd.setSelected(true);
                    // VISIBLE_PASSWORD shows the characters as typed; mEdPwd's selected flag is
                    // kept equal to the icon's.
                    mEdPwd.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mEdPwd.setSelected(false);
                    mEdPwd.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;

            case R.id.tv_forget_pwd:
                openActivity(ForgetPwdActivity.class);
                break;
            case R.id.tv_register:
                openActivity(RegisterActivity.class);
                break;
            case R.id.btn_login:
                go();
                break;
        }
    }

    /**
     * Reads both fields and stops at the first empty one with a toast, so with both empty only the
     * account prompt appears. Whitespace-only text is not empty to TextUtils.isEmpty and passes
     * through.
     */
    private void go() {
        String account = mEdAccount.getText().toString();
        String pwd = mEdPwd.getText().toString();
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }

        login(account, pwd);
    }

    /**
     * Sends the credentials asynchronously. Tagging the request with this activity lets OkGo find
     * or cancel it by that tag, and the callbacks run after this method has returned.
     */
    private void login(String account, String pwd) {
        // The dialog goes up before the connectivity check, so the offline branch below has to
        // close it again.
        DialogUtils.getInstance().showDialog("加载中...");
        if (NetUtils.isConnected(this)) {
            // The password parameter carries MD5Utils.md5 of the typed text rather than the raw
            // input; mobile carries the account as typed.
            OkGo.<String>post(Url.login)
                    .tag(this)
                    .params("mobile", account)
                    .params("password", MD5Utils.md5(pwd))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The body is parsed into ResultLogin and its code picks the branch:
                            // 200 stores the profile, and any other code shows the server's error
                            // text.
                            ResultLogin resultLogin = JsonUtil.parse(response.body(), ResultLogin.class);
                            if (resultLogin.getCode() == 200) {
                                //登陆成功
                                SPUtils.getInstance().put("user_id", resultLogin.getDatas().getUser_info().getUser_id());//登录id
                                // This token is the key MainActivity later sends to Url.userInfo,
                                // and the value initData checks to skip sign-in.
                                SPUtils.getInstance().put("token", resultLogin.getDatas().getUser_info().getToken());//登录key
                                SPUtils.getInstance().put("user_name", resultLogin.getDatas().getUser_info().getUser_name());//用户名
                                SPUtils.getInstance().put("user_avatar", resultLogin.getDatas().getUser_info().getUser_avatar());//用户头像
                                SPUtils.getInstance().put("user_mobile", resultLogin.getDatas().getUser_info().getUser_mobile());//用户电话
                                SPUtils.getInstance().put("user_invite_code", resultLogin.getDatas().getUser_info().getUser_invite_code());//用户邀请码
                                SPUtils.getInstance().put("identy_time", resultLogin.getDatas().getUser_info().getAdd_time());//用户注册时间

                                //邀请人信息
                                SPUtils.getInstance().put("user_bind_invte", resultLogin.getDatas().getUser_info().getUser_bind_invte());//是否绑定邀请码
                                SPUtils.getInstance().put("invte_mobile", resultLogin.getDatas().getUser_info().getInvte_mobile());//邀请人电话
                                SPUtils.getInstance().put("invte_name", resultLogin.getDatas().getUser_info().getInvte_name());//邀请人名字

                                //保存身份证号码
                                SPUtils.getInstance().put("id_card_num", resultLogin.getDatas().getUser_info().getId_card_num());//身份证号码
                                //保存银行卡卡号
                                SPUtils.getInstance().put("bank_num", resultLogin.getDatas().getUser_info().getBank_num());//银行卡卡号

                                SPUtils.getInstance().put("real_type", resultLogin.getDatas().getUser_info().getReal_type());//实名认证状态

                                // Navigation comes only after all keys are written, so
                                // MainActivity and its fragments read the new values.
                                openActivityAndCloseThis(MainActivity.class);
                            } else {
                                Toast.makeText(LoginActivity.this, resultLogin.getError(), Toast.LENGTH_SHORT).show();
                            }
                            // Runs after either branch, so the dialog closes whether the code was
                            // 200 or not.
                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Request failures land here instead of onSuccess; the message comes
                            // from DataFactory.error() rather than from the response.
                            Toast.makeText(LoginActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            DialogUtils.getInstance().closeDialog();
                        }
                    });
        } else {
            // Offline path: no request is made and nothing is stored.
            DialogUtils.getInstance().closeDialog();
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
        }
    }
}
