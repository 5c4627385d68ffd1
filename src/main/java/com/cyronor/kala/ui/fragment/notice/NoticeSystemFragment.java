/*
 * Lists system notices that are passed in through update, with pull-to-refresh turned off. Tapping
 * the "see" child of a row opens a notice detail screen and passes four of the row's fields as
 * separate strings. The lifecycle order matches the service list: onCreateView binds the views,
 * setData builds the adapter over mData, and setListener then adds the click handler to that
 * adapter. update adds items to mData, resets the adapter with it and toggles the no-data text.
 */
package com.cyronor.kala.ui.fragment.notice;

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
import com.cyronor.kala.adapter.NoticeSystemAdapter;
import com.cyronor.kala.base.BaseFragment;
import com.cyronor.kala.bean.model.ResultNotice;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.ui.activity.home.HomeNoticeInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NoticeSystemFragment extends BaseFragment {

    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.rv)
    RecyclerView mRv;
    Unbinder unbinder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * This list is shared with the adapter and indexed by click position, so it must stay in step
     * with what the adapter shows.
     */
    private List<ResultNotice.DatasBean.MsgSystemBean> mData = new ArrayList<>();
    private NoticeSystemAdapter mAdapter;

    public NoticeSystemFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice_system, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setData() {
        super.setData();

        mAdapter = new NoticeSystemAdapter(R.layout.item_notice_system, mData);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(mAdapter);

        // Unless update ran before setData, mData is empty here, so the no-data text starts out
        // visible until items arrive.
        if (mData.size() == 0) {
            mTvNoData.setVisibility(View.VISIBLE);
        } else {
            mTvNoData.setVisibility(View.GONE);
        }

        // The spacing decoration is added once, during setup; adding it again would stack the
        // spacing.
        mRv.addItemDecoration(DataFactory.divider_15dp(getContext()));

        // Only a display list is needed here; rows never come from a refresh gesture.
        mRefreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void setListener() {
        super.setListener();

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_see) {
                Bundle bundle = new Bundle();
                // Unlike the service list, the detail screen gets the id, a fixed "system_notice"
                // type, the time and the description under separate keys instead of one JSON
                // string.
                bundle.putString("system_id",mData.get(position).getMsg_id());
                bundle.putString("notice_type", "system_notice");
                bundle.putString("notice_time", mData.get(position).getAdd_time());
                bundle.putString("notice_info", mData.get(position).getDescribe());
                openActivity(HomeNoticeInfoActivity.class,bundle);
            }
        });
    }

    public void update(List<ResultNotice.DatasBean.MsgSystemBean> msg_system) {
        // New notices are added after the existing ones; with an empty argument, only the
        // visibility check runs again.
        mData.addAll(msg_system);
        mAdapter.setNewData(mData);
        if (mData.size() == 0) {
            mTvNoData.setVisibility(View.VISIBLE);
        } else {
            mTvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; any later update call would reach a null mTvNoData.
        unbinder.unbind();
    }
}
