/*
 * Shows the user's cart and lets them check items, change quantities, delete items and go to
 * checkout. The list mData is shared with CartAdapter, and every change to it is followed by
 * updatePrice, which recomputes the total price and count of checked items. Quantity buttons
 * change the local count first and then send an add or reduce request, whose successful reply
 * changes nothing on screen. Checkout sends the cart ids of checked items to the balance endpoint
 * and passes the raw reply on to HomeSubmitOrderActivity. A reply code of Constants.NEED_RELOGIN
 * in any response calls reLogin.
 */
package com.cyronor.kala.ui.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyronor.kala.R;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.adapter.CartAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.Cart;
import com.cyronor.kala.bean.model.Result;
import com.cyronor.kala.bean.model.ScoreBalance;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.IosStyleDialog;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeShopCartActivity extends BaseActivity {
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
    @BindView(R.id.img_check_all)
    ImageView mImgCheckAll;
    @BindView(R.id.tv_check_all)
    TextView mTvCheckAll;
    @BindView(R.id.all_ll)
    LinearLayout mAllLl;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.tv_total_price_info)
    TextView mTvTotalPriceInfo;
    @BindView(R.id.pay)
    Button mPay;
    @BindView(R.id.all_rl)
    RelativeLayout mAllRl;
    @BindView(R.id.pay_rl)
    RelativeLayout mPayRl;
    @BindView(R.id.cart_rv)
    RecyclerView mCartRv;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    /**
     * The same list instance is given to the adapter, so edits here followed by a notify are what
     * the adapter shows.
     */
    private List<Cart.DatasBean> mData = new ArrayList<>();
    private CartAdapter mAdapter;
    /**
     * Cached display strings that change only while at least one item is checked; updatePrice
     * ignores them when nothing is checked.
     */
    private String mTotalPrice;
    private String mTotalCount;
    private String mSetNum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_shop_cart);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

        // The loading dialog is created once here so request and makeOrder can show and close it.
        DialogUtils.getInstance().createLoadingDialog(this);

        mTitleCenter.setText("购物车");
        ViewGroup.LayoutParams layoutParams = mTabRl.getLayoutParams();
        layoutParams.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(layoutParams);

        // One dialog instance is rebuilt for every long press.
        IosStyleDialog styleDialog = new IosStyleDialog(this);
        mAdapter = new CartAdapter(R.layout.item_product_child, mData);
        mCartRv.setLayoutManager(new LinearLayoutManager(this));
        mCartRv.setAdapter(mAdapter);
        mCartRv.addItemDecoration(DataFactory.dp_10(this));
        request();
        // The img_child click toggles an item's check state. Reduce and add change the local count
        // first, then tell the server with type "0" for reduce and "1" for add.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.img_child:
                    updateChild(mData.get(position));
                    break;
                case R.id.item_num_reduce:
                    calculate(true, mData.get(position));
                    addOrReduce(mData.get(position).getGood_id(), "0");
                    break;
                case R.id.item_num_add:
                    calculate(false, mData.get(position));
                    addOrReduce(mData.get(position).getGood_id(), "1");
                    break;
                default:
                    break;
            }
        });
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            styleDialog.builder()
                    .setTitle("温馨提示")
                    .setMsg("确定删除所选商品吗?")
                    .setNegativeButton("取消", view1 -> {
                        styleDialog.dismiss();
                    }).setPositiveButton("删除", view12 -> {
                // The dialog passes the long-pressed position straight to deleteChild.
                deleteChild(position);
                styleDialog.dismiss();
            }).show();
            return false;
        });
    }

    /**
     * Does nothing but show a toast when offline, so the loading dialog is shown only when a
     * request is actually sent.
     */
    private void request() {
        if (NetUtils.isConnected(this)) {
            DialogUtils.getInstance().showDialog("加载中");
            OkGo.<String>post(Url.scoreCart).tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Cart cart = JsonUtil.parse(response.body(), Cart.class);
                                if (cart.getCode() == 200) {
                                    // On success the list is cleared and refilled in place rather
                                    // than replaced, so the adapter keeps the same list.
                                    mData.clear();
                                    mData.addAll(cart.getDatas());
                                    mAdapter.setNewData(mData);
                                } else if (cart.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(HomeShopCartActivity.this, cart.getError(), Toast.LENGTH_SHORT).show();
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(HomeShopCartActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();

                            }
                            // Placed after the try/catch, so the dialog closes even when parsing
                            // throws.
                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(HomeShopCartActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            DialogUtils.getInstance().closeDialog();
                        }
                    });
        } else {
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Quantities move in steps of set_num. With set_num "2" and a count of 6, reduce gives 4 and
     * add gives 8. A count equal to one step is not reduced, so 2 stays 2. Integer.valueOf throws
     * NumberFormatException if set_num is not a whole number.
     */
    private void calculate(boolean reduce, Cart.DatasBean itemInfo) {
        //商品数量
        int count = itemInfo.getGood_num();
        //操作的是减号
        if (reduce) {
            //不能再减了
            if (count == Integer.valueOf(itemInfo.getSet_num()))
                return;
            //更新数量
            itemInfo.setGood_num(count - Integer.valueOf(itemInfo.getSet_num()));

        }
        //操作的是加号
        else {
            //更新数量
            itemInfo.setGood_num(count + Integer.valueOf(itemInfo.getSet_num()));
        }
        // Totals are recomputed before the list is redrawn, because a checked item's new count
        // changes the price.
        updatePrice();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the item from the local list and refreshes the adapter. Then the totals and
     * check-all state are recomputed, since removing the only unchecked item makes all the
     * remaining items checked.
     */
    private void deleteChild(int position) {
        mData.remove(position);
        mAdapter.setNewData(mData);
        updatePrice();
        groupAndChildCheckAll();
    }

    /**
     * Adds price times count for each checked item. Items priced "9.90" x 3 and "5.00" x 1 give
     * 34.70 and a count of 4. Double.valueOf throws if a price string is not numeric.
     */
    private void updatePrice() {
        double totalPrice = 0.0;// 总价格
        boolean hasCheck = false;
        int totalCount = 0;// 总数量
        for (int i = 0; i < mData.size(); i++) {
            //判断商品是否选中，如果选中了，累加总价格、总数量
            if (mData.get(i).isChecked()) {
                hasCheck = true;
                totalPrice += Double.valueOf(mData.get(i).getGood_price()) * mData.get(i).getGood_num();
                mTotalPrice = String.format("%.2f", totalPrice);
                totalCount += mData.get(i).getGood_num();
                mTotalCount = "" + totalCount;
            }
        }
        //将数字转换为人民币形式
        mTvTotalPriceInfo.setText(hasCheck ? "￥" + mTotalPrice : "￥0.00");
        mTvCheckAll.setText(hasCheck ? "全选(" + mTotalCount + "件)" : "全选");
    }

    private void updateChild(Cart.DatasBean itemInfo) {
        itemInfo.setChecked(!itemInfo.isChecked());
        updatePrice();
        mAdapter.notifyDataSetChanged();
        // Check-all is re-evaluated after the toggle, so unchecking any one item clears the
        // check-all image.
        groupAndChildCheckAll();
    }

    private void checkAll() {
        //反选是否选中
        boolean isChecked = !mImgCheckAll.isSelected();
        mImgCheckAll.setSelected(isChecked);

        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setChecked(isChecked);
        }
        updatePrice();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 商品全选与不全选的逻辑
     */
    private void groupAndChildCheckAll() {
        // Starts as true, so an empty cart leaves the check-all image selected.
        boolean isCheckAll = true;
        for (int i = 0; i < mData.size(); i++) {
            if (!mData.get(i).isChecked()) {
                isCheckAll = false;
            }
        }
        //商品全选则全选按钮为选中
        mImgCheckAll.setSelected(isCheckAll);
    }

    /**
     * Sends one add or reduce request for a single good. A 200 reply is silent, and other replies
     * only show a toast or call reLogin.
     */
    private void addOrReduce(String goodId, String type) {
        if (NetUtils.isConnected(this)) {
            OkGo.<String>post(Url.scoreCartAddOrReduce).tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("good_id", goodId)
                    .params("type", type)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Result result = JsonUtil.parse(response.body(), Result.class);
                                if (result.getCode() != 200) {
                                    if (result.getCode() == Constants.NEED_RELOGIN) {
                                        reLogin();
                                    } else {
                                        Toast.makeText(HomeShopCartActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                                    }
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(HomeShopCartActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();

                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(HomeShopCartActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();

                        }
                    });
        } else {
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }

    private void makeOrder() {
        StringBuilder builder = new StringBuilder();
        boolean hasCheck = false;
        for (int i = 0; i < mData.size(); i++) {
            //收集选中商品的购物车id
            if (mData.get(i).isChecked()) {
                hasCheck = true;
                // Ids are joined with a trailing comma, so checked ids 12 and 15 build "12,15,".
                builder.append(mData.get(i).getCart_id()).append(",");
            }
        }
        if (hasCheck) {
            // Drops the final comma, which turns "12,15," into "12,15"; this runs only when at
            // least one item is checked, so the string is never empty here.
            String cartIds = builder.toString().substring(0, builder.toString().length() - 1);
            if (NetUtils.isConnected(this)) {
                DialogUtils.getInstance().showDialog("加载中");
                OkGo.<String>post(Url.scoreBalance).tag(this)
                        .params("key", SPUtils.getInstance().getString("token"))
                        .params("cart_id", cartIds)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    ScoreBalance scoreBalance = JsonUtil.parse(response.body(), ScoreBalance.class);
                                    if (scoreBalance.getCode() == 200) {
                                        Bundle bundle = new Bundle();
                                        // The whole reply body is passed on unparsed, with postage
                                        // as "fee" and "from_cart" telling the next screen where
                                        // the order came from.
                                        bundle.putString("score_apply", response.body());
                                        bundle.putString("fee", scoreBalance.getDatas().getPostage());
                                        bundle.putString("from", "from_cart");

                                        openActivity(HomeSubmitOrderActivity.class, bundle);
                                    } else if (scoreBalance.getCode() == Constants.NEED_RELOGIN) {
                                        reLogin();
                                    } else {
                                        Toast.makeText(HomeShopCartActivity.this, scoreBalance.getError(), Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(HomeShopCartActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();

                                }
                                DialogUtils.getInstance().closeDialog();
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                Toast.makeText(HomeShopCartActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                                DialogUtils.getInstance().closeDialog();
                            }
                        });
            } else {
                Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // When no item is checked, no request is sent and only this toast is shown.
            Toast.makeText(this, "请选择至少一件商品", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The back image closes the screen, the check-all image toggles every item, and the pay button
     * starts checkout.
     */
    @OnClick({R.id.back_img, R.id.img_check_all, R.id.pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.img_check_all:
                checkAll();
                break;
            case R.id.pay:
                makeOrder();
                break;
        }
    }
}
