/*
 * Shows the details of one order, whose id arrives as the "order_id" intent extra.
 * requestOrderInfo posts that id with the user's token to Url.scoreInfo. On code 200 it refills
 * the item list and fills in the address and price fields. The subtotal shown is the order's score
 * minus its postage, and both are parsed from strings. Errors, a NEED_RELOGIN code or no network
 * each lead to reLogin or a toast.
 */
package com.cyronor.kala.ui.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyronor.kala.R;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.adapter.OrderInfoAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.OrderInfo;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoActivity extends BaseActivity {

    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.tab_rl)
    RelativeLayout mTabRl;
    @BindView(R.id.tv_address_person)
    TextView mTvAddressPerson;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_address_info)
    TextView mTvAddressInfo;
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;
    @BindView(R.id.btn_insert_address)
    TextView mBtnInsertAddress;
    @BindView(R.id.ll_submit_order)
    LinearLayout mLlSubmitOrder;
    @BindView(R.id.tv_order_msg)
    TextView mTvOrderMsg;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_order_sn)
    TextView mTvOrderSn;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.lll)
    View mLll;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_toltal_price)
    TextView mTvToltalPrice;
    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    @BindView(R.id.tv_fee)
    TextView mTvFee;
    @BindView(R.id.tv_tt_fee)
    TextView mTvTtFee;

    /**
     * Shares mData with the activity; setNewData(mData) after a refill redraws the item rows.
     */
    private OrderInfoAdapter mAdapter;
    /**
     * Items of the current order; cleared and refilled from datas.info on each successful
     * response.
     */
    private List<OrderInfo.DatasBean.InfoBean> mData = new ArrayList<>();
    /**
     * Subtotal: score minus postage, set only on a successful response.
     */
    private double mTotalPrice;

    /**
     * Binds the annotated views here, so those fields are set only after this call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTitleCenter.setText("订单详情");

        // The title bar is made 144 px taller than the status bar height.
        ViewGroup.LayoutParams tabParams = mTabRl.getLayoutParams();
        tabParams.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(tabParams);

        mAdapter = new OrderInfoAdapter(R.layout.item_order_detail, mData);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);

        // order_id is null if the extra is absent; it is sent as is.
        Intent intent = getIntent();
        String order_id = intent.getStringExtra("order_id");
        requestOrderInfo(order_id);
    }

    /**
     * 获取订单信息
     */
    private void requestOrderInfo(String orderId) {
        // Without a connection no request is made and only a toast appears.
        if (NetUtils.isConnected(this)) {
            OkGo.<String>post(Url.scoreInfo)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("score_id", orderId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                OrderInfo orderInfo = JsonUtil.parse(response.body(), OrderInfo.class);
                                // Code 200 fills the screen, NEED_RELOGIN calls reLogin, and any
                                // other code shows the server's error text.
                                if (orderInfo.getCode() == 200) {
                                    mData.clear();
                                    mData.addAll(orderInfo.getDatas().getInfo());
                                    mAdapter.setNewData(mData);

                                    mTvName.setText(orderInfo.getDatas().getAddress_info().getName());
                                    mTvMobile.setText(orderInfo.getDatas().getAddress_info().getMobile());
                                    // area_info and prefix are joined with no separator.
                                    mTvAddressInfo.setText(orderInfo.getDatas().getAddress_info().getArea_info() +
                                            orderInfo.getDatas().getAddress_info().getPrefix());
                                    // Example: score "120.5" and postage "10" give 110.5, shown as
                                    // "￥110.5". Postage then shows "￥10.0", because a double is
                                    // printed with at least one decimal digit.
                                    mTotalPrice = Double.parseDouble(orderInfo.getDatas().getScore()) - Double.parseDouble(orderInfo.getDatas().getPostage());
                                    mTvToltalPrice.setText("￥" + mTotalPrice);
                                    mTvFee.setText("￥"+Double.parseDouble(orderInfo.getDatas().getPostage()));
                                    mTvTtFee.setText("￥"+Double.parseDouble(orderInfo.getDatas().getScore()));
                                } else if (orderInfo.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(OrderInfoActivity.this, orderInfo.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(OrderInfoActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(OrderInfoActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The back icon closes this screen through closeSelf.
     */
    @OnClick(R.id.back_img)
    public void onViewClicked() {
        closeSelf();
    }
}
