/*
 * Shows the user's wallet: the balance, this month's income and a list of entries. initData binds
 * a RecyclerView to an adapter over the shared mData list, then request posts the stored token to
 * the wallet endpoint. A response with code 200 fills the income and balance texts, keeps the
 * available balance and bank info in fields, and refills the list. A relogin code calls reLogin,
 * and any other code toasts the server's error. Clicks on the balance button or the history row
 * pass the kept values on in a Bundle, so those values stay null until a request has succeeded.
 */
package com.cyronor.kala.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyronor.kala.R;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.adapter.IncomeDetailAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.WalletBalance;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description：我的 -> 收益明细
 */

public class MineIncomeDetailActivity extends BaseActivity {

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
    @BindView(R.id.tv_price_hint)
    TextView mTvPriceHint;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_pre_income)
    TextView mTvPreIncome;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.btn_income)
    Button mBtnIncome;
    @BindView(R.id.ll_lishi)
    LinearLayout mLlLishi;
    @BindView(R.id.ll_zhangdan)
    LinearLayout mLlZhangdan;
    @BindView(R.id.ll_tab)
    LinearLayout mLlTab;
    @BindView(R.id.chart)
    LineChart mChart;
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * The same list instance is handed to the adapter and reused on every reload, which is why it
     * is cleared and refilled rather than replaced.
     */
    private List<WalletBalance.DatasBean.ListBean> mData = new ArrayList<>();
    private IncomeDetailAdapter mAdapter;
    /**
     * Holds available_predeposit from the last successful response and is forwarded as
     * "max_money"; it is null before then.
     */
    private String mMaxMoney;
    private String mMinMoney;
    /**
     * The bank info is serialized back to a JSON string so it can travel as a plain "bank_msg"
     * string extra.
     */
    private String mBankMsg;

    /**
     * ButterKnife.bind must run after setContentView, because it searches the inflated content for
     * every bound id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_income_detail);
        ButterKnife.bind(this);
    }

    /**
     * The adapter is created over the still-empty mData, so the list shows nothing until request's
     * callback refills that same list.
     */
    @Override
    protected void initData() {
        setTabBar(mTabRl);
        mTitleCenter.setText("我的钱包");

        mAdapter = new IncomeDetailAdapter(R.layout.item_income_detail, mData);

        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        request();
    }

    /**
     * The loading dialog is created on every call but shown only when connected. Both callbacks
     * close it, and onSuccess does so after its try/catch, so a parse failure does not leave it
     * open.
     */
    private void request() {
        DialogUtils.getInstance().createLoadingDialog(this);
        if (NetUtils.isConnected(this)) {
            DialogUtils.getInstance().showDialog("加载中...");
            String token = SPUtils.getInstance().getString("token");

            // The token saved under "token" is sent as the form parameter "key". Tagging the
            // request with the activity lets OkGo cancel it by that tag.
            OkGo.<String>post(Url.newWalletIndex)
                    .tag(this)
                    .params("key", token)
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // Any exception here, such as malformed JSON or a missing datas
                                // object, falls to the catch below and shows the generic error
                                // toast.
                                WalletBalance walletBalance = JsonUtil.parse(response.body(), WalletBalance.class);
                                if (walletBalance.getCode() == 200) {
                                    // With money "12.50", the text reads "本月收益  +12.50", with two
                                    // spaces before the plus sign.
                                    mTvPreIncome.setText("本月收益  "+"+"+walletBalance.getDatas().getMoney());
                                    mTvPrice.setText(walletBalance.getDatas().getAvailable_predeposit());
                                    mMaxMoney = walletBalance.getDatas().getAvailable_predeposit();
                                    mMinMoney = walletBalance.getDatas().getCan_write();
                                    mBankMsg = JsonUtil.toJsonString(walletBalance.getDatas().getBank_info());

                                    // Clear then addAll keeps the adapter's list reference, and
                                    // setNewData is then given that same list so the view redraws.
                                    mData.clear();
                                    mData.addAll(walletBalance.getDatas().getList());
                                    mAdapter.setNewData(mData);

                                } else if (walletBalance.getCode() == Constants.NEED_RELOGIN) {
                                    // A relogin code skips the UI updates, so the earlier balance,
                                    // income and list stay as they were.
                                    reLogin();
                                } else {
                                    Toast.makeText(MineIncomeDetailActivity.this, walletBalance.getError(), Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(MineIncomeDetailActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                            // Placed after the try/catch so it runs both when parsing succeeds and
                            // when it throws.
                            DialogUtils.getInstance().closeDialog();
                        }

                        // Transport or HTTP failure: only a generic toast is shown, and the fields
                        // and list keep their previous values.
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(MineIncomeDetailActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            DialogUtils.getInstance().closeDialog();
                        }
                    });
        } else {
            // Offline, no request is sent and the dialog created above is never shown.
            Toast.makeText(MineIncomeDetailActivity.this, "网络未连接", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The Bundle carries mMaxMoney and mBankMsg under "max_money" and "bank_msg", the keys
     * MineIncomeRecordActivity reads from its intent. The zhangdan row opens its screen without
     * this Bundle.
     */
    @OnClick({R.id.back_img, R.id.tv_right, R.id.btn_income, R.id.ll_lishi, R.id.ll_zhangdan})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("max_money",mMaxMoney);
        bundle.putString("bank_msg",mBankMsg);
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.btn_income:
                openActivity(MineIncomeBalanceActivity.class,bundle);
                break;
            case R.id.ll_lishi:
                openActivity(MineIncomeRecordActivity.class,bundle);
                break;
            case R.id.ll_zhangdan:
                openActivity(MineWalletRecordActivity.class);
                break;
        }
    }
}
