/*
 * Lays out each order as header, goods and footer rows, chosen by item type, with every row read
 * as the same order bean. The header shows the order number and a status label, the content row
 * nests a goods list, and the footer holds the total and action buttons. Cancel posts to the
 * cancel endpoint and broadcasts an EventBus string on success. Pay fetches payment data, then
 * either runs Alipay on a worker thread whose result returns through mHandler, or hands off to the
 * WeChat helper. Both requests need a connection and send the stored token as the key.
 */
package com.cyronor.kala.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyronor.kala.R;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.Order;
import com.cyronor.kala.bean.PayResult;
import com.cyronor.kala.bean.model.Result;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.ui.fragment.order.OrderInfoActivity;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;
import com.cyronor.kala.wxpay.WXPay;
import com.cyronor.kala.wxpay.WXPayInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class OrderAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These codes are matched against each entity's item type; the constructor maps each one to
     * its layout.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_FOOTER = 2;
    private IOrderCallBack callBack;
    private IWXAPI mIWXAPI;

    public OrderAdapter(List<MultiItemEntity> data, IOrderCallBack callBack,IWXAPI api) {
        super(data);
        this.callBack = callBack;
        this.mIWXAPI = api;
        // Each type is registered with a layout so the multi-item base adapter can pick the layout
        // per row from the item's type value.
        addItemType(TYPE_HEADER, R.layout.header_order);
        addItemType(TYPE_CONTENT, R.layout.item_order);
        addItemType(TYPE_FOOTER,R.layout.footer_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The cast expects every entity in the list to be an Order.DatasBean. Type and status are
        // read once and used by both the header and the footer branches.
        Order.DatasBean bean = (Order.DatasBean)item;
        String type = bean.getType();
        String status = bean.getStatus();
        TextView item_tv_order_status = null;
        switch (helper.getItemViewType()) {
            case TYPE_HEADER:

                helper.setText(R.id.item_tv_order_no,"订单号" + bean.getScore_num());

                item_tv_order_status = helper.getView(R.id.item_tv_order_status);
                // Type decides first, and status is consulted only for type "2". For example, type
                // "2" with status "3" shows the finished label, while type "1" ignores status. A
                // combination matching no branch leaves the view's existing text untouched.
                if (type.equals("1")) {
                    item_tv_order_status.setText("待付款");
                }else if(type.equals("2")){
                    if (status.equals("1")){
                        item_tv_order_status.setText("待发货");
                    }else if (status.equals("2")){
                        item_tv_order_status.setText("已发货");
                    }else if (status.equals("3")){
                        item_tv_order_status.setText("已完成");
                    }
                }else if (type.equals("3")){
                    item_tv_order_status.setText("已失效");
                }else if (type.equals("4")){
                    item_tv_order_status.setText("已取消");
                }
                break;
            case TYPE_CONTENT:

                // Each bind builds a fresh nested adapter and layout manager to list this order's
                // goods.
                RecyclerView recyclerView = helper.getView(R.id.item_order_rv);
                List<Order.DatasBean.InfoBean> infoList = bean.getInfo();
                OrderDetailsAdapter adapter = new OrderDetailsAdapter(R.layout.item_order_detail, infoList);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(adapter);
                // 点击商品进入订单详情
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    // Any goods row opens the same screen. The click position is ignored and only
                    // this order's score id is passed, under "order_id". The cast needs the
                    // adapter's context to be a BaseActivity.
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id",bean.getScore_id());
                    ((BaseActivity)mContext).openActivity(OrderInfoActivity.class,bundle);
                });

                break;
            case TYPE_FOOTER:

                RelativeLayout ll_order = helper.getView(R.id.ll_order);
                TextView item_tv_cancel = helper.getView(R.id.item_tv_cancel);
                TextView item_tv_go_pay = helper.getView(R.id.item_tv_go_pay);
                TextView item_tv_total_price = helper.getView(R.id.item_tv_total_price);
                TextView item_tv_total = helper.getView(R.id.item_tv_total);

                RelativeLayout item_fm_go_pay = helper.getView(R.id.item_fm_go_pay);

                item_tv_total_price.setText(bean.getScore());
                // The footer is made visible before branching. Types "3" and "4", and type "2"
                // with status "3", then hide it again.
                ll_order.setVisibility(View.VISIBLE);
                // Type "1" shows both the cancel and pay buttons. Their listeners are replaced on
                // every bind, so a reused footer always acts on the current bean's order.
                if (type.equals("1")) {
                    item_tv_cancel.setVisibility(View.VISIBLE);
                    item_fm_go_pay.setVisibility(View.VISIBLE);

                    item_tv_cancel.setText("取消订单");
                    item_tv_go_pay.setText("去付款");

                    item_tv_cancel.setOnClickListener(v -> {
                        cancelOrder(mContext, bean.getScore_id());

                    });
                    item_tv_go_pay.setOnClickListener(v -> {
                        // The bean's pay type selects the path inside pay: "1" goes through
                        // Alipay, and any other value goes through WeChat.
                        pay(mContext, bean.getScore_id(),mHandler,bean.getPay_type());
                    });
                } else if(type.equals("2")) {
                    // For type "2" the pay button's label and action depend on status. Statuses
                    // "1" and "2" only show a toast and send no request.
                    if (status.equals("1")){
                        item_tv_cancel.setVisibility(View.INVISIBLE);
                        item_fm_go_pay.setVisibility(View.VISIBLE);

                        item_tv_go_pay.setText("提醒发货");
                        item_tv_go_pay.setOnClickListener(v -> {

                            Toast.makeText(mContext, "该发货啦...", Toast.LENGTH_SHORT).show();
                        });
                    }else if (status.equals("2")){
                        item_tv_cancel.setVisibility(View.INVISIBLE);
                        item_fm_go_pay.setVisibility(View.VISIBLE);

                        item_tv_go_pay.setText("确认收货");
                        item_tv_go_pay.setOnClickListener(v -> {

                            Toast.makeText(mContext, "收到货啦...", Toast.LENGTH_SHORT).show();
                        });
                    }
                    else if (status.equals("3")){
                        ll_order.setVisibility(View.GONE);
                        item_tv_cancel.setVisibility(View.INVISIBLE);
                        item_fm_go_pay.setVisibility(View.INVISIBLE);
                    }

                }else if (type.equals("3")){
                    ll_order.setVisibility(View.GONE);
                    item_tv_cancel.setVisibility(View.INVISIBLE);
                    item_fm_go_pay.setVisibility(View.INVISIBLE);
                }else if (type.equals("4")){
                    ll_order.setVisibility(View.GONE);
                    item_tv_cancel.setVisibility(View.INVISIBLE);
                    item_fm_go_pay.setVisibility(View.INVISIBLE);
                }
                helper.setText(R.id.item_tv_total_price,bean.getScore());
                break;
        }
    }

    /**
     * Built without an explicit Looper, this handler binds to the thread that constructs the
     * adapter. The Alipay worker thread posts its result here, so the toasts run on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj carries the Map returned by payV2, from which PayResult reads the
                    // result and the status.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();

                        // Subscribers to String events receive "pay_success"; the adapter itself
                        // changes no data.
                        EventBus.getDefault().post("pay_success");
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * The message code for Alipay results. The pay thread sets it, and handleMessage matches on
     * it.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Sends the token, score id and pay type to scoreChange, then branches on the pay type in
     * onSuccess. Tagging with this adapter lets OkGo cancel the request by tag.
     */
    private void pay(Context context,String score_id,Handler handler,String type) {
        if (NetUtils.isConnected(context)){
            OkGo.<String>post(Url.scoreChange)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("score_id",score_id)
                    .params("pay_type",type)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The Alipay path expects JSON with a code and a datas.content string.
                            // That content is passed unchanged to payV2.
                            if (type.equals("1")) {
                                try {
                                    JSONObject objectMain = new JSONObject(response.body());
                                    String code = objectMain.getString("code");
                                    if (TextUtils.equals(code, "200")) {
                                        JSONObject objectDatas = objectMain.getJSONObject("datas");
                                        String finalContent = objectDatas.getString("content");
                                        // payV2 blocks until the Alipay flow ends, so it runs on a
                                        // new thread rather than the callback thread. It reports
                                        // back through the handler passed in.
                                        Runnable payRunnable = new Runnable() {

                                            @Override
                                            public void run() {
                                                PayTask alipay = new PayTask((BaseActivity) context);
                                                Map<String, String> result = alipay.payV2(finalContent, true);
                                                Log.e("msp", result.toString());
                                                Message msg = new Message();
                                                msg.what = SDK_PAY_FLAG;
                                                msg.obj = result;
                                                handler.sendMessage(msg);
                                            }
                                        };
                                        Thread payThread = new Thread(payRunnable);
                                        payThread.start();
                                    } else if (TextUtils.equals(code, String.valueOf(Constants.NEED_RELOGIN))) {
                                        ((BaseActivity) context).reLogin();
                                    } else {
                                        // Any other code is shown as raw toast text; for example,
                                        // "500" shows "500".
                                        if (code != null) {
                                            Toast.makeText(context, "" + code, Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                } catch (Exception e) {
                                    // A malformed body or a missing field lands here and shows the
                                    // generic error toast.
                                    e.printStackTrace();
                                    Toast.makeText(context, DataFactory.error(), Toast.LENGTH_SHORT).show();

                                }

                            }else {
                                try {
                                    // Other pay types parse the whole body as WXPayInfo. Code 200
                                    // passes it to WXPay.pay, any other code shows its error text,
                                    // and an exception is only logged.
                                    WXPayInfo mWXPayInfo = JsonUtil.parse(response.body(), WXPayInfo.class);
                                    if (mWXPayInfo.getCode() != 200){
                                        Toast.makeText(mContext, mWXPayInfo.getError(), Toast.LENGTH_SHORT).show();
                                    } else if (mWXPayInfo != null) {
                                        WXPay.pay(mContext, "YOUR_WX_APP_ID", mWXPayInfo);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Transport failures on either payment path show the generic error
                            // toast.
                            Toast.makeText(context, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }else {
            Toast.makeText(mContext,DataFactory.netError(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the token and score id to scoreCancel. Code 200 broadcasts "cancel_order",
     * NEED_RELOGIN calls reLogin on the hosting activity, and other codes toast the server's
     * error.
     */
    private void cancelOrder(Context context, String score_id) {
        if (NetUtils.isConnected(context)) {
            OkGo.<String>post(Url.scoreCancel)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("score_id", score_id)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Result mResult = JsonUtil.parse(response.body(), Result.class);
                                if (mResult.getCode() == 200) {
                                    EventBus.getDefault().post("cancel_order");
                                } else if (mResult.getCode() == Constants.NEED_RELOGIN) {
                                    ((BaseActivity) context).reLogin();
                                } else {
                                    Toast.makeText(context, mResult.getError(), Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The dialog is closed after success handling here and again in
                            // onError, so both outcomes dismiss it. This method does not open it.
                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(context, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            DialogUtils.getInstance().closeDialog();
                        }
                    });
        } else {
            // When offline, only a toast is shown and no request is sent.
            Toast.makeText(context, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }


}
