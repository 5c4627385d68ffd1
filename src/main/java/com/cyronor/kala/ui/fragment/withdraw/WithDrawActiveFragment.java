/*
 * Withdrawal form. On a bank_msg EventBus event, it copies the chosen card's name, last four
 * digits, logo and a balance from the host MineWalletActivity into the form. The user then types
 * an amount, or fills in that balance with the withdraw-all link, and ticks the agreement toggle.
 * The withdraw button checks the amount and the agreement, then opens WithDrawConfirmationActivity
 * with type "2" and the typed amount. EventBus registration starts in setData and ends in
 * onDestroyView.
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

public class WithDrawActiveFragment extends BaseFragment {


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
    @BindView(R.id.ll_xieyi)
    LinearLayout mLlXieyi;
    @BindView(R.id.withdraw_button)
    Button mWithdrawButton;
    @BindView(R.id.img_xieyi)
    ImageView mImgXieyi;
    Unbinder unbinder;
    /**
     * This is null until a bank_msg event arrives, so before that the withdraw-all link leaves the
     * amount box unchanged.
     */
    private String mAllBalance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_with_draw_active, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // This unregister pairs with the register in setData. Without it, a later event would
        // reach a fragment whose bound views are already null.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Any String posted on the default bus arrives here, but only "bank_msg" changes the form.
     * With EventBus's default thread mode, it runs on the thread that posts the event; because it
     * updates views, the event has to be posted on the main thread.
     */
    @Subscribe
    public void eventBus(String msg){
        if (msg.equals("bank_msg")){
            // This cast means the fragment must be hosted by MineWalletActivity, whose public
            // fields hold the selected card.
            final MineWalletActivity activity = (MineWalletActivity) getActivity();
            mWithdrawBankname.setText(activity.mBankName);
            // Takes the last four characters of the card code. For example, 6222001234 gives
            // "1234", which is shown as 尾号1234储蓄卡.
            String tail = activity.mBankCode.substring(activity.mBankCode.length() - 4, activity.mBankCode.length());
            mWithdrawBanknum.setText("尾号"+tail+"储蓄卡");
            Glide.with(getContext()).load(activity.mLogo).into(mWithdrawImage);

            // This is the only place mAllBalance is set. The withdraw-all link reads it.
            mAllBalance = activity.mJihuoBalance;

        }
    }

    @Override
    protected void setData() {
        super.setData();

        mWithdrawXian2.setVisibility(View.GONE);

        mLlXieyi.setVisibility(View.VISIBLE);

        // EventBus throws if a subscriber that is already registered registers again, so each call
        // here needs the matching unregister in onDestroyView first.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.withdraw_allwithdraw, R.id.withdraw_button, R.id.tv_xieyi, R.id.ll_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withdraw_allwithdraw:
                //全部提现
                if (!TextUtils.isEmpty(mAllBalance)){
                    mWithdrawEdit.setText(mAllBalance);
                }
                break;
            case R.id.withdraw_button:
                //提现
                // Text that is no number, such as a lone ".", counts as 0.
                double money;
                try {
                    // The text is parsed only to test it. For example, "12.50" gives 12.5 and
                    // passes, while "0.00" gives 0 and gets the minimum-amount toast.
                    money = Double.valueOf(mWithdrawEdit.getText().toString());
                } catch (NumberFormatException e) {
                    money = 0;
                }
                // Double.valueOf("") throws and leaves money at 0, so empty text and zero both
                // lead to the same toast.
                if (TextUtils.isEmpty(mWithdrawEdit.getText().toString())
                        || money == 0){
                    Toast.makeText(getContext(),"提现金额不得低于￥0.00",Toast.LENGTH_SHORT).show();
                }else if (!mImgXieyi.isSelected()){
                    Toast.makeText(getContext(),"请表示同意共享经济伙伴协议",Toast.LENGTH_SHORT).show();
                }else {
                    Bundle bundle=new Bundle();
                    bundle.putString("with_draw_type","2");
                    // The raw text is sent, not the parsed double, so "12.50" arrives as "12.50"
                    // rather than 12.5.
                    bundle.putString("with_draw_money",mWithdrawEdit.getText().toString());
                    openActivityAndCloseThis(WithDrawConfirmationActivity.class,bundle);
                }
                break;
            case R.id.ll_xieyi:
                //选择协议
               mImgXieyi.setSelected(!mImgXieyi.isSelected());
                break;
            case R.id.tv_xieyi:
                //查看协议
                Toast.makeText(getContext(), "....", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
