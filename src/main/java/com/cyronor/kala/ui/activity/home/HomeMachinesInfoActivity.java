/*
 * Shows the details of one good and lets the user add it to the cart or apply for it. initData
 * reads the good id from the launching intent, and request posts that id to the goods-info
 * endpoint. A successful response fills the image, name, price and description views, sets the
 * quantity step and builds the quantity dialog. The add and apply buttons reuse that dialog with a
 * type, and its submit callback uses the type to choose scoreAdd or scoreApply. Both of those post
 * the saved token, the id and the current quantity, and a successful apply opens
 * HomeSubmitOrderActivity. Each request shows the shared loading dialog only after the network
 * check passes, and closes it on both success and error.
 */
package com.cyronor.kala.ui.activity.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyronor.kala.R;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.model.MachinesInfo;
import com.cyronor.kala.bean.model.Result;
import com.cyronor.kala.bean.model.ScoreApply;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.ui.iinterface.IShopCartCallBack;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;
import com.cyronor.kala.utils.ShopCartDialog;

public class HomeMachinesInfoActivity extends BaseActivity {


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
    @BindView(R.id.item_img_machines)
    ImageView mItemImgMachines;
    @BindView(R.id.item_machines_name)
    TextView mItemMachinesName;
    @BindView(R.id.item_machines_price)
    TextView mItemMachinesPrice;
    @BindView(R.id.center_line)
    View mCenterLine;
    @BindView(R.id.btn_insert_2_order)
    Button mBtnInsert2Order;
    @BindView(R.id.btn_apply)
    Button mBtnApply;
    @BindView(R.id.tv_explain)
    TextView mTvExplain;
    @BindView(R.id.item_img_info)
    ImageView mItemImgInfo;
    @BindView(R.id.item_tv_other)
    TextView mItemTvOther;

