package com.cyronor.kala.ui.fragment.income;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyronor.kala.R;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.adapter.IncomeGetAdapter;
import com.cyronor.kala.base.BaseFragment;
import com.cyronor.kala.bean.IncomeGet;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MineIncomeGetFragment extends BaseFragment {

    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    Unbinder unbinder;

    /**
     * Built in setData over mData itself, so the rows shown after setNewData are the entries
     * appended to mData.
     */
    private IncomeGetAdapter mAdapter;

    /**
     * Pages are 1-based. onRefresh resets to 1 and onLoadmore increments before requesting, so the
     * second page sent is 2; a load-more that fails lowers it again, so the page is asked for once
     * more.
     */
    private int mPage = 1;
    /**
     * Holds every page loaded since the last refresh; only onRefresh empties it.
     */
    private List<IncomeGet.DatasBean.ListBean> mData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_income_get, container, false);
        // Fills the three @BindView fields from this view and keeps the Unbinder so onDestroyView
        // can clear them again.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void setData() {
        super.setData();
        mAdapter = new IncomeGetAdapter(R.layout.item_income_get, mData);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(DataFactory.dp_9(getContext()));

        // Inflated without a parent and attached as the adapter's header view, so it is not one of
        // mData's entries.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.header, null, false);
        mAdapter.addHeaderView(header);
        // The first load passes false, which is the only case where the loading dialog is shown;
        // both gestures pass true and rely on the refresh layout's own indicator.
        request(false);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request, e.g. from 1 to 2 on the first load-more.
                mPage++;
                request(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Old rows are removed and the adapter notified before the request is sent, so the
                // list stays empty until page 1 arrives.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                mPage = 1;
                request(true);
            }
        });
    }

    private void request(boolean isRefresh) {
        // The dialog is created on every call, offline or not, but showDialog runs only when
        // isRefresh is false.
        DialogUtils.getInstance().createLoadingDialog(getContext());
        if (NetUtils.isConnected(getContext())) {
            if (!isRefresh) DialogUtils.getInstance().showDialog("加载中...");
            // Type 1 selects this list; MineIncomeOutFragment posts the same request with type 2.
            // The key is the token kept by SPUtils, and the tag lets onDestroyView cancel the
            // call.
            OkGo.<String>post(Url.accountPage)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("type", "1")
                    .params("page", mPage)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                IncomeGet entity = JsonUtil.parse(response.body(), IncomeGet.class);
                                if (entity.getCode() == 200) {

                                    // Appends rather than replaces: after pages 1 and 2, mData
                                    // holds both pages' entries, and the adapter is given that
                                    // whole list again.
                                    mData.addAll(entity.getDatas().getList());
                                    mAdapter.setNewData(mData);
                                } else if (entity.getCode() == Constants.NEED_RELOGIN) {
                                    // Handing over to the base class's re-login flow leaves mPage
                                    // unchanged.
                                    reLogin();
                                } else {
                                    if (mPage > 1) mPage--;
                                    Toast.makeText(getContext(), entity.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // Any exception while parsing or reading the entity, such as a
                                // null getDatas(), ends here and is handled like an error code
                                // from the server.
                                if (mPage > 1) mPage--;
                                e.printStackTrace();
                                Toast.makeText(getContext(), DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }

                            // Runs after every branch above, including the catch. Both indicators
                            // are finished because the callback cannot tell whether a refresh or a
                            // load-more started the request.
                            DialogUtils.getInstance().closeDialog();
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadmore();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Same rollback on a transport failure; at page 1 the value stays 1,
                            // so page 0 is never sent.
                            if (mPage > 1) mPage--;
                            Toast.makeText(getContext(), DataFactory.error(), Toast.LENGTH_SHORT).show();
                            DialogUtils.getInstance().closeDialog();
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadmore();
                        }
                    });
        } else {
            // Offline, nothing is sent and no dialog is shown; the indicators are finished all the
            // same.
            if (mPage > 1) mPage--;
            Toast.makeText(getContext(), "网络未连接", Toast.LENGTH_SHORT).show();
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        // Cancels requests still running under the tag set in request, now that unbind has nulled
        // the views their callbacks use.
        OkGo.getInstance().cancelTag(this);
    }

}
