/*
 * Shows the user's shipping addresses in a pull-to-refresh list. From the list the user can set a
 * default, delete, edit or add an address, or, in selection mode, pick one. Every list load goes
 * through request(). It posts the stored token to the address list endpoint and, on a 200 code,
 * replaces mData, the list the adapter shows. setDefaultAddress and deleteAddress open a loading
 * dialog, and on success they call request() and return, so the reload's callback closes that
 * dialog instead. EventBus links the screen to other screens: certain string events trigger a
 * refresh, and a picked address is posted as an object.
 */
package com.cyronor.kala.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.cyronor.kala.adapter.AddressAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.Address;
import com.cyronor.kala.bean.model.Result;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.IosStyleDialog;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 收货地址管理
 */
public class MineAddressActivity extends BaseActivity {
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
    @BindView(R.id.btn_insert_address)
    TextView mBtnInsertAddress;
    private AddressAdapter mAdapter;
    /**
     * This is the same list instance handed to the adapter in initData. request() clears and
     * refills it in place, so the position the adapter reports indexes the matching entry here.
     */
    private List<Address.DatasBean.AddressListBean> mData = new ArrayList<>();
    /**
     * Read from the "is_select_address" intent extra, and -1 when the extra is absent. Only the
     * value 1 makes a row tap post the tapped address and close the screen.
     */
    private int mIsSelectAddress = -1; // 是否是选择地址页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_address_manage);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Pairs with the unregister in onDestroy. While registered, the eventBus method receives
        // the String events posted on the default bus.
        EventBus.getDefault().register(this);
        mIsSelectAddress = getIntent().getIntExtra("is_select_address", -1);

        mTitleCenter.setText("收货地址管理");
        ViewGroup.LayoutParams layoutParams = mTabRl.getLayoutParams();
        // The header height is the status bar height plus a fixed 144 pixels. For example, a
        // 72-pixel status bar gives a 216-pixel header.
        layoutParams.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(layoutParams);

        // One dialog instance serves every delete confirmation, and builder() is called on it
        // again each time a delete button is tapped.
        final IosStyleDialog iosStyleDialog = new IosStyleDialog(this);
        mAdapter = new AddressAdapter(R.layout.item_address, mData);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(DataFactory.dp_10(this));

