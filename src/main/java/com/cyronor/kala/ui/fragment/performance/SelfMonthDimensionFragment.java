/*
 * Shows a list of month rows that fills only when a matching String event arrives on the default
 * EventBus. onCreateView inflates the layout and binds the views. setData uses those bound views,
 * so it must run after onCreateView. It registers for events and attaches an adapter over the
 * shared mData list. On the PERSONAL_ACH event, eventBus copies the month list from the host
 * activity into mData, hands it to the adapter and toggles the empty-state text. onDestroyView
 * unbinds the views and unregisters.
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
import com.cyronor.kala.adapter.SelfMonthDimensionAdapter;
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

public class SelfMonthDimensionFragment extends BaseFragment {

    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    Unbinder unbinder;

    private SelfMonthDimensionAdapter mAdapter;
    /**
     * Backing list shared with the adapter; it starts empty, so the no-data text shows until the
     * first event fills it.
     */
    private List<SelfAchieve.DatasBean.MonthBean> mData = new ArrayList<>();

    public SelfMonthDimensionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_month_dimension, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setData() {
        super.setData();
        // Registration here pairs with the unregister in onDestroyView; events posted before
        // setData runs are not received.
        EventBus.getDefault().register(this);

        mAdapter = new SelfMonthDimensionAdapter(R.layout.item_month_dimension, mData);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(mAdapter);
        mTvNoData.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        mRv.addItemDecoration(DataFactory.divider_1dp());
    }

    /**
     * Receives every String posted on the default EventBus. Only PERSONAL_ACH reloads the list. It
     * expects the host activity to be a HomeSelfAchieveActivity whose mDatasBean is already set.
     */
    @Subscribe
    public void eventBus(String status) {
        if (status.equals(Constants.PERSONAL_ACH)) {
            HomeSelfAchieveActivity activity = (HomeSelfAchieveActivity) getActivity();
            // Clearing and refilling keeps mData as the same list object the adapter was built
            // with.
            mData.clear();
            mData.addAll(activity.mDatasBean.getMonth());
            mAdapter.setNewData(mData);
            mTvNoData.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering stops events from reaching a fragment whose views were just unbound.
        EventBus.getDefault().unregister(this);
    }
}
