/*
 * Shows service messages in a list that is filled from outside through update, and opens a detail
 * screen with the tapped message as JSON. onCreateView inflates the layout and binds the view
 * fields. setData builds the adapter over the shared mData list and switches pull-to-refresh off.
 * setListener then attaches the child click listener, so it relies on mAdapter already existing.
 * update adds to mData, hands the same list back to the adapter and shows or hides the no-data
 * text by the list's size.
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
import com.cyronor.kala.adapter.NoticePerformanceAdapter;
import com.cyronor.kala.base.BaseFragment;
import com.cyronor.kala.bean.model.ResultNotice;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.ui.activity.home.HomeMsgInfoActivity;
import com.cyronor.kala.utils.JsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NoticePerformanceFragment extends BaseFragment {

    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.rv)
    RecyclerView mRv;
    Unbinder unbinder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The adapter is built over this same list, so its contents are both what is shown and what
     * click positions index into.
     */
    private List<ResultNotice.DatasBean.MsgServiceBean> mData = new ArrayList<>();
    private NoticePerformanceAdapter mAdapter;

    public NoticePerformanceFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice_performance, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setData() {
        super.setData();

        mAdapter = new NoticePerformanceAdapter(R.layout.item_notice_performance, mData);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(DataFactory.dp_10(getContext()));

        // Pull-to-refresh is disabled because the rows arrive only through update, not from a
        // request made here.
        mRefreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_see) {
                // The whole bean at the clicked position is serialized, so the detail screen
                // receives every field under the single "msg_json" key.
                String msg_json = JsonUtil.toJsonString(mData.get(position));
                Bundle bundle = new Bundle();
                bundle.putString("msg_json", msg_json);
                openActivity(HomeMsgInfoActivity.class, bundle);

            }
        });
    }

    public void update(List<ResultNotice.DatasBean.MsgServiceBean> msgService) {
        // Incoming items are added after those already held; an empty argument leaves the current
        // rows and only repeats the empty-state check.
        mData.addAll(msgService);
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
        // After unbinding, the bound view fields are null, so update touching mTvNoData needs a
        // live view.
        unbinder.unbind();
    }
}
