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
import com.cyronor.kala.adapter.IncomeOutAdapter;
import com.cyronor.kala.base.BaseFragment;
import com.cyronor.kala.bean.IncomeOut;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MineIncomeOutFragment extends BaseFragment {

    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    Unbinder unbinder;

    private IncomeOutAdapter mAdapter;

    /**
     * 1-based page. Load-more increments first, so the second request sends 2; refresh resets to
     * 1. A load-more that fails lowers it again, so the page is asked for once more.
     */
    private int mPage = 1;
    private List<IncomeOut.DatasBean.ListBean> mData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout as the incoming list, which supplies the three ids bound here.
        View view = inflater.inflate(R.layout.fragment_mine_income_get, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void setData() {
        super.setData();
        // The adapter is given mData itself, so what setNewData shows is whatever has been
        // appended to that list.
        mAdapter = new IncomeOutAdapter(R.layout.item_income_out, mData);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(DataFactory.dp_9(getContext()));

        // The header is inflated with no parent and added to the adapter, not to mData.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.header, null, false);
        mAdapter.addHeaderView(header);
        // The initial page-1 load shows no dialog; feedback comes only through toasts and the
        // refresh layout.
        request();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // E.g. after page 1, the first load-more requests page 2.
                mPage++;
                request();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Rows are cleared and the adapter notified before the request, so the list stays
                // empty until a page arrives.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                mPage = 1;
                request();
            }
        });
    }

    private void request() {
        if (NetUtils.isConnected(getContext())) {
            // Same endpoint as the incoming list but with type 2. The key is the token kept by
            // SPUtils, and the tag ties the call to this fragment so it can be cancelled.
            OkGo.<String>post(Url.accountPage)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("type", "2")
                    .params("page", mPage)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                IncomeOut entity = JsonUtil.parse(response.body(), IncomeOut.class);
                                if (entity.getCode() == 200) {
                                    // Each page is appended, so mData grows across load-mores
                                    // until the next refresh clears it.
                                    mData.addAll(entity.getDatas().getList());
                                    mAdapter.setNewData(mData);
                                } else if (entity.getCode() == Constants.NEED_RELOGIN) {
                                    // Re-login handling comes from the base class, and mPage is
                                    // not rolled back on this path.
                                    reLogin();
                                } else {
                                    if (mPage > 1) mPage--;
                                    Toast.makeText(getContext(), entity.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // A parse failure, or a null part of the entity, is handled here
                                // like an error code from the server.
                                if (mPage > 1) mPage--;
                                e.printStackTrace();
                                Toast.makeText(getContext(), DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }

                            // Runs after every branch, including the catch. Both indicators are
                            // ended because either gesture may have started the request.
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadmore();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Never drops below 1, so a failed first page stays at 1.
                            if (mPage > 1) mPage--;
                            Toast.makeText(getContext(), DataFactory.error(), Toast.LENGTH_SHORT).show();
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadmore();
                        }
                    });
        } else {
            // Offline, nothing is sent; the page is rolled back as for a failed request and both
            // indicators are ended.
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

        // Cancels requests still running under this fragment's tag once the views are unbound.
        OkGo.getInstance().cancelTag(this);
    }

}
