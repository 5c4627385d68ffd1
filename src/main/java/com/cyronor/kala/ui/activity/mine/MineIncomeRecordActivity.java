/*
 * Lists historical income. initData reads the "max_money" and "bank_msg" extras sent by the wallet
 * screen, sets up the list, and posts the stored token to the business-history endpoint. On code
 * 200 it shows the total, replaces the list contents and toggles an empty-state text. A relogin
 * code calls reLogin, and other codes toast the server's error. The income button reopens
 * MineIncomeBalanceActivity with the same two extras this screen received, so that screen gets
 * identical values whichever screen opens it.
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyronor.kala.R;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.adapter.IncomeRecordAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.IncomeDetail;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description：我的 -》 收益记录
 */

public class MineIncomeRecordActivity extends BaseActivity {

    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    /**
     * Bound as a LinearLayout here, so the layout's tab_rl view must be a LinearLayout or the
     * binding throws.
     */
    @BindView(R.id.tab_rl)
    LinearLayout mTabRl;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(R.id.btn_income)
    Button mBtnIncome;
    @BindView(R.id.tv_total_income)
    TextView mTvTotalIncome;
    @BindView(R.id.tv_total_income_info)
    TextView mTvTotalIncomeInfo;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    /**
     * The adapter wraps mData directly, so the list must be refilled in place for it to stay in
     * sync.
     */
    private IncomeRecordAdapter mAdapter;
    private List<IncomeDetail.DatasBean.BusinessListBean> mData = new ArrayList<>();
    /**
     * Copied from the intent extras; each is null when the opening screen did not supply it.
     */
    private String mMaxMoney;
    private String mMinMoney;
    private String mBankMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_income_record);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTitleCenter.setText("历史收益");
        // getStringExtra returns null for an absent key, and these values are forwarded unchanged
        // to the next screen.
        mMaxMoney = getIntent().getStringExtra("max_money");
        mBankMsg = getIntent().getStringExtra("bank_msg");

        // Reuses the wallet list's item layout, so both screens render their rows with the same
        // views.
        mAdapter = new IncomeRecordAdapter(R.layout.item_income_detail, mData);

        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        request();
    }

    /**
     * The loading dialog is created every time but shown only when connected; both callbacks close
     * it.
     */
    private void request() {
        DialogUtils.getInstance().createLoadingDialog(this);
        if (NetUtils.isConnected(this)) {
            DialogUtils.getInstance().showDialog("加载中...");
            String token = SPUtils.getInstance().getString("token");

            // The saved token is sent as "key", and tagging with the activity lets OkGo cancel
            // this request by tag.
            OkGo.<String>post(Url.businessHistory)
                    .tag(this)
                    .params("key", token)
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // A parse failure or a missing datas object throws into the catch
                                // below, which shows the generic error toast.
                                IncomeDetail incomeDetail = JsonUtil.parse(response.body(), IncomeDetail.class);
                                if (incomeDetail.getCode() == 200) {
                                    // The money string is shown as returned, with no prefix added,
                                    // unlike the wallet screen's income text.
                                    mTvTotalIncomeInfo.setText(incomeDetail.getDatas().getMoney());
                                    mData.clear();
                                    mData.addAll(incomeDetail.getDatas().getBusiness_list());
                                    mAdapter.setNewData(mData);
                                    // An empty business_list gives size 0, so the no-data text
                                    // becomes VISIBLE; with three entries it is GONE. It only
                                    // changes on a code-200 response.
                                    mTvNoData.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
                                } else if (incomeDetail.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(MineIncomeRecordActivity.this, incomeDetail.getError(), Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(MineIncomeRecordActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                            // Runs after the try/catch, so the dialog also closes when parsing
                            // throws.
                            DialogUtils.getInstance().closeDialog();
                        }

                        // Network or HTTP failure leaves the list and empty-state text as they
                        // were and shows only a generic toast.
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(MineIncomeRecordActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            DialogUtils.getInstance().closeDialog();
                        }
                    });
        } else {
            // No request is made offline; the dialog created above stays hidden.
            Toast.makeText(MineIncomeRecordActivity.this, "网络未连接", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.back_img, R.id.btn_income})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.btn_income:
                // The Bundle is built only for the income button and carries the values exactly as
                // this screen received them.
                Bundle bundle = new Bundle();
                bundle.putString("max_money",mMaxMoney);
                bundle.putString("bank_msg",mBankMsg);
                openActivity(MineIncomeBalanceActivity.class,bundle);
                break;
        }
    }
}
