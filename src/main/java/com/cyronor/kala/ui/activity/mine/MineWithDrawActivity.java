/*
 * Withdrawal entry screen: it sets the title and header height, then waits for a click. The back
 * image closes it. The withdraw button passes the type extra this screen was opened with, plus the
 * typed amount, to WithDrawConfirmationActivity and closes this screen. Most bound views are not
 * read or changed here.
 */
package com.cyronor.kala.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyronor.kala.R;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.utils.DisplayUtils;

/**
 * 钱包 提现
 */

public class MineWithDrawActivity extends BaseActivity {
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
    @BindView(R.id.withdraw_button)
    Button mWithdrawButton;
    @BindView(R.id.with_draw_root)
    LinearLayout mWithDrawRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_with_draw);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTitleCenter.setText("提现");

        // Same header sizing as the wallet record screen: status bar height plus 144 pixels.
        ViewGroup.LayoutParams params = mTabRl.getLayoutParams();
        params.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(params);
    }


    /**
     * One handler for both bound ids, which the generated binding wires to it; it picks the branch
     * by the clicked view's id.
     */
    @OnClick({R.id.back_img, R.id.withdraw_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.withdraw_button:
                // Moves on to WithDrawConfirmationActivity with the amount typed in mWithdrawEdit
                // and the withdraw type this screen was opened with.
                Bundle bundle = new Bundle();
                // getStringExtra returns null when the extra is missing, and that null is passed
                // on unchanged.
                bundle.putString("with_draw_type", getIntent().getStringExtra("with_draw_type"));
                // The amount is passed as the raw text of the field, with no parsing or checks on
                // this screen.
                bundle.putString("with_draw_money", mWithdrawEdit.getText().toString());
                openActivityAndCloseThis(WithDrawConfirmationActivity.class, bundle);
                break;
        }
    }
}
