/*
 * Shows the order confirmation screen before payment, built from a JSON string passed in the
 * Intent extra "score_apply". The "from" extra picks one of two paths: "from_cart" parses the JSON
 * as ScoreBalance with a list of cart items, and "from_order" parses it as ScoreApply with a
 * single item. Each path fills the item list, the address block, the comma-joined cart id string
 * and the price labels. An Address bean posted on EventBus replaces the address id, and submit
 * opens PayMethodDialog with the address id and cart ids. Payment results also arrive on EventBus
 * as strings, and the handled ones close the screen.
 */
package com.cyronor.kala.ui.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyronor.kala.R;
import com.cyronor.kala.adapter.CartDetailAdapter;
import com.cyronor.kala.adapter.OrderDetailAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.Address;
import com.cyronor.kala.bean.model.ScoreApply;
import com.cyronor.kala.bean.model.ScoreBalance;
import com.cyronor.kala.ui.activity.mine.MineAddressActivity;
import com.cyronor.kala.ui.fragment.pay.PayMethodDialog;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeSubmitOrderActivity extends BaseActivity {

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
    @BindView(R.id.btn_insert_address)
    TextView mBtnInsertAddress;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_toltal_price)
    TextView mTvToltalPrice;
    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    @BindView(R.id.tv_fee)
    TextView mTvFee;
    @BindView(R.id.tv_total_info)
    TextView mTvTotalInfo;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_address_info)
    TextView mTvAddressInfo;
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_address_person)
    TextView mTvAddressPerson;
    @BindView(R.id.tv_order_msg)
    TextView mTvOrderMsg;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_order_sn)
    TextView mTvOrderSn;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_tt_fee)
    TextView mTvTtFee;
    @BindView(R.id.rl_tab)
    RelativeLayout mRlTab;
    @BindView(R.id.ll_submit_order)
    LinearLayout mLlSubmitOrder;
    /**
     * Only the adapter for the chosen "from" path is created; the other stays null.
     */
    private OrderDetailAdapter mOrderAdapter;
    private CartDetailAdapter mCartAdapter;

    private List<ScoreApply.DatasBean.CartinfoBean> mDataOrder = new ArrayList<>();
    private List<ScoreBalance.DatasBean.CartinfoBean> mDataCart = new ArrayList<>();
    private PayMethodDialog mDialog;
    /**
     * Starts empty, so submitting before any address is known shows a toast instead of opening the
     * pay dialog. It is set by either request method when the JSON has an address, and by the
     * Address event.
     */
    private String mAddressId = "";
    /**
     * Cart ids of the listed items joined with commas, e.g. "7,9"; passed to PayMethodDialog.
     */
    private String mCartId;
    /**
     * Goods subtotal without the fee. It starts at 0.0; requestFromCart adds to it, while
     * requestFromOrder assigns it.
     */
    private double mTotalPrice;
    private String mFrom;
    private String mJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_sunmit_order);
        // ButterKnife.bind fills the @BindView fields and click handlers from the layout just set,
        // so it must come after setContentView and before any field is used.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

        // Registered here and unregistered in onDestroy, so the two eventBus subscribers get posts
        // only between those calls.
        EventBus.getDefault().register(this);
        mJson = getIntent().getStringExtra("score_apply");
        mFrom = getIntent().getStringExtra("from");

        mRv.setLayoutManager(new LinearLayoutManager(this));
        // For any other value of "from", no adapter is set and nothing is filled, so the list and
        // price labels stay as the layout defines them.
        if (mFrom.equals("from_cart")){
            mCartAdapter = new CartDetailAdapter(R.layout.item_order_detail,mDataCart);
            mRv.setAdapter(mCartAdapter);
            requestFromCart();
        }else if (mFrom.equals("from_order")){
            mOrderAdapter = new OrderDetailAdapter(R.layout.item_order_detail,mDataOrder);
            mRv.setAdapter(mOrderAdapter);
            requestFromOrder();
        }
        mTitleCenter.setText("提交订单");

        ViewGroup.LayoutParams params = mTabRl.getLayoutParams();
        // The tab bar height is the value from DisplayUtils.getStatusBarHeight plus 144 px. For
        // example, 72 + 144 gives 216.
        params.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(params);
    }


    @Subscribe
    public void eventBus(String str) {
        // WeChat pay success and failure both just close the screen. Only cancel first tells the
        // user that the order was created and can be paid from the personal center. Any other
        // string is ignored.
        if (str.equals("wechat_pay_success")) {
            closeSelf();
        }
        if (str.equals("wechat_pay_failed")) {
            closeSelf();
        }
        if (str.equals("wechat_pay_cancel")) {
            Toast.makeText(this, "已为您生成订单，请尽快去个人中心付款", Toast.LENGTH_SHORT).show();
            closeSelf();
        }
    }


    @Subscribe()
    public void eventBus(Address.DatasBean.AddressListBean bean) {
        if (bean != null) {
            String province_name = bean.getProvince_name();
            String city_name = bean.getCity_name();
            String area_name = bean.getArea_name();
            String area_info = bean.getArea_info();
            // The four address parts are joined with no separator; e.g. "A", "B", "C" and "12 D"
            // give "ABC12 D".
            haveAddress(true, bean.getName(), bean.getMobile(), province_name + city_name + area_name + area_info);
        }
        // The picked address id replaces any id taken from the JSON, so submit always uses the
        // last address chosen.
        mAddressId = bean.getAddress_id();
    }


    private void requestFromOrder(){
        // The order path carries one cart item, so the list, the id string and the subtotal all
        // come from that single getCartinfo object.
        ScoreApply scoreApply = JsonUtil.parse(mJson, ScoreApply.class);
        ScoreApply.DatasBean.AddressinfoBean addressinfo = scoreApply.getDatas().getAddressinfo();
        if (addressinfo == null) {
            haveAddress(false, "", "", "");
        } else {
            String province_name = addressinfo.getProvince_name();
            String city_name = addressinfo.getCity_name();
            String area_name = addressinfo.getArea_name();
            String area_info = addressinfo.getArea_info();
            haveAddress(true, addressinfo.getName(), addressinfo.getMobile(), province_name + city_name + area_name + area_info);
            mAddressId = addressinfo.getAddress_id();
        }
        mDataOrder.clear();
        mDataOrder.add(scoreApply.getDatas().getCartinfo());
        mOrderAdapter.setNewData(mDataOrder);

        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < mDataOrder.size(); i++) {
            ids.append(mDataOrder.get(i).getCart_id());
            ids.append(",");
        }
        // Cuts the trailing comma left by the loop: with one item of cart id "7", the builder
        // holds "7," and mCartId becomes "7".
        mCartId = ids.toString().substring(0, ids.toString().length() - 1);
        ScoreApply.DatasBean.CartinfoBean cartinfo = scoreApply.getDatas().getCartinfo();

        String fee = getIntent().getStringExtra("fee");

        // Here the subtotal is assigned, not accumulated. Price "12.50" times num "3" gives 37.5,
        // and with fee "5" totalWithFee is 42.5. The subtotal label then shows "37.50" and the
        // other two total labels show "42.50".
        mTotalPrice = Double.parseDouble(cartinfo.getGood_price()) * Integer.valueOf(cartinfo.getGood_num());
        Double totalWithFee = Double.parseDouble(cartinfo.getGood_price()) * Integer.valueOf(cartinfo.getGood_num()) + Double.valueOf(fee);

        mTvToltalPrice.setText("￥" + String.format("%.2f", mTotalPrice));
        mTvTotalInfo.setText("￥" + String.format("%.2f", totalWithFee));

        // The fee label shows the raw extra text, so unlike the totals it is not formatted to two
        // decimals.
        mTvFee.setText("￥"+fee);
        mTvTtFee.setText("￥" + String.format("%.2f", totalWithFee));

    }

    private void requestFromCart(){
        ScoreBalance scoreBalance = JsonUtil.parse(mJson, ScoreBalance.class);

        ScoreBalance.DatasBean.AddressinfoBean addressinfo = scoreBalance.getDatas().getAddressinfo();

        if (addressinfo == null) {
            haveAddress(false, "", "", "");
        } else {
            String province_name = addressinfo.getProvince_name();
            String city_name = addressinfo.getCity_name();
            String area_name = addressinfo.getArea_name();
            String area_info = addressinfo.getArea_info();
            haveAddress(true, addressinfo.getName(), addressinfo.getMobile(), province_name + city_name + area_name + area_info);
            mAddressId = addressinfo.getAddress_id();
        }

        mDataCart.clear();
        // Unlike the order path, the cart path takes every item in the JSON's cartinfo list.
        mDataCart.addAll(scoreBalance.getDatas().getCartinfo());
        mCartAdapter.setNewData(mDataCart);

        StringBuilder ids = new StringBuilder();
        Log.d("requestFromCart", "requestFromCart:" + mDataCart.size());
        String fee = getIntent().getStringExtra("fee");

        // One pass sums price times quantity into mTotalPrice and collects the cart ids. For
        // example, items ("10.5", 2, id 7) and ("3", 1, id 9) give 24.0 and "7,9,", and the
        // trailing comma is cut below.
        for (int i = 0; i < mDataCart.size(); i++) {
            Double price = Double.valueOf(mDataCart.get(i).getGood_price());
            mTotalPrice = mTotalPrice + price * Integer.valueOf(mDataCart.get(i).getGood_num());
            ids.append(mDataCart.get(i).getCart_id());
            ids.append(",");
        }

        mCartId = ids.toString().substring(0, ids.toString().length() - 1);

        // With fee "5", the example above gives 29.0.
        Double totalWithFee = mTotalPrice + Double.valueOf(fee);
        // This top label shows the total including the fee, with two decimals: 34.7 becomes
        // "34.70". So do the other two totals.
        String totalText = String.format("%.2f", totalWithFee);
        mTvToltalPrice.setText("￥" + totalText);

        mTvFee.setText("￥"+fee);
        mTvTotalInfo.setText("￥" + totalText);
        mTvTtFee.setText("￥" + totalText);

    }





    /**
     * Shows either the address row or the ll_submit_order layout, never both. The text views are
     * written only when an address exists, so the empty strings of the no-address call are never
     * displayed.
     */
    private void haveAddress(boolean hasAddress, String name, String mobile, String address) {
        mRlAddress.setVisibility(hasAddress ? View.VISIBLE : View.GONE);
        mLlSubmitOrder.setVisibility(hasAddress ? View.GONE : View.VISIBLE);
        if (hasAddress) {
            mTvName.setText(name);
            mTvMobile.setText(mobile);
            mTvAddressInfo.setText(address);
        }

    }


    @OnClick({R.id.back_img, R.id.btn_insert_address, R.id.btn_submit, R.id.rl_address})
    public void onViewClicked(View view) {
        // The same bundle, with is_select_address set to 1, goes to MineAddressActivity from both
        // the add-address button and the address row. The back and submit cases ignore it.
        Bundle bundle = new Bundle();
        bundle.putInt("is_select_address", 1);

        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.btn_insert_address:

                openActivity(MineAddressActivity.class, bundle);

                break;
            case R.id.btn_submit:

                // An empty address id, the initial value, blocks submit and shows a prompt to
                // choose a delivery address.
                if (TextUtils.isEmpty(mAddressId)) {
                    Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A new dialog is built on each submit from the current address id and cart ids.
                mDialog = new PayMethodDialog(this, mAddressId, mCartId);
                mDialog.showDialog();
                break;
            case R.id.rl_address:
                openActivity(MineAddressActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering posts to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
