/*
 * Lists goods in a two-column grid that can be filtered by category, sorted by price and searched
 * by text. Filter state lives only in the selected flags of the tv_all, tv_jiju, tv_wuliao and
 * tv_price views. Every change (a tab tap, the price toggle, search key or search icon) calls
 * autoRefresh. The refresh listener then reads those flags and the search text and posts the list
 * request. A successful response replaces the shared list shown by the adapter, and tapping an
 * item opens its detail screen with the item's good_id.
 */
package com.cyronor.kala.ui.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.cyronor.kala.adapter.MachinesAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.Machines;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeMachinesActivity extends BaseActivity {

    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.ed_search)
    EditText mEdSearch;
    @BindView(R.id.img_search)
    ImageView mImgSearch;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_jiju)
    TextView mTvJiju;
    @BindView(R.id.tv_wuliao)
    TextView mTvWuliao;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private MachinesAdapter mAdapter;
    /**
     * The same list instance is given to the adapter and indexed by the item-click listener, so a
     * position always refers to the entry shown at that place.
     */
    private List<Machines.DatasBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_machines);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

        // The screen starts with the tv_all category selected and price sorting off, so the first
        // load asks for the empty cate_id and sort "2".
        mTvAll.setSelected(true);
        mTvPrice.setSelected(false);

        // mLine is sized to the status-bar height, so it fills exactly that inset.
        ViewGroup.LayoutParams layoutParams = mLine.getLayoutParams();
        layoutParams.height = DisplayUtils.getStatusBarHeight(this);
        mLine.setLayoutParams(layoutParams);

        mAdapter = new MachinesAdapter(R.layout.item_machines, mData);
        // GridLayoutManager with span count 2 lays the items out two per row.
        mRv.setLayoutManager(new GridLayoutManager(this, 2));
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(DataFactory.dp_10(this));
        // Starting a refresh here triggers the request through the listener registered in
        // setListener.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The refresh listener is the only place a list request is built. For example, with
        // tv_wuliao selected, price off and "abc" typed, it calls request("2", "abc", "2").
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Cancelling earlier requests tagged with this activity keeps an older response from
            // replacing the list after a newer filter was chosen.
            OkGo.getInstance().cancelTag(this);
            String cateId;
            String search = mEdSearch.getText().toString();
            String sort;
            // Categories are checked in order: all gives "", jiju gives "1", wuliao gives "2", and
            // no selected tab also gives "".
            if (mTvAll.isSelected()) {
                cateId = "";
            } else if (mTvJiju.isSelected()) {
                cateId = "1";
            } else if (mTvWuliao.isSelected()) {
                cateId = "2";
            } else {
                cateId = "";
            }

            // An unselected price toggle sends sort "2" and a selected one sends "1".
            if (!mTvPrice.isSelected()) {
                sort = "2";
            } else if (mTvPrice.isSelected()) {
                sort = "1";
            } else {
                sort = "";
            }
            request(cateId, search, sort);
            // The refresh indicator is closed as soon as the request is queued, not when its
            // response arrives.
            refreshLayout.finishRefresh();
        });

        // position indexes mData, whose good_id is passed to the detail screen under the key
        // "good_id".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("good_id", mData.get(position).getGood_id());
            openActivity(HomeMachinesInfoActivity.class, bundle);
        });
        mEdSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed; returning false for other actions
            // leaves them to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoft(this, mEdSearch);
                mRefreshLayout.autoRefresh();
                return true;
            } else {
                return false;
            }
        });
    }

    /**
     * Hides the soft keyboard attached to the window of the given view; flag 0 means no extra hide
     * conditions.
     */
    public static void hideSoft(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void request(String cateId, String search, String sort) {
        if (NetUtils.isConnected(this)) {
            OkGo.<String>post(Url.goodList)
                    .tag(this)
                    .params("cate_id", cateId)
                    .params("search", search)
                    .params("sort", sort)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Machines machines = JsonUtil.parse(response.body(), Machines.class);
                                // On code 200 the list contents are replaced, not appended, and an
                                // empty result shows the no-data label while a non-empty one hides
                                // it.
                                if (machines.getCode() == 200) {
                                    mData.clear();
                                    mData.addAll(machines.getDatas());
                                    mAdapter.setNewData(mData);
                                    mTvNoData.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
                                } else if (machines.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(HomeMachinesActivity.this, machines.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(HomeMachinesActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(HomeMachinesActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.back_img, R.id.img_search, R.id.right_img, R.id.tv_all, R.id.tv_jiju, R.id.tv_price, R.id.tv_wuliao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.img_search:
                hideSoft(this, mEdSearch);
                mRefreshLayout.autoRefresh();
                break;
            case R.id.right_img:
                openActivity(HomeShopCartActivity.class);
                break;
            case R.id.tv_all:
                checkOne(true, false, false);
                break;
            case R.id.tv_jiju:
                checkOne(false, true, false);
                break;
            case R.id.tv_wuliao:
                checkOne(false, false, true);
                break;
            case R.id.tv_price:
                // Each tap flips the price sort between "1" and "2" and reloads with the current
                // category and search text.
                mTvPrice.setSelected(!mTvPrice.isSelected());
                mRefreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * Sets the three category flags together, so a tap selects exactly one tab, then reloads the
     * list.
     */
    private void checkOne(boolean all, boolean jiju, boolean wuliao) {
        mTvAll.setSelected(all);
        mTvJiju.setSelected(jiju);
        mTvWuliao.setSelected(wuliao);
        mRefreshLayout.autoRefresh();
    }
}
