/*
 * Collects a new password twice for an account being registered, checks the two entries locally,
 * and posts them with the mobile number and invite code taken from the launching intent. initData
 * stores the intent extras and prepares the loading dialog that setPwd later shows and closes. A
 * click on the confirm button runs go, which validates and then calls setPwd. A server reply with
 * code 200 shows a success toast and closes the screen; any other code shows the server's error
 * text and keeps the screen open for another try.
 */
package com.cyronor.kala;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.cyronor.kala.bean.model.Result;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.BarUtils;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.MD5Utils;
import com.cyronor.kala.utils.NetUtils;

/**
 * 注册-设置密码
 */
public class RegisterSetPwdActivity extends BaseActivity {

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
    @BindView(R.id.ed_new_pwd)
    EditText mEdNewPwd;
    @BindView(R.id.tv_pwd)
    ImageView mTvPwd;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.img_not_can_see)
    ImageView mImgNotCanSee;
    @BindView(R.id.ed_confirm_new_pwd)
    EditText mEdConfirmPwd;
    @BindView(R.id.tv_forget_pwd)
    TextView mTvForgetPwd;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(R.id.forget_pwd_root)
    LinearLayout mForgetPwdRoot;

    /**
     * 邀请码
     */
    private String inviteCode;
    /**
     * 手机号
     */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_set_pwd);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

        /**
         * 获取邀请码和手机号
         */
        inviteCode = getIntent().getStringExtra("INVTE");
        // Either extra may be null if the launcher did not put it, and it is then sent as-is in
        // setPwd. The keys must match the sender's spelling exactly, including "INVTE".
        mobile = getIntent().getStringExtra("MOBILE");

        Log.d("mobile", "initData:" + mobile);
        Log.d("inviteCode", "initData:" + inviteCode);


        mTitleCenter.setText(R.string.setting_pwd);

        // Pushes the title bar down by the status bar height so it is not drawn under the status
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mTabRl);

        // setPwd later shows and closes this dialog through the same shared DialogUtils instance.
        DialogUtils.getInstance().createLoadingDialog(this);
    }

    /**
     * One handler serves both bound views. The switch on view id picks the action, and any other
     * id does nothing.
     */
    @OnClick({R.id.back_img, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.btn_confirm:
                go();
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure with a toast: empty first entry, empty
     * second entry, then a mismatch. For example, "abc" and "abd" pass both emptiness checks and
     * stop at the mismatch. No length or character rules are applied.
     */
    private void go() {

        String newPwd = mEdNewPwd.getText().toString();
        String confirmPwd = mEdConfirmPwd.getText().toString();


        if (TextUtils.isEmpty(newPwd)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(confirmPwd)) {
            Toast.makeText(this, "请输入确认密码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!TextUtils.equals(newPwd,confirmPwd)){
            Toast.makeText(this,"两次密码不一致",Toast.LENGTH_SHORT).show();
            return;
        }

        // confirmPwd equals newPwd here, but both are passed so the request carries both password
        // fields.
        setPwd(inviteCode, mobile, newPwd, confirmPwd);


    }

    /**
     * The dialog is shown before the connectivity check, so every branch below must close it.
     * onSuccess, onError and the offline branch each call closeDialog.
     */
    private void setPwd(String invte, String mobile, String password, String repassword) {
        DialogUtils.getInstance().showDialog("加载中...");

        if(NetUtils.isConnected(this)){
            // tag(this) labels the request with this activity in OkGo. Both password fields are
            // sent only after MD5Utils.md5, never as typed.
            OkGo.<String>post(Url.register)
                    .tag(this)
                    .params("invte", invte)
                    .params("mobile", mobile)
                    .params("password", MD5Utils.md5(password))
                    .params("repassword", MD5Utils.md5(repassword))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            try {
                                // A body that fails to parse lands in the catch block, which only
                                // prints the trace. The dialog is still closed after the try.
                                Result result = JsonUtil.parse(response.body(), Result.class);
                                // 200 is the only code treated as success. Any other code shows
                                // result.getError() and leaves the screen open so the user can
                                // retry.
                                if(result.getCode() == 200){
                                    Toast.makeText(RegisterSetPwdActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                                    closeSelf();

                                }else {
                                    Toast.makeText(RegisterSetPwdActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();

                            }

                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);

                            // A failed request shows the generic DataFactory.error() text rather
                            // than anything from the response body.
                            Toast.makeText(RegisterSetPwdActivity.this,DataFactory.error(), Toast.LENGTH_SHORT).show();
                            DialogUtils.getInstance().closeDialog();
                        }
                    });
        }else {
            // In the offline path no request is made, so the dialog shown above is closed here.
            Toast.makeText(this,DataFactory.netError(), Toast.LENGTH_SHORT).show();
            DialogUtils.getInstance().closeDialog();
        }

    }
}
