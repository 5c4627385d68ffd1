/*
 * Shows a paged, pull-to-refresh list of entries from the mac_list_l array of the macManage
 * response, each with a fixed status label drawn in a highlight colour. setData builds the adapter
 * over mData and loads page 1. setListener wires refresh, which clears the list, resets to page 1
 * and reloads, and load-more, which asks for the next page. macManage appends each page to mData
 * on success, and on any failure steps mPage back so the same page is requested next time.
 * Requests are tagged with the fragment and cancelled in onDestroyView.
 */
package com.cyronor.kala.ui.fragment.businessregister;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyronor.kala.R;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.base.BaseFragment;
import com.cyronor.kala.bean.MacManage;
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

public class BusinessRegisterFragment extends BaseFragment {

    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Built over mData, so the adapter and the fragment share one list.
     */
    private BaseQuickAdapter<MacManage.DatasBean.MacListLBean, BaseViewHolder> mAdapter;
    /**
     * Number of the page most recently requested; it starts at 1 and the rollbacks below never
     * take it under 1.
     */
    private int mPage = 1;
    /**
     * Accumulates every loaded page; only a refresh empties it.
     */
    private List<MacManage.DatasBean.MacListLBean> mData = new ArrayList<>();

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_register, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setData() {
        super.setData();
        mAdapter = new BaseQuickAdapter<MacManage.DatasBean.MacListLBean, BaseViewHolder>(R.layout.item_business_register_new, mData) {
            @Override
            protected void convert(BaseViewHolder helper, MacManage.DatasBean.MacListLBean item) {
                // Every row shows mac_cbc and the same status text and colour, since all entries
                // come from mac_list_l.
                helper.setText(R.id.tv_num, item.getMac_cbc());
                helper.setText(R.id.tv_status, "已激活")
                        .setTextColor(R.id.tv_status, ContextCompat.getColor(BusinessRegisterFragment.this.getContext(), R.color.text_458ae9));
            }
        };
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(DataFactory.divider_1dp(getContext()));
        // Initial load, using page 1.
        macManage();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request so macManage sends the next page; a failed
                // request undoes the increment.
                mPage++;
                macManage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied and the adapter notified before reloading, so the old rows
                // disappear and page 1 is not appended after them.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                mPage = 1;
                macManage();
            }
        });
    }


    /**
     * Fetches page mPage with type 0 and the saved token, and appends the rows to mData.
     */
    private void macManage() {
        if (NetUtils.isConnected(getContext())) {
            OkGo.<String>post(Url.macManage)
                    .tag(this)
                    .params("type", 0)
                    .params("page", mPage)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                MacManage result = JsonUtil.parse(response.body(), MacManage.class);
                                if (result.getCode() == 200) {
                                    // Appends rather than replaces, so page 2's rows follow page
                                    // 1's.
                                    mData.addAll(result.getDatas().getMac_list_l());
                                    // The list passed back in is mData, the same list the adapter
                                    // was built with.
                                    mAdapter.setNewData(mData);
                                    // The empty label shows only while no page has produced any
                                    // rows, for example when page 1 returns an empty array.
                                    mTvNoData.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
                                } else if (result.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    // Rolls back a failed load-more: after a failure on page 3,
                                    // mPage returns to 2, so the next load-more asks for page 3
                                    // again; a failure on page 1 leaves it at 1.
                                    if (mPage > 1) mPage--;
                                    Toast.makeText(getContext(), result.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (mPage > 1) mPage--;
                                Toast.makeText(getContext(), DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                            // Both are called because the response may answer either a refresh or
                            // a load-more.
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadmore();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            if (mPage > 1) mPage--;
                            Toast.makeText(getContext(), DataFactory.error(), Toast.LENGTH_SHORT).show();
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadmore();
                        }
                    });
        } else {
            if (mPage > 1) mPage--;
            Toast.makeText(getContext(), DataFactory.netError(), Toast.LENGTH_SHORT).show();
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadmore();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests tagged with this fragment are cancelled here, as its views go away, since their
        // callbacks use mRefreshLayout, mTvNoData and the adapter.
        unbinder.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
