/*
 * A forgotten-password screen that works in two steps over the network. Tapping the code text
 * checks the phone field, starts a 60-second countdown on that text and posts the phone with type
 * "forget" to request an SMS. Tapping next checks that both fields are filled, shows the shared
 * loading dialog and posts phone and code. On code 200 it opens ResettingPwdActivity with the
 * phone under "MOBILE" and closes itself. Every other outcome shows a toast. The loading dialog is
 * created once in initData and is shown and closed only around the check request.
 */
package com.cyronor.kala;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.model.Result;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.utils.BarUtils;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.widget.TimeCount;

/**
 * 忘记密码：手机号 + 短信验证码，验证通过后进入 ResettingPwdActivity
 */
public class ForgetPwdActivity extends BaseActivity {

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
    @BindView(R.id.ed_code)
    EditText mEdCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    /**
     * A new countdown is built on each code request, and this field holds only the latest one.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
    }

    @Override
    protected void initData() {
        mTitleCenter.setText("忘记密码");
        // Pushes the title bar down by the status bar height so it sits below the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mTabRl);
        // The DialogUtils singleton keeps this dialog, and checkForget later shows and closes it
        // through the same instance.
        DialogUtils.getInstance().createLoadingDialog(this);
    }

    @OnClick({R.id.back_img, R.id.tv_code, R.id.btn_next})
    public void onViewClicked(View view) {
        // One handler serves all three clickable views and dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.tv_code:
                // The phone text is read at tap time. Empty input is rejected inside getCode.
                getCode(mEdAccount.getText().toString());
                break;
            case R.id.btn_next:
                go();
                break;
        }
    }

    private void go() {
        String account = mEdAccount.getText().toString();
        String code = mEdCode.getText().toString();
        // The phone is checked first, so with both fields empty only the phone prompt appears.
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        checkForget(account, code);
    }

    /**
     * 提交手机号和验证码，成功后带 MOBILE 打开重设密码
     */
    private void checkForget(String account, String code) {
        // When offline, only a network toast appears. No request is sent and the dialog is not
        // shown.
        if (NetUtils.isConnected(this)) {
            DialogUtils.getInstance().showDialog("加载中...");
            // tag(this) groups the request under this activity, so OkGo can cancel it by that tag.
            OkGo.<String>post(Url.checkForget)
                    .tag(this)
                    .params("mobile", account)
                    .params("sms", code)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The dialog is closed before parsing, so it also closes when parsing
                            // fails.
                            DialogUtils.getInstance().closeDialog();
                            try {
                                // If parsing throws, or returns null so getCode() throws, the
                                // catch below shows the generic error toast.
                                Result result = JsonUtil.parse(response.body(), Result.class);
                                if (result.getCode() == 200) {
                                    Bundle bundle = new Bundle();
                                    // The phone is passed as typed, without trimming, under the
                                    // key "MOBILE".
                                    bundle.putString("MOBILE", account);
                                    // Replaces this screen, so going back from the reset screen
                                    // does not return here.
                                    openActivityAndCloseThis(ResettingPwdActivity.class, bundle);
                                } else {
                                    Toast.makeText(ForgetPwdActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(ForgetPwdActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // On a transport or HTTP failure the generic error is shown and the
                            // dialog is closed as well.
                            super.onError(response);
                            Toast.makeText(ForgetPwdActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            DialogUtils.getInstance().closeDialog();
                        }
                    });
        } else {
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取验证码（type = forget）
     */
    private void getCode(String account) {
        // Connectivity is checked before the phone, so when offline with an empty phone only the
        // network toast shows.
        if (NetUtils.isConnected(this)) {
            if (TextUtils.isEmpty(account)) {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            // A 60000 ms span with 1000 ms ticks updates mTvCode about 60 times. The countdown
            // starts before the request is sent, so it also runs when the send fails.
            timeCount = new TimeCount(60000, 1000, mTvCode);
            timeCount.start();
            OkGo.<String>post(Url.getSms)
                    .tag(this)
                    .params("mobile", account)
                    .params("type", "forget")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // No loading dialog is used here. The countdown on mTvCode is the only
                            // sign of progress.
                            try {
                                Result result = JsonUtil.parse(response.body(), Result.class);
                                if (result.getCode() == 200) {
                                    Toast.makeText(ForgetPwdActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(ForgetPwdActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(ForgetPwdActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(ForgetPwdActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }
}
