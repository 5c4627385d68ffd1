/*
 * Shows the user's accumulated income as a list. initData sizes the header, builds a RecyclerView
 * whose adapter shares the mData list, and then calls businessTotal once. businessTotal posts the
 * stored token to the server. On a 200 code it refills mData and hands it back to the adapter; on
 * a re-login code it calls reLogin, and other failures show a toast. The views come from
 * ButterKnife binding in onCreate, so initData and everything it calls need that binding to have
 * run first.
 */
package com.cyronor.kala.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.cyronor.kala.adapter.TotalIncomeAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.model.ResultTotalIncome;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class MineTotalIncomeActivity extends BaseActivity {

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
	@BindView(R.id.tv_total_income)
	TextView mTvTotalIncome;
	@BindView(R.id.tv_year)
	TextView mTvYear;
	@BindView(R.id.rv)
	RecyclerView mRv;
	@BindView(R.id.tv_month_3)
	TextView mTvMonth3;
	@BindView(R.id.tv_price_3)
	TextView mTvPrice3;
	@BindView(R.id.rl3)
	RelativeLayout mRl3;
	/**
	 * Backing rows for the adapter; the same list is given to the adapter at construction and
	 * again after each refill.
	 */
	private List<ResultTotalIncome.DatasBean> mData = new ArrayList<>();
	private TotalIncomeAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_total_income);
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		mTitleCenter.setText("累计收益");
		ViewGroup.LayoutParams layoutParams = mTabRl.getLayoutParams();
		// LayoutParams heights are in pixels, so the header is the status bar height plus 144 px;
		// a 72 px status bar gives 216 px.
		layoutParams.height = DisplayUtils.getStatusBarHeight(this) + 144;
		mTabRl.setLayoutParams(layoutParams);

		// The third argument is the natural width of the rl3 row, measured here before any layout
		// pass has run.
		mAdapter = new TotalIncomeAdapter(R.layout.item_progress, mData, getProgressMin());
		mRv.setLayoutManager(new LinearLayoutManager(this));
		mRv.setAdapter(mAdapter);
		mRv.addItemDecoration(DataFactory.divider_15dp(this));

		businessTotal();

	}

	/**
	 * 用于确定进度条的最小值
	 */
	private int getProgressMin() {
		// UNSPECIFIED lets the row size itself to its content rather than to its parent, so the
		// width read below does not depend on a finished layout.
		int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		mRl3.measure(widthSpec, heightSpec);
		return mRl3.getMeasuredWidth();
	}

	@OnClick({R.id.back_img})
	public void onViewClicked() {
		closeSelf();
	}

	private void businessTotal() {
		if (NetUtils.isConnected(this)) {

			// tag(this) marks the request with this activity so OkGo can cancel it by tag; the
			// token saved in SPUtils goes as the "key" parameter.
			OkGo.<String>post(Url.businessTotal)
					.tag(this)
					.params("key", SPUtils.getInstance().getString("token"))
					.execute(new StringCallback() {
						@Override
						public void onSuccess(Response<String> response) {
							try {
								ResultTotalIncome resultTotalIncome = JsonUtil.parse(response.body(), ResultTotalIncome.class);
								if (resultTotalIncome.getCode() == 200) {
									// Clearing before adding replaces the rows, so a repeated
									// response does not duplicate them.
									mData.clear();
									mData.addAll(resultTotalIncome.getDatas());
									mAdapter.setNewData(mData);
								} else if (resultTotalIncome.getCode() == Constants.NEED_RELOGIN) {
									reLogin();
								} else {
									Toast.makeText(MineTotalIncomeActivity.this, resultTotalIncome.getError(), Toast.LENGTH_SHORT).show();
								}
							} catch (Exception e) {
								e.printStackTrace();
								// A parse failure or any exception while handling the result shows
								// the generic error toast and leaves the list as it was.
								Toast.makeText(MineTotalIncomeActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onError(Response<String> response) {
							super.onError(response);
							Toast.makeText(MineTotalIncomeActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
						}
					});

		} else {
			// Offline, no request is sent and the list keeps whatever rows it already had.
			Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();

		}
	}
}
