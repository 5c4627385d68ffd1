/*
 * Shows the wallet screen and picks its layout from the stored real_type flag. A value of "0"
 * shows the add-bank-card panel; anything else shows two withdrawal tabs and fetches wallet data.
 * bankCard posts the stored token and, on a 200 code, saves the balances and bank details into the
 * public fields, fills the balance texts and then posts the "bank_msg" EventBus event. A loading
 * dialog is created in initData, shown before the request and closed in every callback. Clicks on
 * the back, record, add-card and total-income views route through onViewClicked.
 */
package com.cyronor.kala.ui.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import com.cyronor.kala.adapter.VpAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.model.ResultWallet;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.ui.fragment.withdraw.WithDrawActiveFragment;
import com.cyronor.kala.ui.fragment.withdraw.WithDrawShareFragment;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineWalletActivity extends BaseActivity {
	@BindView(R.id.back_img)
	ImageView mBackImg;
	@BindView(R.id.title_center)
	TextView mTitleCenter;
	@BindView(R.id.right_img)
	ImageView mRightImg;
	@BindView(R.id.rl_tab)
	RelativeLayout mRlTab;
	@BindView(R.id.tv_balance)
	TextView mTvBalance;
	@BindView(R.id.btn_add_bank_card)
	Button mBtnAddBankCard;
	@BindView(R.id.mine_wallet_root)
	LinearLayout mMineWalletRoot;
	@BindView(R.id.tv_total_income)
	TextView mTvTotalIncome;
	@BindView(R.id.rl_no_bank)
	RelativeLayout mRlNoBank;
	@BindView(R.id.tab_layout)
	TabLayout mTabLayout;
	@BindView(R.id.view_pager)
	ViewPager mViewPager;
	@BindView(R.id.rl_have_bank)
	LinearLayout mLlHaveBank;
	@BindView(R.id.tv_fenrun_balance)
	TextView mTvFenrunBalance;
	@BindView(R.id.tv_jihuo_balance)
	TextView mTvJihuoBalance;
	/**
	 * Pages for the ViewPager, in the same order as the tabs added later: index 0 is
	 * WithDrawShareFragment under the first tab and index 1 is WithDrawActiveFragment under the
	 * second.
	 */
	private List<Fragment> mFragments = new ArrayList<>();
	private VpAdapter mAdapter;
	/**
	 * Wallet values filled by bankCard on a 200 response; they stay null until then, and all are
	 * set before the bank_msg event goes out.
	 */
	public String mBankCode;
	public String mBankName;
	public String mLogo;
	public String mJihuoBalance;
	public String mFenxiangBalance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_wallet);
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		// The dialog must exist before bankCard calls showDialog, so it is created even on the
		// no-bank branch, which sends no request.
		DialogUtils.getInstance().createLoadingDialog(this);
		// The cast needs rl_tab's parent to be a LinearLayout; the top margin moves the title bar
		// below the status bar.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRlTab.getLayoutParams();
		layoutParams.topMargin = DisplayUtils.getStatusBarHeight(this);
		if (SPUtils.getInstance().getString("real_type").equals("0")) {
			//real_type为"0":显示无银行卡布局
			mRlNoBank.setVisibility(View.VISIBLE);
			mLlHaveBank.setVisibility(View.GONE);

		} else {
			//否则显示Tablayout布局
			mRlNoBank.setVisibility(View.GONE);
			mLlHaveBank.setVisibility(View.VISIBLE);
			// Fragments, tabs and the adapter are only created on this branch, so in the no-bank
			// layout the pager has no adapter.
			mFragments.add(new WithDrawShareFragment());
			mFragments.add(new WithDrawActiveFragment());

			mTabLayout.addTab(mTabLayout.newTab().setText("分润提现"));
			mTabLayout.addTab(mTabLayout.newTab().setText("激活奖提现"));
			mAdapter = new VpAdapter(getSupportFragmentManager(), mFragments);
			mViewPager.setAdapter(mAdapter);
			// The two listeners keep tab and page in step both ways: swiping to page 1 selects tab
			// 1, and tapping tab 0 shows page 0.
			mViewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
			mTabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

			bankCard();
		}
	}

	//获取钱包信息
	private void bankCard() {
		if (NetUtils.isConnected(this)) {
			DialogUtils.getInstance().showDialog("加载中");
			OkGo.<String>post(Url.bankCard)
					.tag(this)
					.params("key", SPUtils.getInstance().getString("token"))
					.execute(new StringCallback() {
						@Override
						public void onSuccess(Response<String> response) {
							try {
								ResultWallet resultWallet = JsonUtil.parse(response.body(), ResultWallet.class);
								if (resultWallet.getCode() == 200) {
									// Each success overwrites the saved values; the main balance
									// text shows the score, the same value as the activation
									// balance line.
									mFenxiangBalance = resultWallet.getDatas().getPredeposit();
									mJihuoBalance = resultWallet.getDatas().getScore();
									mLogo = resultWallet.getDatas().getBank_logo();
									mBankCode = resultWallet.getDatas().getBank_num();
									mBankName = resultWallet.getDatas().getBank_name();
									mTvBalance.setText(resultWallet.getDatas().getScore());
									mTvFenrunBalance.setText("分润余额 " + resultWallet.getDatas().getPredeposit());
									mTvJihuoBalance.setText("激活奖金余额 " + resultWallet.getDatas().getScore());
									//通知银行卡信息已获取
									EventBus.getDefault().post("bank_msg");
								} else if (resultWallet.getCode() == Constants.NEED_RELOGIN) {
									reLogin();
								} else {
									Toast.makeText(MineWalletActivity.this, resultWallet.getError(), Toast.LENGTH_SHORT).show();
								}
							} catch (Exception e) {
								e.printStackTrace();
								Toast.makeText(MineWalletActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
							}
							// Runs after the try/catch, so the dialog also closes when parsing or
							// handling throws.
							DialogUtils.getInstance().closeDialog();
						}

						@Override
						public void onError(Response<String> response) {
							super.onError(response);
							Toast.makeText(MineWalletActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
							DialogUtils.getInstance().closeDialog();
						}
					});
		} else {
			// Offline, the dialog is never shown, nothing is fetched and no event is posted.
			Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
		}
	}


	@OnClick({R.id.back_img, R.id.right_img, R.id.btn_add_bank_card, R.id.tv_total_income})
	public void onViewClicked(View view) {
		// Dispatches on the id of the clicked view; all four ids listed above are bound to this
		// one method.
		switch (view.getId()) {
			case R.id.back_img:
				closeSelf();
				break;
			case R.id.right_img:
				openActivity(MineWalletRecordActivity.class);
				break;
			case R.id.btn_add_bank_card:
				openActivity(MineIdentifyActivity.class);
				break;
			case R.id.tv_total_income:
				openActivity(MineTotalIncomeActivity.class);
				break;
		}
	}
}
