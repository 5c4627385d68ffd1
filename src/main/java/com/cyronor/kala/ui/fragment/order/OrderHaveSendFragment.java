/*
 * Shows the list of shipped orders and rebuilds it from the server on each pull-to-refresh.
 * request posts type 2 and status 2 to Url.scoreList. Each order in the reply becomes three
 * adapter rows: a header, the order itself, and a footer. These rows go into the shared mData
 * list, which OrderAdapter renders. setData calls autoRefresh, which starts a refresh that reaches
 * request through the listener registered in setListener. onDestroyView unbinds the views and
 * cancels any request still tagged with this fragment.
 */
package com.cyronor.kala.ui.fragment.order;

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

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyronor.kala.R;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.adapter.OrderAdapter;
import com.cyronor.kala.base.BaseFragment;
import com.cyronor.kala.bean.Order;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 已发货订单
 */
public class OrderHaveSendFragment extends BaseFragment {

    /**
     * List of header, content and footer rows; set up in setData.
     */
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Drives both pull-to-refresh and load-more; each network path ends by calling finishRefresh
     * on it.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Empty-state label, shown whenever mData has no rows.
     */
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    /**
     * Created once in setData around mData, so rebuilding mData and calling setNewData updates the
     * same list.
     */
    private OrderAdapter mAdapter;
    /**
     * Holds three entries per order, in header, content, footer order; cleared and refilled on
     * each successful response.
     */
    private List<MultiItemEntity> mData = new ArrayList<>();
    /**
     * WeChat Open SDK handle, passed into OrderAdapter.
     */
    private IWXAPI mIWXAPI;
    /**
     * Kept so onDestroyView can release the views ButterKnife bound here.
     */
    Unbinder unbinder;

    /**
     * Inflates the layout and binds the annotated views; the list and adapter are set up later, in
     * setData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_have_send, container, false);
        // Binding must happen before setData touches mRv, mRefreshLayout or mTvNoData, or those
        // fields are still null.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Wires the adapter, then shows the empty label, then starts the first load through
     * autoRefresh.
     */
    @Override
    protected void setData() {
        super.setData();
        // Creates the WeChat API handle and registers the app ID with it before the handle goes to
        // the adapter.
        mIWXAPI = WXAPIFactory.createWXAPI(getContext(), "WX_APP_ID_PLACEHOLDER");
        mIWXAPI.registerApp("WX_APP_ID_PLACEHOLDER");

        // The callback passed here ignores its orderId and success arguments.
        mAdapter = new OrderAdapter(mData, (orderId, success) -> {
        }, mIWXAPI);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(mAdapter);

        // On first setup mData is still empty, so the no-data label shows until a response fills
        // the list.
        if (mData.size() == 0) {
            mTvNoData.setVisibility(View.VISIBLE);
        }

        // Starts a refresh without user action, so the first load follows the same path as a pull.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // One listener handles both gestures, but only refresh makes a network call.
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more ends at once because each refresh fetches the whole list, with no
                // paging.
                refreshlayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                request();
            }
        });
    }

    /**
     * Posts the token, type 2 and status 2; the callback turns the reply into adapter rows or a
     * message. With no network it only shows a toast and stops the refresh spinner.
     */
    private void request() {
        if (NetUtils.isConnected(getContext())) {
            // The loading dialog is closed on the success path and on the error path.
            DialogUtils.getInstance().showDialog("加载中...");
            OkGo.<String>post(Url.scoreList)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("type", 2 + "")
                    .params("status", 2 + "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Order order = JsonUtil.parse(response.body(), Order.class);
                                // Code 200 rebuilds the list, NEED_RELOGIN sends the user to log
                                // in again, and any other code shows the server's error text.
                                if (order.getCode() == 200) {
                                    // Clearing first means a refresh replaces the rows instead of
                                    // adding to them.
                                    mData.clear();
                                    // Each order adds three rows; for example, 2 orders give 6
                                    // rows: header, order, footer, header, order, footer.
                                    for (int i = 0; i < order.getDatas().size(); i++) {
                                        // The header is a new bean that copies only score_num,
                                        // status and type from the order.
                                        Order.DatasBean head = new Order.DatasBean();
                                        head.setLocalType(OrderAdapter.TYPE_HEADER);
                                        head.setScore_num(order.getDatas().get(i).getScore_num());
                                        head.setStatus(order.getDatas().get(i).getStatus());
                                        head.setType(order.getDatas().get(i).getType());
                                        mData.add(head);

                                        // The server's own bean is reused as the content row,
                                        // marked with TYPE_CONTENT.
                                        order.getDatas().get(i).setLocalType(OrderAdapter.TYPE_CONTENT);
                                        mData.add(order.getDatas().get(i));

                                        // The footer copies status, type, score_id and score, so
                                        // the footer row carries its order's id and score.
                                        Order.DatasBean bottom = new Order.DatasBean();
                                        bottom.setStatus(order.getDatas().get(i).getStatus());
                                        bottom.setType(order.getDatas().get(i).getType());
                                        bottom.setLocalType(OrderAdapter.TYPE_FOOTER);
                                        bottom.setScore_id(order.getDatas().get(i).getScore_id());
                                        bottom.setScore(order.getDatas().get(i).getScore());
                                        mData.add(bottom);
                                    }
                                    // Shows the empty label when the reply held no orders, and
                                    // hides it otherwise.
                                    mTvNoData.setVisibility(mData.size()==0?View.VISIBLE:View.GONE);
                                    mAdapter.setNewData(mData);
                                } else if (order.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(getContext(), order.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Runs after the try/catch, so the dialog closes and the refresh ends
                            // even when parsing fails.
                            DialogUtils.getInstance().closeDialog();
                            mRefreshLayout.finishRefresh();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Shows a generic error message; the list is left as it was.
                            Toast.makeText(getContext(), DataFactory.error(), Toast.LENGTH_SHORT).show();
                            DialogUtils.getInstance().closeDialog();
                            mRefreshLayout.finishRefresh();
                        }
                    });
        } else {
            Toast.makeText(getContext(), "网络未连接", Toast.LENGTH_SHORT).show();
            mRefreshLayout.finishRefresh();
        }
    }
    /**
     * unbind sets the bound view fields to null, and cancelTag stops requests tagged with this
     * fragment in request.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
