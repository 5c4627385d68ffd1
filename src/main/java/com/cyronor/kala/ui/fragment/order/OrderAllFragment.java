/*
 * Shows the user's score orders in a multi-type list that reloads completely on each refresh, and
 * gives the adapter a WeChat API handle for paying. setData registers the fragment on EventBus,
 * creates and registers the WeChat API, builds OrderAdapter over mData and starts an automatic
 * refresh. The refresh listener set in setListener calls request. request posts the stored token,
 * turns each returned order into a header, content and footer row, and resets the adapter with
 * those rows. The "pay_success" and "cancel_order" bus events trigger another refresh.
 * onDestroyView unbinds the views, cancels requests tagged with this fragment and unregisters from
 * EventBus.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderAllFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView mRv;
    Unbinder unbinder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;


    private OrderAdapter mAdapter;
    /**
     * Holds flat rows, three per order, whose local type tells the adapter which layout to draw.
     */
    private List<MultiItemEntity> mData = new ArrayList<>();

    //WX
    private IWXAPI mIWXAPI;

    public OrderAllFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_all, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setData() {
        super.setData();
        // This registration is paired with the unregister in onDestroyView, so the two must stay
        // in these two lifecycle points.
        EventBus.getDefault().register(this);

        //初始化wx
        mIWXAPI = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
        mIWXAPI.registerApp("YOUR_WX_APP_ID");

        // The per-order callback does nothing here; the list is refreshed through the
        // "pay_success" and "cancel_order" bus events instead.
        mAdapter = new OrderAdapter(mData, (orderId, success) -> {

        }, mIWXAPI);

        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(mAdapter);

        // autoRefresh drives the refresh layout into its refreshing state, which invokes onRefresh
        // and so request for the first load.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void setListener() {
        super.setListener();

        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more only closes its indicator, because one request returns the whole list
                // and there is no paging.
                refreshlayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                request();
            }
        });
    }


    @Subscribe
    public void eventBus(String key) {
        // Both recognised keys reload the full list, and any other string posted on the default
        // bus is ignored.
        if (key.equals("pay_success")) {
            mRefreshLayout.autoRefresh();
        }

        if (key.equals("cancel_order")) {
            mRefreshLayout.autoRefresh();
        }
    }

    private void request() {
        // Without a connection, no request is sent; a toast appears and the refresh indicator is
        // stopped so it does not keep spinning.
        if (NetUtils.isConnected(getContext())) {
            DialogUtils.getInstance().showDialog("加载中...");
            // The request is tagged with this fragment, which lets onDestroyView cancel it with
            // cancelTag.
            OkGo.<String>post(Url.scoreList)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // A parse failure or a null datas list throws into the catch
                                // below, which only logs the error; the dialog and refresh are
                                // closed after the try either way.
                                Order order = JsonUtil.parse(response.body(), Order.class);
                                if (order.getCode() == 200) {
                                    // mData is cleared only on code 200, so a relogin or error
                                    // response leaves the previous rows on screen.
                                    mData.clear();
                                    // each order becomes three rows: local types 0, 1 and 2
                                    for (int i = 0; i < order.getDatas().size(); i++) {
                                        // For two orders this builds six rows: header, order,
                                        // footer, header, order, footer. The header copies
                                        // score_num, status and type, and the content row is the
                                        // parsed bean itself.
                                        Order.DatasBean header = new Order.DatasBean();
                                        header.setLocalType(OrderAdapter.TYPE_HEADER);
                                        header.setScore_num(order.getDatas().get(i).getScore_num());
                                        header.setStatus(order.getDatas().get(i).getStatus());
                                        header.setType(order.getDatas().get(i).getType());
                                        mData.add(header);

                                        order.getDatas().get(i).setLocalType(OrderAdapter.TYPE_CONTENT);
                                        mData.add(order.getDatas().get(i));

                                        // The footer gets its own copies of status, type,
                                        // pay_type, score_id and score from the same order.
                                        Order.DatasBean footer = new Order.DatasBean();
                                        footer.setStatus(order.getDatas().get(i).getStatus());
                                        footer.setType(order.getDatas().get(i).getType());
                                        footer.setLocalType(OrderAdapter.TYPE_FOOTER);
                                        footer.setPay_type(order.getDatas().get(i).getPay_type());
                                        footer.setScore_id(order.getDatas().get(i).getScore_id());
                                        footer.setScore(order.getDatas().get(i).getScore());
                                        mData.add(footer);
                                    }

                                    // An empty datas array gives zero rows, which shows the
                                    // no-data text.
                                    if (mData.size() == 0) {
                                        mTvNoData.setVisibility(View.VISIBLE);
                                    } else {
                                        mTvNoData.setVisibility(View.GONE);
                                    }

                                    mAdapter.setNewData(mData);

                                } else if (order.getCode() == Constants.NEED_RELOGIN) {
                                    // A relogin code hands control to reLogin; any other code
                                    // shows the server's error text in a toast.
                                    reLogin();
                                } else {
                                    Toast.makeText(getContext(), order.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // This runs after every success path, including the caught exception,
                            // so the dialog and indicator never stay open.
                            DialogUtils.getInstance().closeDialog();
                            mRefreshLayout.finishRefresh();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // onError shows the generic DataFactory.error text and closes the
                            // dialog and refresh indicator, just as onSuccess does.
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
        unbinder.unbind();
        // Pending requests tagged in request are cancelled together with the view teardown.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}
