/*
 * Lets the user withdraw from a shared-economy balance to a bank card. After setData registers the
 * fragment on the default EventBus, a posted "bank_msg" string makes eventBus copy the bank name,
 * card code, logo and balance from the host MineWalletActivity into the card row and mAllBalance.
 * onViewClicked handles all four bound clicks: it toggles the agreement mark, copies the full
 * balance into the amount field, or validates and submits the amount. onDestroyView undoes both
 * setData's registration and the binding made in onCreateView, so those calls must come in pairs.
 */
package com.cyronor.kala.ui.fragment.withdraw;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.cyronor.kala.R;
import com.cyronor.kala.base.BaseFragment;
import com.cyronor.kala.ui.activity.mine.MineWalletActivity;
import com.cyronor.kala.ui.activity.mine.WithDrawConfirmationActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 共享经济提现
 */
public class WithDrawShareFragment extends BaseFragment {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; unbinding twice
     * fails.
     */
    Unbinder unbinder;
    @BindView(R.id.withdraw_view)
    View mWithdrawView;
    @BindView(R.id.withdraw_image)
    ImageView mWithdrawImage;
    @BindView(R.id.withdraw_bankname)
    TextView mWithdrawBankname;
    @BindView(R.id.withdraw_banknum)
    TextView mWithdrawBanknum;
    @BindView(R.id.withdraw_rela2)
    RelativeLayout mWithdrawRela2;
    @BindView(R.id.withdraw_view2)
    View mWithdrawView2;
    @BindView(R.id.withdraw_edit)
    EditText mWithdrawEdit;
    @BindView(R.id.withdraw_rela3)
    RelativeLayout mWithdrawRela3;
    @BindView(R.id.withdraw_xian)
    TextView mWithdrawXian;
    @BindView(R.id.withdraw_residual)
    TextView mWithdrawResidual;
    @BindView(R.id.withdraw_allwithdraw)
    TextView mWithdrawAllwithdraw;
    @BindView(R.id.withdraw_rela4)
    RelativeLayout mWithdrawRela4;
    @BindView(R.id.withdraw_xian2)
    TextView mWithdrawXian2;
    @BindView(R.id.img_xieyi)
    ImageView mImgXieyi;
    @BindView(R.id.ll_xieyi)
    LinearLayout mLlXieyi;
    @BindView(R.id.withdraw_button)
    Button mWithdrawButton;
    /**
     * Raw balance string copied from the host activity on "bank_msg"; it stays null until then, so
     * the fill-all tap does nothing before the event.
     */
    private String mAllBalance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_with_draw_share,container,false);
        // Binding fills every @BindView field and routes the four clickable ids to onViewClicked.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setData() {
        super.setData();
        mWithdrawXian2.setVisibility(View.GONE);
        mLlXieyi.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void eventBus(String msg){
        if(msg.equals("bank_msg")){
            MineWalletActivity activity = (MineWalletActivity) getActivity();
            mWithdrawBankname.setText(activity.mBankName);
            // Keeps the last four characters of the card code, e.g. "12345678" gives "5678", which
            // is shown as "尾号5678储蓄卡".
            String tail = activity.mBankCode.substring(activity.mBankCode.length() - 4, activity.mBankCode.length());
            mWithdrawBanknum.setText("尾号" + tail + "储蓄卡");
            Glide.with(getContext()).load(activity.mLogo).into(mWithdrawImage);
            // Saved so the fill-all click can copy it into the amount field unchanged.
            mAllBalance = activity.mFenxiangBalance;
        }
    }



    @OnClick({R.id.ll_xieyi,  R.id.withdraw_button, R.id.tv_xieyi, R.id.withdraw_allwithdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_xieyi:
                // The selected state of the image acts as the agreement checkbox; the submit check
                // reads it.
                mImgXieyi.setSelected(!mImgXieyi.isSelected());
                break;
            case R.id.tv_xieyi:
                Toast.makeText(getContext(), "....", Toast.LENGTH_SHORT).show();
                break;
            case R.id.withdraw_allwithdraw:
                if (!TextUtils.isEmpty(mAllBalance)) {
                    // Copies the balance text as it is, with no formatting or parsing.
                    mWithdrawEdit.setText(mAllBalance);
                }
                break;
            case R.id.withdraw_button:
                // Submit checks run in this order: empty, zero, agreement. The first one that
                // fails shows a toast and stops. Both "0" and "0.00" stop at the zero check, as
                // does text that is no number, such as a lone ".".
                if (TextUtils.isEmpty(mWithdrawEdit.getText().toString())) {
                    Toast.makeText(getContext(), "请输入提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                double money;
                try {
                    money = Double.valueOf(mWithdrawEdit.getText().toString());
                } catch (NumberFormatException e) {
                    money = 0;
                }
                if (money == 0) {
                    Toast.makeText(getContext(), "提现金额不得低于￥0.00", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!mImgXieyi.isSelected()) {
                    Toast.makeText(getContext(), "请表示同意共享经济伙伴协议", Toast.LENGTH_SHORT).show();
                    return;
                }

                Bundle bundle = new Bundle();
                // The amount goes on as the raw typed text, not the parsed double, so "12.50"
                // reaches the confirmation screen as "12.50".
                bundle.putString("with_draw_type","1");
                bundle.putString("with_draw_money",mWithdrawEdit.getText().toString());
                openActivityAndCloseThis(WithDrawConfirmationActivity.class,bundle);
                break;
        }
    }
    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields and detaches click listeners; unregistering stops
        // further "bank_msg" deliveries to this fragment.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


}