        // Starts the first load. The list is only filled through onRefresh, which calls request().
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // There is no paging, because the whole list comes in one response, so a load-more
                // gesture is ended at once without a request.
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 请求接口
                request();
                // Runs right after request() queues its asynchronous call, so the spinner stops
                // before the data arrives and the list updates later in the callback.
                refreshLayout.finishRefresh();
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_default:
                    // 已是默认地址时不调接口
                    if (mData.get(position).getIs_def() != 1) {
                        // With a single address the default cannot be moved, so the server is not
                        // called. For example, with two addresses, tapping the non-default one at
                        // position 1 calls setDefaultAddress with that entry's address_id.
                        if (mData.size() == 1) {
                            Toast.makeText(MineAddressActivity.this, "仅有一条收货地址时无法修改默认属性", Toast.LENGTH_SHORT).show();
                        } else {
                            setDefaultAddress(mData.get(position).getAddress_id(), position);
                        }
                    }
                    break;
                case R.id.tv_del:
                    iosStyleDialog.builder()
                            .setMsg("您确认要删除该收货地址?")
                            .setNegativeButton("取消", v -> iosStyleDialog.dismiss())
                            .setPositiveButton("确定", v -> {
                                // The size check runs when the confirm button is pressed, against
                                // the list as it is at that moment. The last remaining address is
                                // never sent for deletion.
                                if (mData.size() == 1) {
                                    Toast.makeText(MineAddressActivity.this, "默认地址无法删除", Toast.LENGTH_SHORT).show();
                                    iosStyleDialog.dismiss();
                                } else {
                                    deleteAddress(mData.get(position).getAddress_id(), position);
                                }
                            })
                            .show();
                    break;
                case R.id.tv_edit:
                    // 编辑 jump
                    Bundle bundle = new Bundle();
                    // The edit screen gets the whole entry as JSON, its id and the "address_edit"
                    // type. The eventBus method reloads the list when an "address_edit" string is
                    // posted.
                    bundle.putString("address_info_json", JsonUtil.toJsonString(mData.get(position))); // 地址实体类
                    bundle.putString("address_type", "address_edit"); // 地址type == 编辑
                    bundle.putString("address_id", mData.get(position).getAddress_id());
                    Log.d("ADDRESS_ID", "initData:" + mData.get(position).getAddress_id());
                    openActivity(MineAddressManageActivity.class, bundle);
                    break;
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A row tap does something only in selection mode. The activity closes, and the tapped
            // AddressListBean is posted for any subscriber registered for that type.
            if (mIsSelectAddress == 1) {
                closeSelf();
                EventBus.getDefault().post(mData.get(position));
            }
        });
    }

    private void request() {
        // Loads the full list for the stored token, and without a network it only shows a toast.
        // It opens no dialog itself but closes the shared loading dialog on every response, which
        // is how the dialogs left open by setDefaultAddress and deleteAddress get closed.
        if (NetUtils.isConnected(this)) {
            OkGo.<String>post(Url.addressList)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Address address = JsonUtil.parse(response.body(), Address.class);
                                // A code of 200 is success. The list is then replaced, and the
                                // empty-state text is shown only when the list has no entries.
                                if (address.getCode() == 200) {
                                    mData.clear();
                                    mData.addAll(address.getDatas().getAddress_list());
                                    mTvNoData.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
                                    mAdapter.setNewData(mData);
                                } else if (address.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(MineAddressActivity.this,
                                            address.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // A parse failure, or a response without datas, ends up here and
                                // shows the generic error message instead of crashing.
                                e.printStackTrace();
                                Toast.makeText(MineAddressActivity.this,
                                        DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(MineAddressActivity.this,
                                    DataFactory.error(), Toast.LENGTH_SHORT).show();
                            DialogUtils.getInstance().closeDialog();
                        }
                    });
        } else {
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置默认收货地址
     *
     * @param address_id id
     */
    private void setDefaultAddress(String address_id, int position) {
        // Shows the loading dialog, then posts the token and address_id to the default-setting
        // endpoint.
        if (NetUtils.isConnected(this)) {
            DialogUtils.getInstance().createLoadingDialog(this);
            DialogUtils.getInstance().showDialog("加载中...");
            OkGo.<String>post(Url.addressDefSet)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("address_id", address_id)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Result result = JsonUtil.parse(response.body(), Result.class);
                                // On success the list is reloaded and the method returns before
                                // closeDialog. The dialog stays up until request()'s callback
                                // closes it.
                                if (result.getCode() == 200) {
                                    request();
                                    return;
                                } else if (result.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(MineAddressActivity.this,
                                            result.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(MineAddressActivity.this,
                                        DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                            // Reached on every non-success code and on a parse error, so the
                            // dialog closes without a reload.
                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(MineAddressActivity.this,
                                    DataFactory.error(), Toast.LENGTH_SHORT).show();
                            DialogUtils.getInstance().closeDialog();
                        }
                    });
        } else {
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 删除收货地址
     *
     * @param address_id id
     */
    private void deleteAddress(String address_id, int position) {
        // Same request shape as setDefaultAddress, sent to the delete endpoint instead.
        if (NetUtils.isConnected(this)) {
            DialogUtils.getInstance().createLoadingDialog(this);
            DialogUtils.getInstance().showDialog("加载中...");
            OkGo.<String>post(Url.addressDelete)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("address_id", address_id)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Result result = JsonUtil.parse(response.body(), Result.class);
                                // Success reloads the list so the deleted row leaves mData. The
                                // dialog again stays open until the reload's callback closes it.
                                if (result.getCode() == 200) {
                                    request();
                                    return;
                                } else if (result.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(MineAddressActivity.this,
                                            result.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(MineAddressActivity.this,
                                        DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(MineAddressActivity.this,
                                    DataFactory.error(), Toast.LENGTH_SHORT).show();
                            DialogUtils.getInstance().closeDialog();
                        }
                    });
        } else {
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The back button closes the screen. The add button opens the manage screen with type
     * "address_insert" and, unlike the edit path, no address data.
     */
    @OnClick({R.id.back_img, R.id.btn_insert_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.btn_insert_address:
                Bundle bundle = new Bundle();
                bundle.putString("address_type", "address_insert"); // 地址type == 添加
                openActivity(MineAddressManageActivity.class, bundle);
                break;
        }
    }

    @Subscribe
    public void eventBus(String event) {
        // Both an "address_insert_success" string and an "address_edit" string trigger a reload
        // through autoRefresh. Any other string is ignored.
        if (event.equals("address_insert_success")) {
            mRefreshLayout.autoRefresh();
        }
        if (event.equals("address_edit")) {
            mRefreshLayout.autoRefresh();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that posts no longer reach this activity. It also closes the shared
        // loading dialog in case a request was still pending.
        EventBus.getDefault().unregister(this);
        DialogUtils.getInstance().closeDialog();
    }

}
