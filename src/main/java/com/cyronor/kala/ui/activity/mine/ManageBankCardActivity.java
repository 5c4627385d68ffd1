/*
 * Lets a signed-in user bind a bank card. The screen fills the name and ID number from the
 * launching intent, loads the bank list into a pop-up picker, and posts the card number and the
 * chosen bank. initData builds the pop-up and its adapter before request() runs. mData is the one
 * list shared by the adapter, the fetch and the click handler, and mBankId carries the chosen bank
 * into submit(). Both network calls send the stored token, call reLogin on the NEED_RELOGIN code,
 * and show a generic error toast on a parse failure or transport error.
 */
package com.cyronor.kala.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.cyronor.kala.adapter.BankPopAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.Bank;
import com.cyronor.kala.bean.IDentify;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.PopUtils;
import com.cyronor.kala.utils.RegexUtil;
import com.cyronor.kala.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ManageBankCardActivity extends BaseActivity {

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
    @BindView(R.id.ed_name)
    EditText mEdName;
    @BindView(R.id.ed_no)
    EditText mEdNo;
    @BindView(R.id.ed_bank_no)
    EditText mEdBankNo;
    @BindView(R.id.ll_select_bank_type)
    LinearLayout mLlSelectBankType;
    @BindView(R.id.root)
    LinearLayout mRoot;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.btn_over)
    Button mBtnOver;
    /**
     * Pop-up window that holds the bank list; initPop creates it and the bank-type row shows it.
     */
    private PopUtils popUtils;
    /**
     * Bank rows shown by mAdapter. request() clears and refills this same list in place, and the
     * click handler flags exactly one entry as checked.
     */
    private List<Bank.DatasBean> mData = new ArrayList<>();
    private BankPopAdapter mAdapter;
    /**
     * Id of the bank last tapped in the pop-up, and 0 until a pick. submit() detects a missing
     * pick from the bank-name label, not from this value.
     */
    private int mBankId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_bank_card);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Builds the loading dialog that submit() later shows with showDialog and closes in both
        // of its callbacks.
        DialogUtils.getInstance().createLoadingDialog(this);
        mTitleCenter.setText("银行卡绑定");
        ViewGroup.LayoutParams params = mTabRl.getLayoutParams();
        // Pixel height is the status-bar height from getStatusBarHeight plus 144. For example, 60 +
        // 144 gives 204.
        params.height = DisplayUtils.getStatusBarHeight(this) + 72 * 2;
        mTabRl.setLayoutParams(params);

        // A missing extra gives null, which setText shows as empty text, so submit() then stops at
        // its empty check.
        String name = getIntent().getStringExtra("user_name");
        String no = getIntent().getStringExtra("id_card_num");
        mEdName.setText(name);
        mEdNo.setText(no);

        // initPop must run before request() because the list callback calls mAdapter.setNewData,
        // which needs the adapter created here.
        initPop();
        request();
    }

    @OnClick({R.id.back_img, R.id.ll_select_bank_type, R.id.btn_over})
    public void onViewClicked(View view) {
        // All three bound views share this handler and are told apart by view id; any other id
        // falls through with no effect.
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.ll_select_bank_type:
                popUtils.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
                break;
            case R.id.btn_over:
                submit();
                break;
        }
    }

    private void initPop() {
        popUtils = new PopUtils(this, R.layout.item_bank_pop);
        final View contentView = popUtils.init();

        // The pop-up takes five sixths of the screen width and three quarters of its height, and
        // the integer division comes first. For example, a width of 1080 gives 180*5 = 900 and a
        // height of 1920 gives 480*3 = 1440, and a width of 1081 still gives 900.
        int width = DisplayUtils.getWidthPx() / 6 * 5;
        int height = DisplayUtils.getHeightPx() / 4 * 3;

        popUtils.setPopWidthAndHeight(width, height);

        RecyclerView rv = contentView.findViewById(R.id.rv);

        mAdapter = new BankPopAdapter(R.layout.item_bank_pop_inner, mData);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        rv.setAdapter(mAdapter);
        // Keeps a single selection: it clears every checked flag, marks the tapped row, copies its
        // id and name, then refreshes the list and closes the pop-up.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setChecked(false);
            }
            mData.get(position).setChecked(true);
            mBankId = mData.get(position).getBank_id();
            mTvBankName.setText(mData.get(position).getBank_name());
            mAdapter.setNewData(mData);
            popUtils.dismiss();
        });
    }

    private void request() {
        // With no connection nothing is fetched, and the pop-up keeps whatever mData already
        // holds, which is empty on first load.
        if (!NetUtils.isConnected(this)) {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
            return;
        }

        // Tags the request with this activity so OkGo can cancel it by that tag; the stored token
        // goes in the key parameter.
        OkGo.<String>post(Url.bankList)
                .tag(this)
                .params("key", SPUtils.getInstance().getString("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {
                            Bank bank = JsonUtil.parse(response.body(), Bank.class);
                            // Code 200 replaces the whole list. Each fetched bank is reset to
                            // unchecked before it is added, so no checked flag from the server
                            // carries over.
                            if (bank.getCode() == 200) {
                                mData.clear();
                                for (int i = 0; i < bank.getDatas().size(); i++) {
                                    bank.getDatas().get(i).setChecked(false);
                                    mData.add(bank.getDatas().get(i));
                                }
                                mAdapter.setNewData(mData);
                            } else if (bank.getCode() == Constants.NEED_RELOGIN) {
                                reLogin();
                            } else {
                                Toast.makeText(ManageBankCardActivity.this, bank.getError(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(ManageBankCardActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(ManageBankCardActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Validation stops at the first failing check and shows one toast. The order is: name present,
     * ID number present, ID number format via RegexUtil.isIDCard, card number present, bank
     * chosen, then connectivity.
     */
    private void submit() {
        String name = mEdName.getText().toString();
        String no = mEdNo.getText().toString();
        String bankNo = mEdBankNo.getText().toString();
        String bankName = mTvBankName.getText().toString();

        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(no)) {
            Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
            return;
        }
        if(!RegexUtil.isIDCard(no)){
            Toast.makeText(this, "身份证号不合法", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(bankNo)) {
            Toast.makeText(this, "请输入银行卡号", Toast.LENGTH_SHORT).show();
            return;
        }

        // A missing bank pick is detected by the label still showing this prompt text; the pop-up
        // click handler replaces it with the bank name.
        if (TextUtils.equals(bankName, "请选择开户行")){
            Toast.makeText(this, "请选择开户行", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!NetUtils.isConnected(this)) {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog is shown only after every check passes, and each callback below closes it.
        DialogUtils.getInstance().showDialog("加载中...");

        // Sends the token, the typed card number and mBankId.
        OkGo.<String>post(Url.userRealAdd)
                .tag(this)
                .params("key", SPUtils.getInstance().getString("token"))
                .params("bank_num", bankNo)
                .params("bank_id", mBankId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {
                            IDentify iDentify = JsonUtil.parse(response.body(), IDentify.class);
                            // On success the app moves to MineIdentifySuccessActivity and closes
                            // this screen, stores real_type from the reply, and posts the
                            // identify_success event to EventBus subscribers.
                            if (iDentify.getCode() == 200) {
                                Toast.makeText(ManageBankCardActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                                openActivityAndCloseThis(MineIdentifySuccessActivity.class);
                                SPUtils.getInstance().put("real_type",iDentify.getDatas().getReal_type());
                                EventBus.getDefault().post("identify_success");
                            } else if (iDentify.getCode() == Constants.NEED_RELOGIN) {
                                reLogin();
                            } else {
                                Toast.makeText(ManageBankCardActivity.this, iDentify.getError(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(ManageBankCardActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }

                        // Runs after both the try and the catch, so the dialog closes whatever the
                        // reply held.
                        DialogUtils.getInstance().closeDialog();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(ManageBankCardActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        DialogUtils.getInstance().closeDialog();
                    }
                });
    }


}
