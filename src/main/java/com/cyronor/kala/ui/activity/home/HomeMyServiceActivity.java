/*
 * Shows a list of service providers loaded from the server, narrowed by a date-range spinner, a
 * sort spinner, a name search box and an order toggle. Every filter action calls autoRefresh on
 * mRefreshLayout, and its refresh listener calls request(). request() turns the stored spinner
 * labels, the search text and the toggle state into POST parameters. A code of 200 replaces the
 * shared list mData and labels each row. NEED_RELOGIN leads to reLogin, and any other code shows
 * the server's error text. Tapping a row opens HomeMyServiceInfoActivity with that row's user_id.
 */
package com.cyronor.kala.ui.activity.home;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.cyronor.kala.adapter.MyServiceAdapter;
import com.cyronor.kala.adapter.SpinnerAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.MyService;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的服务商
 */
public class HomeMyServiceActivity extends BaseActivity {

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
    @BindView(R.id.img_search)
    ImageView mImgSearch;
    @BindView(R.id.ed_partner)
    EditText mEdPartner;
    @BindView(R.id.spinner_left)
    Spinner mSpinnerLeft;
    @BindView(R.id.spinner_center)
    Spinner mSpinnerCenter;
    @BindView(R.id.cb_right)
    ImageView mCbRight;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.ll_filter)
    LinearLayout mLlFilter;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;


    /**
     * This same list is handed to the adapter and to setNewData, so adapter positions index mData
     * directly. Each answer of request() empties and refills it.
     */
    private List<MyService.DatasBean> mData = new ArrayList<>();
    /**
     * shopCountPrefix and priceLabel are the labels picked by the date filter in request(). They are
     * stamped onto every item after a successful load.
     */
    private String shopCountPrefix = "";
    private String priceLabel = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_my_service);
        // Binding must follow setContentView, because the lookups search the window's decor view
        // and the layout must already be in it.
        ButterKnife.bind(this);

    }

    /**
     * Created in initData. setListener dereferences it, so initData has to run before setListener.
     */
    private MyServiceAdapter mAdapter;
    /**
     * These hold the text of the current selection in each spinner. request() compares them with
     * the same literals used in spinnerData and spinnerData2, so the strings must match exactly.
     * Both stay null until their spinner reports a selection.
     */
    private String mSpinnerClickItem, mSpinnerClickItem2;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void initData() {
        mTitleCenter.setText("我的服务商");
        mRightImg.setVisibility(View.VISIBLE);
        mRightImg.setImageResource(R.mipmap.paihang);

        //标题栏高度加上状态栏高度
        ViewGroup.LayoutParams relParams = mTabRl.getLayoutParams();
        // LayoutParams height is in pixels, so the added 144 does not scale with screen density.
        relParams.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(relParams);

        //左侧日期筛选
        final String[] spinnerData = {"本月", "上月", "累计"};
        final SpinnerAdapter spinnerAdapter = new SpinnerAdapter(this, R.layout.item_spinner, spinnerData);
        mSpinnerLeft.setAdapter(spinnerAdapter);
        //控制下拉框默认的位置
        mSpinnerLeft.setDropDownVerticalOffset(120);
        mSpinnerLeft.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes spinnerData, so position 0 stores "本月", which request()
                // later sends as type "1". Each new choice reloads the list through autoRefresh
                // rather than by calling request() directly.
                mSpinnerClickItem = spinnerData[position];
                spinnerAdapter.setType(position);
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //排序方式筛选
        final String[] spinnerData2 = {"交易额", "商户数"};
        final SpinnerAdapter spinnerAdapter2 = new SpinnerAdapter(this, R.layout.item_spinner, spinnerData2);
        mSpinnerCenter.setAdapter(spinnerAdapter2);
        //控制下拉框默认的位置
        mSpinnerCenter.setDropDownVerticalOffset(120);
        mSpinnerCenter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSpinnerClickItem2 = spinnerData2[position];
                spinnerAdapter2.setType(position);
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The adapter gets the same list object as mData, so changes made in request() are what
        // the adapter shows.
        mAdapter = new MyServiceAdapter(R.layout.item_my_service, mData);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        // mData is still empty here, so the no-data text starts out visible until the first
        // successful load.
        mTvNoData.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        mRv.addItemDecoration(DataFactory.divider_1dp());

        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void setListener() {
        super.setListener();

        // Only the keyboard's search action is handled and consumed. Returning false for any other
        // action leaves it to the default behaviour.
        mEdPartner.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoft(HomeMyServiceActivity.this, mEdPartner);
                mRefreshLayout.autoRefresh();
                return true;
            }
            return false;
        });

        // request()'s answer replaces the list rather than appending to it.
        // finishRefresh runs straight away, before the response comes back.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            request();
            refreshLayout.finishRefresh();
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转到详情
            Bundle data = new Bundle();
            // position is valid for mData because the adapter shows that very list.
            data.putString("user_id", mData.get(position).getUser_id());
            openActivity(HomeMyServiceInfoActivity.class, data);
        });

    }

    /**
     * Turns the current filter, search text and sort choices into request parameters and posts
     * them. On success the results replace the content of mData.
     */
    private void request() {
        // date stays empty for "累计", so no date value is sent for the cumulative range. sort stays
        // empty if the sort label matches neither option.
        String date = "";
        String partner = mEdPartner.getText().toString();
        String reorer;
        String sort = "";

        if (mSpinnerClickItem.equals("累计")) {
            date = "";
            shopCountPrefix = "累计新增商户:";
            priceLabel = "累计商户交易额";
        } else if (mSpinnerClickItem.equals("本月")) {
            date = "1";
            shopCountPrefix = "本月新增商户:";
            priceLabel = "本月商户交易额";
        } else if (mSpinnerClickItem.equals("上月")) {
            date = "2";
            shopCountPrefix = "上月新增商户:";
            priceLabel = "上月商户交易额";
        }

        if (mSpinnerClickItem2.equals("交易额")) {
            sort = "0";
        } else if (mSpinnerClickItem2.equals("商户数")) {
            sort = "1";
        }

        // The toggle's selected state picks the order: selected sends reorer "0", unselected sends
        // "1". onViewClicked only flips the state, so the new order applies at the next refresh.
        if (mCbRight.isSelected()) {
            reorer = "0";
        } else {
            reorer = "1";
        }

        Log.d("allBusiness", "request:" + date + "," + partner + "," + reorer);

        // With no connection nothing is posted, and the current list and no-data state stay as
        // they are.
        if (NetUtils.isConnected(this)) {
            // The request is tagged with the activity, and the token is read from SPUtils when
            // each request is built.
            OkGo.<String>post(Url.allSeller)
                    .tag(this).params("key", SPUtils.getInstance().getString("token")).params("type", date)
                    .params("name", partner).params("reorer", reorer).params("sort", sort)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                MyService myService = JsonUtil.parse(response.body(), MyService.class);
                                if (myService.getCode() == 200) {
                                    mData.clear();
                                    mData.addAll(myService.getDatas());
                                    Log.d("allSeller", "onSuccess:" + shopCountPrefix);
                                    // Each row's count line is built from the prefix chosen by the
                                    // date filter. For example, with "本月" and a shop_count of 5,
                                    // the line reads "本月新增商户:5(户)".
                                    for (int i = 0; i < mData.size(); i++) {
                                        mData.get(i).setShop_count_info(shopCountPrefix + mData.get(i).getShop_count() + "(户)");
                                        mData.get(i).setHint_info(priceLabel);
                                    }
                                    // setNewData gets the same list object, so the adapter and
                                    // mData stay one list.
                                    mAdapter.setNewData(mData);
                                    mTvNoData.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
                                } else if (myService.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(HomeMyServiceActivity.this, myService.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(HomeMyServiceActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(HomeMyServiceActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 隐藏键盘
     *
     * @param context
     * @param view
     */
    public static void hideSoft(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @OnClick({R.id.back_img, R.id.right_img, R.id.cb_right, R.id.img_search})
    public void onViewClicked(View view) {
        // back_img closes the screen and right_img opens the ranking screen. img_search does the
        // same as the keyboard search action: it hides the keyboard and refreshes.
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.right_img:
                openActivity(HomeServiceRankActivity.class);
                break;
            case R.id.cb_right:
                mCbRight.setSelected(!mCbRight.isSelected());
                break;
            case R.id.img_search:
                hideSoft(HomeMyServiceActivity.this, mEdPartner);
                mRefreshLayout.autoRefresh();
                break;
        }
    }
}