    /**
     * Stays null until the first successful info response builds it, so the add and apply buttons
     * do nothing before then.
     */
    private ShopCartDialog mDialog;
    /**
     * mNum is the quantity the dialog shows, and mSetNum is both the step and the minimum. For
     * example, with set_num 5 the count starts at 5, add gives 10 then 15, and reduce goes back to
     * 10 and then 5, where it stops.
     */
    private int mNum;
    private int mSetNum;
    @BindView(R.id.tv_explain_info)
    TextView mTvExplainInfo;
    /**
     * Read from the "good_id" intent extra and sent with all three requests. It is null if the
     * extra is missing.
     */
    private String mGoodId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_machines_info);
        // Binding must follow setContentView so that the ids resolve in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The loading dialog must exist before request calls showDialog on it, so this line has to
        // come first.
        DialogUtils.getInstance().createLoadingDialog(this);

        mGoodId = getIntent().getStringExtra("good_id");

        // The request is asynchronous, so the title and header sizing below are applied before any
        // response arrives.
        request();

        mTitleCenter.setText("商品详情");

        ViewGroup.LayoutParams layoutParams = mTabRl.getLayoutParams();
        // The header height is the value from getStatusBarHeight plus 144 layout pixels; a status
        // bar value of 63 gives 207.
        layoutParams.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(layoutParams);
    }

    /**
     * Each callback reads and writes the activity's mNum, and submit sends that shared count
     * rather than anything read from the dialog. The price text view passed to reduce and add is
     * never changed, so the shown price stays the unit price.
     */
    private void initDailog(final String goodName,final double price,final String goodImage) {
        mDialog = new ShopCartDialog(this, mSetNum, goodImage, goodName
                , "￥"+price, new IShopCartCallBack() {
            @Override
            public void reduce(TextView tvNum, TextView tvPrice) {
                // Stops at one step, so the quantity never falls below the set_num minimum.
                if (mNum == mSetNum){
                    return;
                }
                mNum -= mSetNum;
                tvNum.setText(mNum+"");
            }

            @Override
            public void add(TextView tvNum, TextView tvPrice) {
                // There is no upper limit, so each add increases the count by one more step.
                mNum += mSetNum;
                tvNum.setText(mNum+"");

            }

            @Override
            public void submit(int type) {
                // The type is whatever onViewClicked set before showing the dialog. TYPE_ADD_CART
                // goes to scoreAdd, and any other type goes to scoreApply.
                if (type == Constants.TYPE_ADD_CART) {
                    scoreAdd(mNum+"");
                } else {
                    scoreApply(mNum+"");
                }
            }
        });
    }

    private void request() {
        // When offline, the method returns before the loading dialog is shown, so nothing is left
        // open. mDialog also stays null in that case.
        if (!NetUtils.isConnected(this)) {
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
            return;
        }
        DialogUtils.getInstance().showDialog("加载中...");
        // Requests are tagged with this activity so that OkGo can cancel them as a group by tag.
        OkGo.<String>post(Url.goodInfo)
                .tag(this)
                .params("good_id", mGoodId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // A parse failure, a null datas or good_info object, or a non-numeric
                            // set_num all throw here. Each of these ends in the generic error
                            // toast in the catch block.
                            MachinesInfo machinesInfo = JsonUtil.parse(response.body(), MachinesInfo.class);
                            if (machinesInfo.getCode() == 200) {
                                MachinesInfo.DatasBean.GoodInfoBean goodInfo = machinesInfo.getDatas().getGood_info();
                                Glide.with(HomeMachinesInfoActivity.this).load(goodInfo.getGood_image()).into(mItemImgMachines);
                                Glide.with(HomeMachinesInfoActivity.this).load(goodInfo.getGood_desc_image()).into(mItemImgInfo);
                                mItemMachinesName.setText(goodInfo.getGood_name());
                                mItemMachinesPrice.setText("￥" + goodInfo.getGood_price());
                                mTvExplainInfo.setText(goodInfo.getGood_describe());
                                mTvExplain.setVisibility(View.VISIBLE);
                                // set_num arrives as a string. Both counters start from it, so the
                                // dialog opens at the minimum, and each successful load resets the
                                // count.
                                mSetNum = Integer.valueOf(goodInfo.getSet_num());
                                mNum = Integer.valueOf(goodInfo.getSet_num());
                                initDailog(goodInfo.getGood_name(),
                                        goodInfo.getGood_price(),
                                        goodInfo.getGood_image());

                            } else if (machinesInfo.getCode() == Constants.NEED_RELOGIN) {
                                reLogin();

                            } else {
                                Toast.makeText(HomeMachinesInfoActivity.this, machinesInfo.getError(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(HomeMachinesInfoActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }

                        // This call sits after the try/catch, so the loading dialog closes on
                        // every success path, including parse failures.
                        DialogUtils.getInstance().closeDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogUtils.getInstance().closeDialog();
                        Toast.makeText(HomeMachinesInfoActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void scoreAdd(String goodNum) {
        if (!NetUtils.isConnected(this)) {
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
            return;
        }
        DialogUtils.getInstance().showDialog("加载中...");
        OkGo.<String>post(Url.scoreAdd)
                .tag(this)
                .params("key",SPUtils.getInstance().getString("token"))
                .params("good_id",mGoodId)
                .params("good_num",goodNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Result result = JsonUtil.parse(response.body(), Result.class);
                            if (result.getCode() == 200) {
                                Toast.makeText(HomeMachinesInfoActivity.this, "加入成功", Toast.LENGTH_SHORT).show();
                            } else if (result.getCode() == Constants.NEED_RELOGIN) {
                                reLogin();

                            } else {
                                Toast.makeText(HomeMachinesInfoActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(HomeMachinesInfoActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }

                        DialogUtils.getInstance().closeDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogUtils.getInstance().closeDialog();
                        Toast.makeText(HomeMachinesInfoActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void scoreApply(String goodNum) {
        if (!NetUtils.isConnected(this)) {
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
            return;
        }
        DialogUtils.getInstance().showDialog("加载中...");
        OkGo.<String>post(Url.scoreApply)
                .tag(this)
                .params("key",SPUtils.getInstance().getString("token"))
                .params("good_id",mGoodId)
                .params("good_num",goodNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // On success the whole raw response body is forwarded under
                            // "score_apply", together with the postage as "fee" and a "from"
                            // marker, so the next screen can parse the order itself.
                            ScoreApply scoreApply = JsonUtil.parse(response.body(), ScoreApply.class);
                            if (scoreApply.getCode() == 200) {
                                Bundle bundle = new Bundle();
                                bundle.putString("score_apply",response.body());
                                bundle.putString("fee",scoreApply.getDatas().getPostage());
                                bundle.putString("from", "from_order");
                                openActivity(HomeSubmitOrderActivity.class,bundle);
                            } else if (scoreApply.getCode() == Constants.NEED_RELOGIN) {
                                reLogin();

                            } else {
                                Toast.makeText(HomeMachinesInfoActivity.this, scoreApply.getError(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(HomeMachinesInfoActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }

                        DialogUtils.getInstance().closeDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogUtils.getInstance().closeDialog();
                        Toast.makeText(HomeMachinesInfoActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick({R.id.back_img, R.id.btn_insert_2_order, R.id.btn_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.btn_insert_2_order:
                // the dialog exists only after the goods info has loaded
                if (mDialog != null) {
                    // The type must be set before show, because the submit callback reads it to
                    // choose between the cart request and the apply request.
                    mDialog.setType(Constants.TYPE_ADD_CART);
                    mDialog.show();
                }
                break;
            case R.id.btn_apply:
                if (mDialog != null) {
                    mDialog.setType(Constants.TYPE_BUY);
                    mDialog.show();
                }
                break;
        }
    }
}
