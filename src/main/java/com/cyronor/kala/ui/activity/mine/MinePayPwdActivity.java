/*
 * Collects a phone number, an SMS code and the last six ID-card digits, then asks the server to
 * check them before a payment password can be set. getCode sends an SMS request for the typed
 * number and starts the countdown on the code button through getCodePoint. verify checks the three
 * fields and a stored real_type flag, then posts them with the saved token. On code 200 it opens
 * MinePayPwdSettingActivity with the phone under the "MOBILE" key and closes this screen. Both
 * requests are tagged with this activity and report failures as toasts.
 */
package com.cyronor.kala.ui.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.cyronor.kala.R;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.model.Result;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;
import com.cyronor.kala.widget.TimeCount;

public class MinePayPwdActivity extends BaseActivity {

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
    @BindView(R.id.line3)
    View mLine3;
    @BindView(R.id.ed_card_no)
    EditText mEdCardNo;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.register_root)
    LinearLayout mRegisterRoot;
    /**
     * Countdown shown on mTvCode; getCodePoint replaces it with a new instance on each call.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binding looks up the
        // @BindView ids in the inflated layout.
        setContentView(R.layout.activity_mine_pay_pwd);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTitleCenter.setText("设置支付密码");
        // Grows the title bar by the status-bar height: with a 72 px status bar, 72 + 144 gives
        // 216.
        ViewGroup.LayoutParams layoutParams = mTabRl.getLayoutParams();
        layoutParams.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(layoutParams);
    }

    /**
     * One handler serves three views and dispatches on the view id; an id outside the cases does
     * nothing.
     */
    @OnClick({R.id.back_img, R.id.tv_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.tv_code:
                getCode();
                break;
            case R.id.btn_submit:
                verify();
                break;
        }
    }

    /**
     * Stops at the first empty field, in phone, code, card order, so one tap shows at most one
     * toast. Nothing here checks length or format, so whether the values match is left to the
     * server's reply.
     */
    private void verify() {
        String phone = mEdAccount.getText().toString();
        String code = mEdCode.getText().toString();
        String cardNo = mEdCardNo.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(cardNo)) {
            Toast.makeText(this, "请输入身份证号后六位", Toast.LENGTH_SHORT).show();
            return;
        }
        // Blocks users whose stored real_type is "0"; any other stored value goes on to the
        // request.
        if (SPUtils.getInstance().getString("real_type").equals("0")) {
            Toast.makeText(this, "请认证并审核通过再进行此次操作", Toast.LENGTH_SHORT).show();
            return;
        }

        // The loading dialog is shown only when a request is actually sent, and both callbacks
        // below close it.
        if (NetUtils.isConnected(this)) {
            DialogUtils.getInstance().showDialog("加载中...");

            OkGo.<String>post(Url.payPwd)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("user_mobile", phone)
                    .params("id_card_num", cardNo)
                    .params("sms", code)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Result result = JsonUtil.parse(response.body(), Result.class);
                                // Only the phone is handed to the next screen; the card number and
                                // SMS code stay here, so the next request carries the token and
                                // phone instead.
                                if (result.getCode() == 200) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("MOBILE", phone);
                                    openActivityAndCloseThis(MinePayPwdSettingActivity.class, bundle);
                                } else if (result.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(MinePayPwdActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(MinePayPwdActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                            // Runs after every branch, including a parse exception, so the dialog
                            // closes even after reLogin or the screen switch has started.
                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Network or HTTP failures arrive here rather than in onSuccess, so
                            // they get the generic DataFactory message instead of the server's
                            // error text.
                            Toast.makeText(MinePayPwdActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            DialogUtils.getInstance().closeDialog();
                        }
                    });
        } else {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 创建计时器
     */
    public void getCodePoint() {
        // Each call builds a fresh countdown bound to mTvCode, with 60000 and 1000 as its two time
        // arguments, and starts it at once.
        timeCount = new TimeCount(60000, 1000, mTvCode);
        timeCount.start();
    }

    /**
     * 请求验证码
     */
    private void getCode() {
        // The network is checked before the phone is read, so with no connection the offline toast
        // shows even when the phone field is empty.
        if (NetUtils.isConnected(this)) {
            final String phone = mEdAccount.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            // The countdown starts before the request is sent, so it runs even when the server
            // rejects the number or the request fails.
            getCodePoint(); // 开始倒计时

            // No loading dialog is shown here, unlike verify(), so neither callback closes one.
            OkGo.<String>post(Url.getSms)
                    .tag(this)
                    .params("mobile", phone)
                    .params("type", "pwd")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            try {
                                Result result = JsonUtil.parse(response.body(), Result.class);
                                // Only the code is checked. A 200 shows the sent toast, and any
                                // other code shows the server's error text; unlike verify, there
                                // is no NEED_RELOGIN branch.
                                if (result.getCode() == 200) {
                                    Toast.makeText(MinePayPwdActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(MinePayPwdActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(MinePayPwdActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(MinePayPwdActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
        }
    }
}
