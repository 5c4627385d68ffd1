/*
 * Second step of changing the account's phone number: the user types a new number, asks for an SMS
 * code for it, and then submits both. Clicks arrive through onViewClicked, which sends the code
 * button to getCode and the confirm button to request once both fields are non-empty. getCode
 * starts the countdown on the code button and posts the number with type "change". request posts
 * the token, new number and code, and on success wipes stored preferences and returns to the login
 * screen. Both requests are tagged with the activity, and every failure is reported as a toast.
 */
package com.cyronor.kala.ui.activity.phone;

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
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;
import com.cyronor.kala.widget.TimeCount;

public class CPStepTwoActivity extends BaseActivity {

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
    @BindView(R.id.ed_new_phone)
    EditText mEdNewPhone;
    @BindView(R.id.ed_code)
    EditText mEdCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Countdown shown on mTvCode; getCodePoint replaces it with a new instance on each call.
     */
    private TimeCount timeCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpstep_two);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTitleCenter.setText("更换手机");
        setTabBar(mTabRl);
    }

    @OnClick({R.id.back_img, R.id.tv_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.tv_code:
                getCode();
                break;
            case R.id.btn_confirm:
                String phone = mEdNewPhone.getText().toString();
                String code = mEdCode.getText().toString();
                // The phone check runs first, so with both fields empty only the phone prompt
                // appears and no request is sent.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入新手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(code)) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    request(phone, code);
                }
                break;
        }
    }


    /**
     * Submits the new number and SMS code, authenticated by the value stored under "token", which
     * is sent as "key".
     */
    private void request(String phone, String code) {
        // The loading dialog is created before the connectivity check but shown only when
        // connected, so when offline nothing appears and nothing needs closing.
        DialogUtils.getInstance().createLoadingDialog(this);
        if (NetUtils.isConnected(this)) {
            DialogUtils.getInstance().showDialog("加载中...");
            OkGo.<String>post(Url.mobileChang2)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("user_mobile", phone)
                    .params("sms", code)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // A parsing error or a failed read of the result throws here and
                                // lands in the catch below, which shows the generic error instead
                                // of the server message.
                                Result result = JsonUtil.parse(response.body(), Result.class);
                                if (result.getCode() == 200) {
                                    Toast.makeText(CPStepTwoActivity.this, "修改成功，请重新登录", Toast.LENGTH_SHORT).show();
                                    // Preferences are cleared first and login_ed is written
                                    // afterwards, so the clear cannot wipe that flag.
                                    SPUtils.getInstance().clear();
                                    SPUtils.getInstance().put("login_ed", true);
                                    // Other activities are finished before LoginActivity is
                                    // opened, so the newly opened login screen is not among those
                                    // closed.
                                    AppManager.finishAllActivity();
                                    openActivity(LoginActivity.class);
                                } else if (result.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(CPStepTwoActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(CPStepTwoActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                            // Placed after the try and catch so the dialog closes on every success
                            // path, including a parse failure.
                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(CPStepTwoActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            // The dialog is closed on transport errors as well, so it never stays
                            // open after a failed request.
                            DialogUtils.getInstance().closeDialog();
                        }
                    });
        } else {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
        }
    }

    /***
     * 开启验证码计时
     */
    public void getCodePoint() {
        // A 60000 ms span with a 1000 ms step, that is 60 one-second steps, drives the text of
        // mTvCode.
        timeCount = new TimeCount(60000L, 1000L, mTvCode);
        timeCount.start();
    }


    /**
     * Requests an SMS code for the number in mEdNewPhone; the code field is not read here.
     */
    private void getCode() {
        if (NetUtils.isConnected(this)) {
            String phone = mEdNewPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            } else {
                // The countdown starts before the request is sent, so it runs whether or not the
                // code is delivered.
                getCodePoint();
                OkGo.<String>post(Url.getSms)
                        .tag(this)
                        .params("mobile", phone)
                        .params("type", "change")
                        .execute(new StringCallback() {
                            // No loading dialog is shown for this request, so neither callback has
                            // one to close.
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    Result result = JsonUtil.parse(response.body(), Result.class);
                                    if (result.getCode() == 200) {
                                        Toast.makeText(CPStepTwoActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(CPStepTwoActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(CPStepTwoActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                Toast.makeText(CPStepTwoActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        } else {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
        }
    }
}
