/*
 * Shows a ranking list fetched from the server in a vertical RecyclerView, with a back image that
 * closes the screen. onCreate inflates the layout and binds the views. initData then moves the
 * back image below the status bar, attaches the adapter over the shared mData list and starts the
 * request. The request posts the stored token. Its callback either replaces mData and refreshes
 * the adapter, calls reLogin, or shows a toast, and it closes the loading dialog on every reply.
 */
package com.cyronor.kala.ui.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyronor.kala.R;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.adapter.ServiceRankAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.ServiceRank;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeServiceRankActivity extends BaseActivity {

    @BindView(R.id.back_img)
    ImageView    mBackImg;
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Owned by this activity and handed to the adapter; replies clear and refill this list in
     * place rather than swapping in a new one.
     */
    private List<ServiceRank.DatasBean> mData = new ArrayList<>();
    private ServiceRankAdapter          mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_service_rank);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Only creates the dialog; request shows it, and only when the device is online.
        DialogUtils.getInstance().createLoadingDialog(this);

        // The cast requires back_img's parent to be a LinearLayout; any other parent throws
        // ClassCastException here. This also needs the views bound in onCreate to exist already.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBackImg.getLayoutParams();
        // Pushes the image below the status bar: with a 72 px status bar the top margin becomes
        // 102 px.
        layoutParams.topMargin = DisplayUtils.getStatusBarHeight(this) + 30;
        mBackImg.setLayoutParams(layoutParams);

        mAdapter = new ServiceRankAdapter(R.layout.item_rank, mData);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(DataFactory.divider_1dp());

        // The only call to request in this class, so the list loads once per initData.
        request();
    }

    private void request() {
        // When offline, only a toast appears and the dialog is never shown, so there is nothing to
        // close.
        if (NetUtils.isConnected(this)) {
            DialogUtils.getInstance().showDialog("加载中...");

            // Tagged with this activity so the request can be found by tag; the key parameter
            // sends the token read from SPUtils.
            OkGo.<String>post(Url.chart)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // A body that fails to parse, or a 200 reply whose datas list is
                                // null, throws into the catch below and ends in the generic error
                                // toast.
                                ServiceRank rank = JsonUtil.parse(response.body(), ServiceRank.class);
                                if (rank.getCode() == 200) {
                                    mData.clear();
                                    mData.addAll(rank.getDatas());
                                    mAdapter.setNewData(mData);
                                } else if (rank.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(HomeServiceRankActivity.this, rank.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(HomeServiceRankActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }

                            // Placed after the try/catch so the dialog closes on every parsed
                            // branch and on parse failures alike.
                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // A network or HTTP failure leaves mData untouched, so any rows
                            // already shown stay on screen.
                            super.onError(response);
                            Toast.makeText(HomeServiceRankActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            DialogUtils.getInstance().closeDialog();
                        }
                    });
        } else {
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        closeSelf();
    }
}
