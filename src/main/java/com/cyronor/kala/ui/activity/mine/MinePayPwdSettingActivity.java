/*
 * Has the user enter a payment password twice and sends it to the server once both entries agree.
 * comparePwd registers the PayPsdInputView listener. The first completed entry is stored as the
 * comparison value and cleared; a matching second entry sets isOver and locks the input, and a
 * differing one clears the field. The confirm button calls submit only while isOver is true,
 * posting the token, the phone received under "MOBILE" and the password, then closes on code 200.
 */
package com.cyronor.kala.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.cyronor.kala.widget.PayPsdInputView;

public class MinePayPwdSettingActivity extends BaseActivity {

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
    @BindView(R.id.password)
    PayPsdInputView mPassword;
    @BindView(R.id.btn_sure)
    Button mBtnSure;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    /**
     * Read from the "MOBILE" extra that MinePayPwdActivity fills after a successful check; it is
     * null if the extra is absent.
     */
    private String mMobile; // 手机号
    /**
     * True only from a matching second entry until a later onDifference or inputFinished; the
     * confirm button submits only while it is set.
     */
    private boolean isOver = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_pay_pwd_setting);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The key must match the one the sending screen puts in its bundle, so submit has a phone
        // to post.
        mMobile = getIntent().getStringExtra("MOBILE");
        mTitleCenter.setText("设置支付密码");
        ViewGroup.LayoutParams layoutParams = mTabRl.getLayoutParams();
        layoutParams.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(layoutParams);
        // Registered during setup, so every entry made on this screen after initData goes through
        // the comparison callbacks.
        comparePwd();
    }

    @OnClick({R.id.back_img, R.id.btn_sure})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.btn_sure:
                // Tapping confirm before both entries match does nothing and shows no toast.
                if (isOver) {
                    submit(mPassword.getText().toString());
                }
                break;
        }
    }

    /**
     * 提交
     *
     * @param pass 密码
     */
    private void submit(String pass) {
        if (NetUtils.isConnected(this)) {
            DialogUtils.getInstance().showDialog("加载中...");

            OkGo.<String>post(Url.payPwdOver)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("user_mobile", mMobile)
                    .params("user_pay_pwd", pass)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Result result = JsonUtil.parse(response.body(), Result.class);
                                // A 200 shows a success toast and closes this screen; NEED_RELOGIN
                                // calls reLogin; any other code shows the server's error text.
                                if (result.getCode() == 200) {
                                    Toast.makeText(MinePayPwdSettingActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                                    closeSelf();
                                } else if (result.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(MinePayPwdSettingActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(MinePayPwdSettingActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                            // Runs after every branch, including a parse exception, so the loading
                            // dialog shown in submit closes on every server reply.
                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(MinePayPwdSettingActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            DialogUtils.getInstance().closeDialog();
                        }
                    });
        } else {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
        }
    }

    private void comparePwd() {
        // 密码对比
        mPassword.setOnPasswordListener(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {
                // A mismatch resets the flag and clears the typed digits. The stored first entry
                // is not changed here, so the user can enter the confirmation again.
                isOver = false;
                Toast.makeText(MinePayPwdSettingActivity.this, "两次密码输入不同", Toast.LENGTH_SHORT).show();
                mPassword.cleanPsd();
            }

            @Override
            public void onEqual(String psd) {
                // After a match, the comparison value is emptied and the field is disabled, made
                // unfocusable and given no key listener, so the entry cannot change before
                // confirm. The confirm tap then reads the password from mPassword's text.
                isOver = true;
                Toast.makeText(MinePayPwdSettingActivity.this, "核实成功,点击确认保存密码", Toast.LENGTH_SHORT).show();
                mPassword.setComparePassword("");
                mPassword.setEnabled(false);
                mPassword.setFocusable(false);
                mPassword.setKeyListener(null);
            }

            @Override
            public void inputFinished(String s) {
                // Takes the completed first entry as the value to compare against, clears the
                // field for re-entry and switches the hint to the confirm prompt.
                isOver = false;
                mPassword.setComparePassword(s); // 保存第一次输入的密码
                mPassword.cleanPsd();
                mTvHint.setText("请确认支付密码");
            }
        });
    }


}
