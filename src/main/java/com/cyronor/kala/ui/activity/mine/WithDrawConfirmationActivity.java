/*
 * Confirms a withdrawal with an SMS code. initData reads the withdrawal type and amount from the
 * launching intent and shows the stored mobile number. The get-code link starts a 60-second
 * countdown and asks the server to text that stored number. The confirm button posts the typed
 * code with the stored token, type and amount. Results are reported through toasts: a 200 code on
 * the withdrawal closes the screen, and the relogin code hands off to reLogin. The loading dialog
 * is created in initData and shown and closed around the withdrawal request.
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
import com.cyronor.kala.widget.TimeCountGray;

public class WithDrawConfirmationActivity extends BaseActivity {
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
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.btn_over_with_draw)
    Button mBtnOverWithDraw;
    @BindView(R.id.ed_code)
    EditText mEdCode;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    /**
     * Countdown on the get-code text; a new 60,000 ms timer with 1,000 ms ticks replaces it on
     * each code request.
     */
    private TimeCountGray mTimeCount;
    private String mWithDrawType; //  提现类型
    private String mMoney; //  提现金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_confirmation);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // getStringExtra returns null for a missing extra; both values are forwarded to the server
        // as read, with no local check.
        mWithDrawType=getIntent().getStringExtra("with_draw_type");
        mMoney=getIntent().getStringExtra("with_draw_money");
        mTitleCenter.setText("提现验证");
        // The hint reads the same user_mobile preference that getCode sends to, so the number
        // shown is the number texted.
        mTvHint.setText("验证码将发送至"+SPUtils.getInstance().getString("user_mobile"));
        ViewGroup.LayoutParams layoutParams = mTabRl.getLayoutParams();
        // Header height is the status bar height plus 144, e.g. a 72 px status bar gives 216 px,
        // which keeps the title row below the status bar.
        layoutParams.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(layoutParams);
        //createDialog
        DialogUtils.getInstance().createLoadingDialog(this);

    }
    //获取验证码
    private void getCode(){
        // The network check comes before the countdown, so nothing starts while offline.
        if (!NetUtils.isConnected(this)){
            Toast.makeText(this,"网络未连接",Toast.LENGTH_SHORT).show();
            return;
        }
        String mobile = SPUtils.getInstance().getString("user_mobile");
        // The mobile comes from preferences rather than a field; an empty value stops before both
        // the countdown and the request.
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The countdown starts before the request is sent, so the link counts down the full 60
        // seconds whatever the server answers.
        mTimeCount = new TimeCountGray(60 * 1000, 1000, mTvGetCode);
        mTimeCount.start();
        // Posts the mobile with the fixed type value change; tag(this) ties the call to this
        // activity's tag.
        OkGo.<String>post(Url.getSms).tag(this)
                .params("mobile", mobile)
                .params("type", "change")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Only code 200 counts as sent; other codes show the server's error
                            // text, and a parse failure falls to the generic error toast.
                            Result result = JsonUtil.parse(response.body(), Result.class);
                            if (result.getCode() == 200) {

                                Toast.makeText(WithDrawConfirmationActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(WithDrawConfirmationActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(WithDrawConfirmationActivity.this, DataFactory.error(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(WithDrawConfirmationActivity.this,DataFactory.error(), Toast.LENGTH_SHORT).show();

                    }
                });

    }
    //提现
    private void withDraw(){
        // Only emptiness is checked here; length and format of the code are left to the server.
        String code = mEdCode.getText().toString();
        if (TextUtils.isEmpty(code)){
            Toast.makeText(this,"请输入验证码",Toast.LENGTH_SHORT).show();
            return;
        }
        // Offline, the dialog is closed, the network message is shown and no request is sent.
        if (!NetUtils.isConnected(this)) {
            DialogUtils.getInstance().closeDialog();
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
            return;
        }
        DialogUtils.getInstance().showDialog("加载中...");
        // Sends the token as key, the typed code as sms, and the type and money taken from the
        // intent.
        OkGo.<String>post(Url.withDraw).tag(this)
                .params("key", SPUtils.getInstance().getString("token"))
                .params("sms", code)
                .params("type", mWithDrawType)
                .params("money", mMoney)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Result result = JsonUtil.parse(response.body(), Result.class);
                            // On success the screen just closes, with no toast.
                            if (result.getCode() == 200) {
                                closeSelf();
                            } else if (result.getCode() == Constants.NEED_RELOGIN) {
                                reLogin();
                            } else {
                                Toast.makeText(WithDrawConfirmationActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(WithDrawConfirmationActivity.this, DataFactory.error(),Toast.LENGTH_SHORT).show();
                        }
                        // Reached after every branch, including the parse-failure catch, so the
                        // dialog is dismissed whatever the reply holds.
                        DialogUtils.getInstance().closeDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request also dismisses the dialog before the generic error
                        // toast.
                        DialogUtils.getInstance().closeDialog();
                        Toast.makeText(WithDrawConfirmationActivity.this,DataFactory.error(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * One handler routes all three bound clicks by view id; any other id falls through with no
     * action.
     */
    @OnClick({R.id.back_img, R.id.btn_over_with_draw, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.btn_over_with_draw:
                withDraw();
                break;
            case R.id.tv_get_code:
                getCode();
                break;
        }
    }
}
