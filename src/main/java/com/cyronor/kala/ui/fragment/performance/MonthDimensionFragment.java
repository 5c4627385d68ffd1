/*
 * Shows the per-month entries of the service achievement data held by the host
 * HomeServiceAchieveActivity. onCreateView inflates and binds the page and hands its root to the
 * shared MeasuredViewpager as position 1. setData attaches an adapter over mData and subscribes to
 * EventBus. Each SERVICE_ACH string event copies the activity's month list into mData and
 * refreshes the list and its empty-state label. The views and the subscription are released in
 * onDestroyView.
 */
package com.cyronor.kala.ui.fragment.performance;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyronor.kala.R;
import com.cyronor.kala.adapter.MonthDimensionAdapter;
import com.cyronor.kala.base.BaseFragment;
import com.cyronor.kala.bean.ServiceAchieve;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.ui.activity.home.HomeServiceAchieveActivity;
import com.cyronor.kala.widget.MeasuredViewpager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressLint("ValidFragment") public class MonthDimensionFragment extends BaseFragment {

	@BindView(R.id.rv) RecyclerView mRv;
	@BindView(R.id.tv_no_data) TextView mTvNoData;
	@BindView(R.id.refresh_layout) SmartRefreshLayout mRefreshLayout;
	/**
	 * The adapter holds this same list, so eventBus clears and refills it instead of assigning a
	 * new one.
	 */
	private List<ServiceAchieve.DatasBean.MonthBean> mData = new ArrayList<>();
	private MonthDimensionAdapter mAdapter;
	Unbinder unbinder;
	private MeasuredViewpager vp;

	/**
	 * The pager is passed in through the constructor, so the lint rule that wants a default
	 * fragment constructor is suppressed.
	 */
	@SuppressLint("ValidFragment") public MonthDimensionFragment(MeasuredViewpager vp) {
		this.vp = vp;
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_month_dimension, container, false);
		unbinder = ButterKnife.bind(this, view);
		// Registers this page's root at position 1, next to the daily page at position 0.
		vp.setObjectForPosition(view, 1);
		return view;
	}

	@Override protected void setData() {
		super.setData();
		// Must stay balanced with the unregister in onDestroyView, which runs whenever the view is
		// destroyed.
		EventBus.getDefault().register(this);
		mAdapter = new MonthDimensionAdapter(R.layout.item_month_dimension, mData);
		mRv.setLayoutManager(new LinearLayoutManager(getContext()));
		mRv.setAdapter(mAdapter);
		// Shows the empty-state label while mData has no rows, for example before the first event.
		mTvNoData.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
		mRv.addItemDecoration(DataFactory.divider_1dp());
	}

	@Subscribe public void eventBus(String msg) {
		// Any String on the default bus reaches this method, so other values are ignored. The cast
		// assumes the host is a HomeServiceAchieveActivity whose mDatasBean is already set.
		if (msg.equals(Constants.SERVICE_ACH)) {
			HomeServiceAchieveActivity activity = (HomeServiceAchieveActivity) getActivity();
			mData.clear();
			mData.addAll(activity.mDatasBean.getMonth());
			// The refilled list is passed back to the adapter so it shows the new rows.
			mAdapter.setNewData(mData);
			mTvNoData.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
		}
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
		EventBus.getDefault().unregister(this);
	}
}
