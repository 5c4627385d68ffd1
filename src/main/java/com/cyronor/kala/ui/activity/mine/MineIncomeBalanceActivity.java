/*
 * Runs the income-withdrawal screen. initData reads the balance string and a JSON bank record from
 * the launching intent, shows the bank name, a masked card number, the logo and the balance, and
 * starts the wave animation. The user can copy the full balance into the amount field, ask for an
 * SMS code, and submit the amount with that code. Both network calls are OkGo POSTs tagged with
 * this activity, and each response body is parsed into a Result. Code 200 means success; when
 * submitting, NEED_RELOGIN triggers reLogin and any other code shows the server's error text.
 */
package com.cyronor.kala.ui.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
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

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.cyronor.kala.R;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.WalletBalance;
import com.cyronor.kala.bean.model.Result;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;
import com.cyronor.kala.widget.TimeCountNobg;
import com.cyronor.kala.widget.WaveView;

public class MineIncomeBalanceActivity extends BaseActivity {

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
    @BindView(R.id.wave_view)
    WaveView mWaveView;
    @BindView(R.id.tv_income)
    TextView mTvIncome;
    @BindView(R.id.ed_income_total)
    EditText mEdIncomeTotal;
    @BindView(R.id.tv_income_min)
    TextView mTvIncomeMin;
    @BindView(R.id.ed_code)
    EditText mEdCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.rl_new_root)
    RelativeLayout mRlNewRoot;
    @BindView(R.id.img_bank)
    ImageView mImgBank;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    /**
     * The countdown that runs on the get-code label. A new one is created on every code request.
     */
    private TimeCountNobg timeCount;
    /**
     * The balance exactly as passed in the "max_money" extra. It is only displayed and copied into
     * the amount field, never parsed as a number.
     */
    private String mMaxMoney;
    /**
     * The raw JSON of the bank card from the "bank_msg" extra.
     */
    private String mBankMsg;
    @BindView(R.id.tv_max_price)
    TextView mTvMaxPrice;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_bank_num)
    TextView mTvBankNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_income_balance);
        // Must come after setContentView, because the bound views are looked up in that layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTitleCenter.setText("收益结算");
        mTvRight.setVisibility(View.VISIBLE);
        mMaxMoney = getIntent().getStringExtra("max_money");
        mBankMsg = getIntent().getStringExtra("bank_msg");
        // The lines below use the parsed bean directly, so bank_msg must hold a valid bank record
        // that includes a card number.
        WalletBalance.DatasBean.BankInfoBean bankInfoBean = JsonUtil.parse(mBankMsg, WalletBalance.DatasBean.BankInfoBean.class);
        mTvBankName.setText(bankInfoBean.getBank_name());
        int length = bankInfoBean.getBank_num().length();
        // Keeps the first and last four characters with ten asterisks between. For example,
        // "6222020200112233" becomes "6222**********2233". The number needs at least four
        // characters, or substring throws.
        String newBankStr = bankInfoBean.getBank_num().substring(0, 4)+"**********"+bankInfoBean.getBank_num().substring(length-4, length);
        mTvBankNum.setText("卡号:"+newBankStr);
        Glide.with(this).load(bankInfoBean.getBank_logo()).into(mImgBank);
        mTvMaxPrice.setText("账户现金余额："+mMaxMoney+"元");
        mTvIncome.setText(mMaxMoney);
        // The wave level is fixed at 0.8 and does not depend on the balance.
        mWaveView.setPrecent(0.8f);
        mWaveView.start();

    }

    /**
     * Starts a 60000 ms countdown ticking every 1000 ms on mTvGetCode.
     */
    public void getCodePoint(){
        timeCount = new TimeCountNobg(60000, 1000,mTvGetCode);
        timeCount.start();
    }

    /**
     * Dispatches the five clickable views by id.
     */
    @OnClick({R.id.back_img, R.id.tv_right, R.id.tv_get_code, R.id.tv_income_min, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.tv_right:
                openActivity(MineIncomeInfoActivity.class);
                break;
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.tv_income_min:
                // Fills the amount field with the whole balance.
                mEdIncomeTotal.setText(mMaxMoney);
                break;
            case R.id.btn_submit:
                request();
                break;
        }
    }

    private void request() {
        // The loading dialog is created here but shown only after both fields pass the checks
        // below. The early returns leave it unshown.
        DialogUtils.getInstance().createLoadingDialog(MineIncomeBalanceActivity.this);
        if (NetUtils.isConnected(this) ) {
            String money = mEdIncomeTotal.getText().toString();
            // Only emptiness is checked. The amount is sent exactly as typed.
            if (TextUtils.isEmpty(money)) {
                Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show();
                return;
            }
            String code = mEdCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                return;
            }
            DialogUtils.getInstance().showDialog("加载中...");
            // Sends the stored "token" as key, along with the typed amount and the SMS code.
            // Tagging with this activity groups the request under it in OkGo.
            PostRequest<String> request = OkGo.<String>post(Url.draw)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("money", money)
                    .params("sms", code);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        // Any exception from parsing or from a missing field falls into the catch
                        // block and shows the generic DataFactory error.
                        Result result = JsonUtil.parse(response.body(), Result.class);
                        if (result.getCode() == 200) {
                            Toast.makeText(
                                    MineIncomeBalanceActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                            // On success the screen closes itself.
                            closeSelf();
                        } else if (result.getCode() == Constants.NEED_RELOGIN) {
                            reLogin();
                        } else {
                            Toast.makeText(MineIncomeBalanceActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(MineIncomeBalanceActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                    }
                    // Runs after both the parsed and the failed-parse paths, so the dialog is
                    // closed in every onSuccess case.
                    DialogUtils.getInstance().closeDialog();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    Toast.makeText(MineIncomeBalanceActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                    // Transport failures also close the dialog, after the generic error toast.
                    DialogUtils.getInstance().closeDialog();
                }
            });
        } else {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
        }
    }

    //获取验证码
    private void getCode() {
        // Sends the SMS request for the mobile number stored under "user_mobile", with type
        // "change".
        if (NetUtils.isConnected(this)) {
            String mobile =SPUtils.getInstance().getString("user_mobile");
            // The countdown starts before the request is sent, so it runs even if the request
            // later fails.
            getCodePoint();
            PostRequest<String> request = OkGo.<String>post(Url.getSms)
                    .tag(this)
                    .params("mobile", mobile)
                    .params("type", "change");
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        Result result = JsonUtil.parse(response.body(), Result.class);
                        // Unlike submit, there is no relogin branch here: every non-200 code just
                        // shows the server's error text.
                        if (result.getCode() == 200) {
                            Toast.makeText(MineIncomeBalanceActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MineIncomeBalanceActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(MineIncomeBalanceActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // No dialog was opened for this request, so there is nothing to close.
                    Toast.makeText(MineIncomeBalanceActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
        }
    }
}
