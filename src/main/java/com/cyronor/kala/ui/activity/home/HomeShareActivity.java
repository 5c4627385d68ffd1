/*
 * Shows promotional material as a two-column grid with a header row, loads it through
 * pull-to-refresh, and opens a detail screen for a tapped item. initData sets the title, sizes the
 * top bar, builds the adapter over mData and triggers an automatic refresh. setListener connects
 * the refresh gesture to request and item taps to HomeShareInfoActivity. Each successful reply
 * clears and refills mData, toggles the no-data text and refreshes the adapter. A relogin code
 * calls reLogin, and other failures show a toast.
 */
package com.cyronor.kala.ui.activity.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.cyronor.kala.adapter.ShareAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.Share;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeShareActivity extends BaseActivity {

    @BindView(R.id.back_img)
    ImageView             mBackImg;
    @BindView(R.id.title_center)
    TextView              mTitleCenter;
    @BindView(R.id.tv_right)
    TextView              mTvRight;
    @BindView(R.id.right_img)
    ImageView             mRightImg;
    @BindView(R.id.tab_rl)
    RelativeLayout        mTabRl;
    @BindView(R.id.tv_no_data)
    TextView              mTvNoData;
    @BindView(R.id.rv)
    RecyclerView          mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout    mRefreshLayout;

    /**
     * Shared by the adapter, the click handler and request; click positions index straight into
     * it, so it must stay in step with the rows the adapter shows.
     */
    private List<Share.DatasBean.BannerListBean> mData = new ArrayList<>();

    private ShareAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_share);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTitleCenter.setText("推广素材");

        ViewGroup.LayoutParams layoutParams = mTabRl.getLayoutParams();
        // Sets the bar's whole height to the status bar height plus 144 px, so a 72 px status bar
        // gives 216 px.
        layoutParams.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(layoutParams);

        // Inflated with no parent, so the layout_ attributes on the header's root in XML are not
        // applied at inflation.
        View vHeader = LayoutInflater.from(this).inflate(R.layout.header_line, null);

        mAdapter = new ShareAdapter(R.layout.item_share, mData);
        // Two columns per row; the header is added after the adapter is attached.
        mRv.setLayoutManager(new GridLayoutManager(this, 2));
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(DataFactory.divider_5dp(this));
        mAdapter.addHeaderView(vHeader);

        // Starts a refresh, which calls the listener registered in setListener; without that
        // listener nothing loads.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void setListener() {
        // Uses mAdapter, so this must run after initData has created it, or the item-click line
        // throws NullPointerException.
        super.setListener();

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The list keeps its rows until the reply replaces them, and keeps them if the request
            // fails.
            request();

            // Ends the refresh animation at once, without waiting for the reply that request
            // started.
            refreshLayout.finishRefresh();
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped row's image URL and id are passed to the detail screen as the img_url and
            // img_id extras.
            Bundle bundle = new Bundle();
            bundle.putString("img_url", mData.get(position).getAd_img());
            bundle.putString("img_id", mData.get(position).getAd_id());
            openActivity(HomeShareInfoActivity.class, bundle);
        });
    }

    private void request() {
        if (NetUtils.isConnected(this)) {
            // Posts with no parameters; only the activity tag is attached.
            OkGo.<String>post(Url.homeShare)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Share share = JsonUtil.parse(response.body(), Share.class);
                                if (share.getCode() == 200) {
                                    // Cleared here, so the reply replaces the rows rather than
                                    // appending to old ones.
                                    mData.clear();
                                    // A null datas or banner_list throws here into the catch
                                    // below, which shows the generic error toast.
                                    mData.addAll(share.getDatas().getBanner_list());
                                    // An empty banner_list shows the no-data text: a size of 0
                                    // gives VISIBLE, and any row gives GONE.
                                    mTvNoData.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
                                    mAdapter.setNewData(mData);
                                } else if (share.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(HomeShareActivity.this, share.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(HomeShareActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }

                            // Closes any loading dialog still open, after every parsed reply or
                            // parse failure.
                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Leaves mData and the grid unchanged, so the previous rows stay
                            // visible.
                            super.onError(response);
                            Toast.makeText(HomeShareActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            DialogUtils.getInstance().closeDialog();
                        }
                    });
        } else {
            // An offline refresh shows only this toast; the refresh animation still ends because
            // finishRefresh runs right after request returns.
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        closeSelf();
    }
}
