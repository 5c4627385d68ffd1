/*
 * First step of changing the phone number: the user enters the old mobile, an ID card number and
 * an SMS code. The code link checks the network and the typed mobile, starts a 60-second countdown
 * through getCodePoint, and asks the server to text that mobile. The confirm button checks each
 * field in turn, including an ID-card format check, then request posts the fields with the stored
 * token. A 200 reply opens CPStepTwoActivity and closes this screen; the relogin code calls
 * reLogin; other codes show the server's error.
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
import com.cyronor.kala.R;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.model.Result;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.RegexUtil;
import com.cyronor.kala.utils.SPUtils;
import com.cyronor.kala.widget.TimeCount;

public class CPStepOneActivity extends BaseActivity {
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
    @BindView(R.id.ed_old_phone)
    EditText mEdOldPhone;
    @BindView(R.id.ed_card_no)
    EditText mEdCardNo;
    @BindView(R.id.ed_code)
    EditText mEdCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    /**
     * A fresh 60-second countdown replaces it each time getCodePoint runs.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpstep_one);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTitleCenter.setText("更换手机");
        // Header sizing is handed to the base activity's setTabBar with the header layout.
        setTabBar(mTabRl);
    }

    private void request(String oldPhone, String cardNo, String code) {
        //createDialog
        DialogUtils.getInstance().createLoadingDialog(this);
        // Offline stops here, before the dialog is shown or a request is sent.
        if (!NetUtils.isConnected(this)) {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
            return;
        }
        DialogUtils.getInstance().showDialog("加载中...");
        // Field names sent: key (the stored token), user_mobile, id_number and sms.
        OkGo.<String>post(Url.mobileChang1).tag(this)
                .params("key", SPUtils.getInstance().getString("token"))
                .params("user_mobile", oldPhone)
                .params("id_number", cardNo)
                .params("sms", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Result result = JsonUtil.parse(response.body(), Result.class);
                            // On success a toast is shown, then step two opens and this screen
                            // closes.
                            if (result.getCode() == 200) {
                                Toast.makeText(CPStepOneActivity.this, "校验成功", Toast.LENGTH_SHORT).show();
                                openActivityAndCloseThis(CPStepTwoActivity.class);
                            } else if (result.getCode() == Constants.NEED_RELOGIN) {
                                reLogin();
                            } else {
                                Toast.makeText(CPStepOneActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(CPStepOneActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }
                        // Runs after every branch, including the parse-failure catch, so the
                        // dialog is always dismissed on a reply.
                        DialogUtils.getInstance().closeDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request shows the generic error, then dismisses the dialog.
                        Toast.makeText(CPStepOneActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        DialogUtils.getInstance().closeDialog();
                    }
                });
    }
    /**
     * Starts the countdown on the code text at 60,000 ms with 1,000 ms ticks, which is 60
     * one-second steps.
     */
    public void getCodePoint(){
        timeCount = new TimeCount(60 * 1000, 1000, mTvCode);
        timeCount.start();
    }
    //获取验证码
    private void getCode() {
        if (!NetUtils.isConnected(this)) {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
            return;
        }
        // The number texted is the one typed into the old-phone field, not a stored value.
        String phone = mEdOldPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The countdown begins before the send and runs whatever the server answers.
        getCodePoint();
        // Same SMS request as the withdrawal screen: the mobile with the fixed type value change,
        // tagged with this activity.
        OkGo.<String>post(Url.getSms).tag(this)
                .params("mobile", phone)
                .params("type", "change")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Result result = JsonUtil.parse(response.body(), Result.class);
                            // Only code 200 counts as sent; other codes show the server's error
                            // text, and a parse failure shows the generic error.
                            if (result.getCode() == 200) {

                                Toast.makeText(CPStepOneActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(CPStepOneActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(CPStepOneActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(CPStepOneActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * One handler routes the back, confirm and code clicks by view id.
     */
    @OnClick({R.id.back_img, R.id.btn_confirm, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.btn_confirm:
                // Fields are read once, then checked in order: old phone present, ID number
                // present, ID format, code present. The first failure shows its toast and returns
                // with no request.
                String oldPhone = mEdOldPhone.getText().toString();
                String cardNo = mEdCardNo.getText().toString();
                String code = mEdCode.getText().toString();
                if (TextUtils.isEmpty(oldPhone)) {
                    Toast.makeText(this, "请输入旧手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(cardNo)) {
                    Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // RegexUtil.isIDCard decides the format, so a number that is non-empty but
                // rejected by it stops here.
                if (!RegexUtil.isIDCard(cardNo)) {
                    Toast.makeText(this, "身份证号不合法", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                request(oldPhone, cardNo, code);
                break;
            case R.id.tv_code:
                getCode();
                break;
        }
    }
}
