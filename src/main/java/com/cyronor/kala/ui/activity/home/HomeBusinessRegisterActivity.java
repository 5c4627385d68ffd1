/*
 * Shows a searchable list of merchant entries fetched from the server, with a header button to add
 * an entry and a long-press popup to edit one. Pull-to-refresh, the keyboard search action, the
 * search icon and an EventBus string all end in autoRefresh. Its listener empties mData and calls
 * request(), which posts the token and the search box text. On a 200 code the response refills
 * mData and the adapter. mData is the list the adapter was built over, so the refresh listener,
 * the response callback and the edit popup all work on the same entries. initData registers with
 * EventBus and onDestroy unregisters, and the views must already be bound by onCreate before
 * initData reads them.
 */
package com.cyronor.kala.ui.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.cyronor.kala.adapter.BusinessRegisterAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.BusinessRegister;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.ui.iinterface.IDelEditListener;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;
import com.cyronor.kala.widget.DelEditPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeBusinessRegisterActivity extends BaseActivity {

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
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_search)
    ImageView mImgSearch;
    @BindView(R.id.ed_partner)
    EditText mEdPartner;

    private BusinessRegisterAdapter mAdapter;
    /**
     * Backing list handed to the adapter at construction; it is cleared and refilled in place, so
     * adapter positions and the long-press handler's mData.get(position) refer to the same rows.
     */
    List<BusinessRegister.DatasBean.MacListBean> mData = new ArrayList<>();
    /**
     * A single popup is reused for every long press; its listener is replaced on each press so the
     * edit callback captures that press's position.
     */
    private DelEditPopWindow mPopWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_business_register);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Pairs with the unregister in onDestroy; between the two, eventBus below can receive the
        // submit notification.
        EventBus.getDefault().register(this);
        mRightImg.setImageResource(R.mipmap.ic_tianjia);
        mRightImg.setVisibility(View.VISIBLE);
        mTitleCenter.setText("商户登记");
        ViewGroup.LayoutParams layoutParams = mTabRl.getLayoutParams();
        // The value from getStatusBarHeight plus 144 px; for example 60 gives a bar height of 204
        // px.
        layoutParams.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(layoutParams);
        mPopWindow = new DelEditPopWindow(this);

        mAdapter = new BusinessRegisterAdapter(R.layout.item_business_register, mData);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        // mData is still empty at this point, so the no-data text shows until the first successful
        // response sets it again.
        mTvNoData.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        mRv.addItemDecoration(DataFactory.divider_1dp(this));

        // This drives the refresh listener registered in setListener, so the first load goes
        // through the same clear-then-request path as a manual pull.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Emptying the list first means the screen shows no stale rows while the request is in
            // flight, or at all if the request fails.
            mData.clear();
            mAdapter.notifyDataSetChanged();
            request();
            // The spinner is closed as soon as the request is queued; the emptied list is refilled
            // later, in onSuccess.
            refreshLayout.finishRefresh();
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
        // Long press rebinds the shared popup to this row and shows it anchored to the pressed
        // item view.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            mPopWindow.setListener(new IDelEditListener() {
                @Override
                public void onEdit() {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "EDIT");
                    // The edit screen receives the row's id, name, mobile and mac_cbc under these
                    // keys, with "EDIT" as the mode, where the add path below uses "add".
                    bundle.putString("good_id",mData.get(position).getId());
                    bundle.putString("web_title", "修改信息");
                    bundle.putString("user_name",mData.get(position).getMac_name());
                    bundle.putString("MOBILE",mData.get(position).getMac_mobile());
                    bundle.putString("mac_cbc",mData.get(position).getMac_cbc());
                    openActivity(HomeBusinessSubmitActivity.class, bundle);
                }

                @Override
                public void onDel() {

                }
            });
            // Offsets are in pixels relative to the anchor's bottom-left: on a 1080 px wide screen
            // the popup sits 360 px to the right and 150 px above the row's bottom edge.
            mPopWindow.init().showAsDropDown(view, DisplayUtils.getWidthPx() / 3, -150);
            return false;
        });
        mEdPartner.setOnEditorActionListener((v, actionId, event) -> {

            // Only the search action is consumed and triggers a reload; any other action returns
            // false so the EditText's default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoft(HomeBusinessRegisterActivity.this, mEdPartner);
                mRefreshLayout.autoRefresh();
                return true;
            }
            return false;
        });
    }

    @OnClick({R.id.back_img, R.id.right_img, R.id.img_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.img_search:
                // Hides the keyboard before reloading; the reload then sends whatever is in the
                // search box.
                hideSoft(HomeBusinessRegisterActivity.this, mEdPartner);
                mRefreshLayout.autoRefresh();
                break;
            case R.id.right_img:
                Bundle bundle = new Bundle();
                // Add mode passes no id or prefilled fields, unlike the edit bundle built on long
                // press.
                bundle.putString("key", "add");
                bundle.putString("web_title","提交信息");
                openActivity(HomeBusinessSubmitActivity.class, bundle);
                break;
        }
    }

    /**
     * Closes the soft keyboard for the window that holds the given view, using its window token;
     * flag 0 requests no special hide behaviour.
     */
    public static void hideSoft(Context ctx, View editText) {
        InputMethodManager m = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        m.hideSoftInputFromWindow(editText.getWindowToken(),0);
    }

    private void request() {
        // When offline only a toast is shown and no request is sent, so after a refresh the list
        // stays empty.
        if (NetUtils.isConnected(this)) {
            OkGo.<String> post(Url.macList)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("search", mEdPartner.getText().toString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // A body that fails to parse, or a 200 response without datas,
                                // throws into the catch below and shows the generic error toast.
                                BusinessRegister businessRegister = JsonUtil.parse(response.body(), BusinessRegister.class);
                                if (businessRegister.getCode() == 200) {
                                    // Clearing again here makes each response replace the list
                                    // rather than append to it, even if two refreshes overlap.
                                    mData.clear();
                                    mData.addAll(businessRegister.getDatas().getMac_list());
                                    // The adapter is handed the same mData instance it already
                                    // holds, so the field and the adapter stay one list.
                                    mAdapter.setNewData(mData);
                                    mTvNoData.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
                                } else if (businessRegister.getCode() == Constants.NEED_RELOGIN){
                                    reLogin();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                Toast.makeText(HomeBusinessRegisterActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(HomeBusinessRegisterActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(HomeBusinessRegisterActivity.this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reacts only to the BUSINESS_SUBMIT string; other strings posted on the bus are ignored.
     */
    @Subscribe
    public void eventBus(String s) {
        if (TextUtils.equals(s, Constants.BUSINESS_SUBMIT)) {
            // Clearing the search first means the reload it triggers lists all entries, including
            // the one just submitted.
            mEdPartner.setText("");
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
