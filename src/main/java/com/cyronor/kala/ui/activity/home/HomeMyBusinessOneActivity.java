/*
 * Lists the merchants for the stored token along with summary totals. initData relabels the stats
 * panel, hides the tab layout, sizes the header, attaches the adapter to mData and posts the
 * request. A 200 reply fills the count and money views and replaces mData, which the adapter shows
 * as rows. Tapping a row opens HomeMyBusinessInfoActivity for that merchant's mac_cbc. The header
 * buttons open HomeSelfAchieveActivity or HomeMyBusinessActivity.
 */
package com.cyronor.kala.ui.activity.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.cyronor.kala.adapter.MyBusinessIndexAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.MyBusiness;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;
import com.cyronor.kala.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeMyBusinessOneActivity extends BaseActivity {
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
    @BindView(R.id.rl_business)
    RelativeLayout mRlBusiness;
    @BindView(R.id.tv_business_num)
    TextView mTvBusinessNum;
    @BindView(R.id.tv_month_price)
    TextView mTvMonthPrice;
    @BindView(R.id.tv_total_business)
    TextView mTvTotalBusiness;
    @BindView(R.id.center_line)
    View mCenterLine;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_total_price_info)
    TextView mTvTotalPriceInfo;
    @BindView(R.id.tv_total_service)
    TextView mTvTotalService;
    @BindView(R.id.tv_total_service_info)
    TextView mTvTotalServiceInfo;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    CustomViewPager mViewPager;
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Built once in initData over mData; setListener depends on it already existing.
     */
    private MyBusinessIndexAdapter mAdapter;
    /**
     * The same list backs the adapter and the row-click lookup, so an adapter position indexes
     * straight into it.
     */
    private List<MyBusiness.DatasBean.UserListBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_my_business_one);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTitleCenter.setText("我的商户");

        // These two views serve as captions; the numbers go into the matching Info views on a
        // successful reply.
        mTvTotalPrice.setText("累计商户交易额(元)");
        mTvTotalService.setText("本月新增商户（户）");

        // Only the tab layout is hidden; the view pager keeps whatever state the layout gives it.
        mTabLayout.setVisibility(View.GONE);

        ViewGroup.LayoutParams layoutParams = mTabRl.getLayoutParams();
        // Same header sizing as the detail screen: status bar height plus 144 pixels, so 63 + 144
        // = 207.
        layoutParams.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(layoutParams);

        // Created before myBusiness, which shows it and closes it from the callbacks.
        DialogUtils.getInstance().createLoadingDialog(this);

        mAdapter = new MyBusinessIndexAdapter(R.layout.item_my_business, mData);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(DataFactory.divider_1dp(this));

        myBusiness();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // mAdapter is null until initData runs, so this must be called after it. The bundle
        // carries the tapped row's mac_cbc under the key HomeMyBusinessInfoActivity reads from its
        // intent.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("mac_cbc", mData.get(position).getMac_cbc());
            openActivity(HomeMyBusinessInfoActivity.class,bundle);
        });

    }

    private void myBusiness() {
        // Offline: only the netError toast, with no request and no dialog.
        if (NetUtils.isConnected(this)) {
            DialogUtils.getInstance().showDialog("加载中...");
            OkGo.<String>post(Url.myBusiness)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            try {
                                // A parse failure or a reply without datas throws and reaches the
                                // catch, which shows the generic error toast.
                                MyBusiness myBusiness = JsonUtil.parse(response.body(), MyBusiness.class);
                                if (myBusiness.getCode() == 200) {
                                    // The count gets the 人 suffix; appending an empty string turns
                                    // the other values into text, so a numeric getter never
                                    // reaches setText as an int that would be read as a resource
                                    // id.
                                    mTvBusinessNum.setText(myBusiness.getDatas().getCount()+"人");
                                    mTvMonthPrice.setText(myBusiness.getDatas().getMoney_tr()+"");
                                    mTvTotalPriceInfo.setText(myBusiness.getDatas().getMoney_all()+"");
                                    mTvTotalBusiness.setText(myBusiness.getDatas().getShop_all()+"");
                                    mTvTotalServiceInfo.setText(myBusiness.getDatas().getShop_tr()+"");

                                    // Clearing and refilling the same list keeps mData and the
                                    // row-click lookup on one object while replacing its contents;
                                    // a null user_list makes addAll throw into the catch.
                                    mData.clear();
                                    mData.addAll(myBusiness.getDatas().getUser_list());
                                    // Hands the refreshed list to the adapter so the rows redraw.
                                    mAdapter.setNewData(mData);
                                }   else if (myBusiness.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(HomeMyBusinessOneActivity.this, myBusiness.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(HomeMyBusinessOneActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                            // Reached after every onSuccess branch, including parse failure, so
                            // the dialog always closes.
                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(HomeMyBusinessOneActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            // Transport failures show the generic error and also close the dialog.
                            DialogUtils.getInstance().closeDialog();
                        }
                    });
        } else {
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick({R.id.back_img, R.id.ll_next, R.id.rl_business})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            // ll_next has no bound field; only its click is wired, opening the achievement screen.
            case R.id.ll_next:
                openActivity(HomeSelfAchieveActivity.class);
                break;
            case R.id.rl_business:
                openActivity(HomeMyBusinessActivity.class);
                break;
        }
    }
}
