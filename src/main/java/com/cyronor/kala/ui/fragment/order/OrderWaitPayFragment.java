/*
 * Shows one filtered list of orders in a pull-to-refresh RecyclerView and reloads it when certain
 * EventBus strings arrive. setData registers on EventBus, wires an OrderAdapter to the shared
 * mData list and starts a refresh. The refresh listener from setListener then calls request(),
 * which posts to Url.scoreList with type "1" and an empty status. A successful response is
 * flattened into header, content and footer rows that replace mData. onDestroyView unbinds views,
 * cancels tagged requests and unregisters from EventBus.
 */
package com.cyronor.kala.ui.fragment.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderWaitPayFragment extends BaseFragment {

    /**
     * Holds the binding made in onCreateView; onDestroyView must unbind it only once, because a
     * second unbind throws.
     */
    Unbinder unbinder;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    /**
     * Single backing list shared by the adapter and request(); each successful refresh clears and
     * refills it, three rows per order.
     */
    private List<MultiItemEntity> mData = new ArrayList<>();
    private OrderAdapter mAdapter;
    private IWXAPI mIWXAPI;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_wait_pay, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setData() {
        super.setData();
        // EventBus throws if the same subscriber registers twice, so each run of setData must be
        // paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        mIWXAPI = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        mAdapter = new OrderAdapter(mData, (orderId, success) -> {
        }, mIWXAPI);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(mAdapter);
        // Shows the empty-state text until the first response arrives; request() later sets it to
        // match the result.
        if (mData.size() == 0) {
            mTvNoData.setVisibility(View.VISIBLE);
        }
        // Fires the refresh listener registered in setListener, so the first load goes through
        // request() just like a manual pull.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Both "pay_success" and "cancel_order" trigger a fresh reload through autoRefresh; any other
     * posted String is ignored.
     */
    @Subscribe
    public void eventBus(String tag) {
        if (tag.equals("pay_success")) {
            mRefreshLayout.autoRefresh();
        }
        if (tag.equals("cancel_order")) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                request();
            }
        });
    }

    private void request() {
        // When offline no request is sent, but finishRefresh is still called so the spinner does
        // not stay open.
        if (NetUtils.isConnected(getContext())) {
            DialogUtils.getInstance().showDialog("加载中...");
            // The fragment is the request tag so onDestroyView can cancel it; the saved token is
            // sent as key, and type and status choose which orders come back.
            OkGo.<String>post(Url.scoreList)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("type", "1")
                    .params("status", "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Order order = JsonUtil.parse(response.body(), Order.class);
                                // Only code 200 replaces the rows; the re-login code goes to the
                                // base class, and any other code shows the server's error text and
                                // keeps the old rows.
                                if (order.getCode() == 200) {
                                    mData.clear();
                                    // Each order becomes three rows in this order: a new header
                                    // bean with score_num, status and type, the server bean itself
                                    // marked as content, and a new footer bean with status, type,
                                    // pay_type, score_id and score. For example 2 orders give 6
                                    // rows, while 0 orders leave mData empty so the no-data text
                                    // shows.
                                    for (int i = 0; i < order.getDatas().size(); i++) {
                                        Order.DatasBean header = new Order.DatasBean();
                                        header.setLocalType(OrderAdapter.TYPE_HEADER);
                                        header.setScore_num(order.getDatas().get(i).getScore_num());
                                        header.setStatus(order.getDatas().get(i).getStatus());
                                        header.setType(order.getDatas().get(i).getType());
                                        mData.add(header);

                                        order.getDatas().get(i).setLocalType(OrderAdapter.TYPE_CONTENT);
                                        mData.add(order.getDatas().get(i));

                                        Order.DatasBean footer = new Order.DatasBean();
                                        footer.setStatus(order.getDatas().get(i).getStatus());
                                        footer.setType(order.getDatas().get(i).getType());

                                        footer.setLocalType(OrderAdapter.TYPE_FOOTER);
                                        footer.setPay_type(order.getDatas().get(i).getPay_type());
                                        footer.setScore_id(order.getDatas().get(i).getScore_id());
                                        footer.setScore(order.getDatas().get(i).getScore());
                                        mData.add(footer);
                                    }
                                    mTvNoData.setVisibility(mData.size() != 0 ? View.GONE : View.VISIBLE);
                                    mAdapter.setNewData(mData);
                                } else {
                                    if (order.getCode() == Constants.NEED_RELOGIN) {
                                        reLogin();

                                    } else {
                                        Toast.makeText(getContext(), order.getError(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (Exception e) {
                                // A parse failure or missing field lands here; because the dialog
                                // and refresh close after the try, the screen never stays in its
                                // loading state.
                                e.printStackTrace();
                            }
                            DialogUtils.getInstance().closeDialog();
                            mRefreshLayout.finishRefresh();
                        }

                        // A transport error leaves the rows as they were, shows a generic message
                        // and closes the loading UI.
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound and tagged requests cancelled before the EventBus unregister.
        unbinder.unbind();
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}
