/*
 * Lists the user's merchants with their transaction figures, lets the user filter them by name,
 * period and order, and opens one merchant's details. A pull-to-refresh calls request, which reads
 * the name text, the spinner period and the order toggle, posts them with the stored token, and on
 * a 200 code replaces the list shown by the adapter. Choosing a spinner item, the keyboard search
 * action and the search icon each start a refresh. Tapping the order toggle only flips its state
 * for the next refresh. mData is shared by the adapter and the item click handler, so a tapped
 * position maps onto the last response.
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
import com.cyronor.kala.adapter.MyBusinessAdapter;
import com.cyronor.kala.adapter.SpinnerAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.MyBussiness;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeMyBusinessActivity extends BaseActivity {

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
    @BindView(R.id.cb_right)
    ImageView mCbRight;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.ll_filter)
    LinearLayout mLlFilter;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Backing list for the adapter; each successful response replaces its whole contents.
     */
    private List<MyBussiness.DatasBean> mData = new ArrayList<>();
    private MyBusinessAdapter mAdapter;
    /**
     * Label of the chosen period; the spinner listener sets it, and request maps it to the type
     * parameter.
     */
    private String mSpinnerClickItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_my_business);
        ButterKnife.bind(this);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void initData() {
        mTitleCenter.setText("我的商户");
        //        设置view的param，设置沉浸式模式
        ViewGroup.LayoutParams layoutParams = mTabRl.getLayoutParams();
        // Status bar height plus 144 pixels, e.g. 63 + 144 = 207.
        layoutParams.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(layoutParams);
        // The order toggle starts selected, which request sends as reorer "0".
        mCbRight.setSelected(true);
        // The array order fixes the spinner positions: 0 is this month, 1 last month and 2
        // cumulative.
        final String[] spinnerData = new String[]{"本月交易额", "上月交易额", "累计交易额"};
        final SpinnerAdapter spinnerAdapter = new SpinnerAdapter(this, R.layout.item_spinner, spinnerData);
        mSpinnerLeft.setAdapter(spinnerAdapter);
        // Places the dropdown list 120 pixels below the spinner's top.
        mSpinnerLeft.setDropDownVerticalOffset(120);
        mSpinnerLeft.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The label is stored rather than the position, and request matches it against
                // these same strings.
                mSpinnerClickItem = spinnerData[position];
                // Tells the adapter which position is selected, then reloads so the list matches
                // the new period.
                spinnerAdapter.setType(position);
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mAdapter = new MyBusinessAdapter(R.layout.item_my_business, mData);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        // mData is still empty here, so the no-data text shows until a response fills the list.
        mTvNoData.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        mRv.addItemDecoration(DataFactory.divider_1dp(this));
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Only the search key action is consumed; returning false for any other action leaves it
        // to default handling.
        mEdPartner.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoft(HomeMyBusinessActivity.this,mEdPartner);
                mRefreshLayout.autoRefresh();
                return true;
            }
            return false;
        });
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            request();
            // The refresh indicator is finished as soon as the request is sent, not when its
            // response arrives.
            refreshLayout.finishRefresh();
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // mData is the adapter's list, so position indexes the same item the user tapped.
            bundle.putString("mac_cbc",mData.get(position).getMac_cbc());
            openActivity(HomeMyBusinessInfoActivity.class,bundle);
        });
    }

    /**
     * Builds the filter from the current UI state. For example, last month with the toggle
     * selected and an empty name sends type "2", name "" and reorer "0". With no connection it
     * only shows a toast and sends nothing.
     */
    private void request() {
        String type = "";
        String name = mEdPartner.getText().toString();
        // The cumulative period sends an empty type, which is also the value kept when no label
        // matches.
        if (mSpinnerClickItem.equals("累计交易额")) {
            type = "";
        } else if (mSpinnerClickItem.equals("本月交易额")) {
            type = "1";
        } else if (mSpinnerClickItem.equals("上月交易额")) {
            type = "2";
        }
        String reorer;
        if (mCbRight.isSelected()) {
            reorer = "0";
        } else {
            reorer = "1";
        }
        Log.d("allBusiness", "request:"+type+","+name+","+reorer);
        if (NetUtils.isConnected(this)) {
            OkGo.<String>post(Url.allBusiness)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("type", type)
                    .params("name", name)
                    .params("reorer", reorer)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                MyBussiness data = JsonUtil.parse(response.body(), MyBussiness.class);
                                // Only code 200 updates the list; the relogin code hands off to
                                // reLogin, and any other code shows the server's error text.
                                if (data.getCode() == 200) {
                                    mData.clear();
                                    mData.addAll(data.getDatas());
                                    mAdapter.setNewData(mData);
                                    mTvNoData.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
                                } else if (data.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(HomeMyBusinessActivity.this, data.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // Any exception while parsing or applying the response ends here
                                // and shows a generic error, without clearing the list already
                                // shown.
                                e.printStackTrace();
                                Toast.makeText(HomeMyBusinessActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(HomeMyBusinessActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the soft keyboard attached to the given view's window; the 0 flag passes no extra hide
     * options.
     */
    public static void hideSoft(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @OnClick({R.id.back_img,  R.id.img_search, R.id.cb_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.cb_right:
                // Only flips the order state; the list is not reloaded until the next refresh
                // reads it.
                mCbRight.setSelected(!mCbRight.isSelected());
                break;
            case R.id.img_search:
                hideSoft(this,mEdPartner);
                mRefreshLayout.autoRefresh();
                break;
        }
    }
}
