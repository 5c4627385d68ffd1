/*
 * Lists the daily entries of the personal achievement data held by the host
 * HomeSelfAchieveActivity. It reuses the daily-dimension page and row layouts and, unlike the
 * service pages, takes no pager. setData attaches an adapter over mData and subscribes to
 * EventBus. Each PERSONAL_ACH string event reloads the rows from the activity's day list and
 * updates the empty-state label. onDestroyView releases the views and the subscription.
 */
package com.cyronor.kala.ui.fragment.performance;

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
import com.cyronor.kala.adapter.SelfDailyDimensionAdapter;
import com.cyronor.kala.base.BaseFragment;
import com.cyronor.kala.bean.SelfAchieve;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.ui.activity.home.HomeSelfAchieveActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelfDailyDimensionFragment extends BaseFragment {

	@BindView(R.id.rv) RecyclerView mRv;
	@BindView(R.id.tv_no_data) TextView mTvNoData;
	@BindView(R.id.refresh_layout) SmartRefreshLayout mRefreshLayout;
	/**
	 * The adapter holds this same list, so eventBus refills it in place rather than swapping in a
	 * new one.
	 */
	private List<SelfAchieve.DatasBean.DayBean> mData = new ArrayList<>();

	private SelfDailyDimensionAdapter mAdapter;
	Unbinder unbinder;

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_daily_dimension, container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override protected void setData() {
		super.setData();
		// Balanced by the unregister in onDestroyView, so each registration must reach that call.
		EventBus.getDefault().register(this);
		mAdapter = new SelfDailyDimensionAdapter(R.layout.item_dialy_dimension, mData);
		mRv.setLayoutManager(new LinearLayoutManager(getContext()));
		mRv.setAdapter(mAdapter);
		// Shows the empty-state label while there are no rows, as before the first event arrives.
		mTvNoData.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
		mRv.addItemDecoration(DataFactory.divider_1dp());
	}

	@Subscribe public void eventBus(String msg) {
		// Only the PERSONAL_ACH string triggers a reload, so SERVICE_ACH events for the service
		// pages are ignored here. The cast assumes the host is a HomeSelfAchieveActivity whose
		// mDatasBean is already filled.
		if (msg.equals(Constants.PERSONAL_ACH)) {
			HomeSelfAchieveActivity activity = (HomeSelfAchieveActivity) getActivity();
			mData.clear();
			mData.addAll(activity.mDatasBean.getDay());
			// The refilled list is passed back to the adapter so it redraws with the new rows.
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
