/*
 * Shows the wallet's bill records as a paged list in a RecyclerView inside a SmartRefreshLayout.
 * initData builds mAdapter over the shared mData list and starts an automatic refresh. The refresh
 * and load-more listeners set in setListener adjust mPage and mData and then call request().
 * request() posts the stored token and page number, appends the returned rows to mData, and
 * records whether more pages exist. Every outcome, including offline, failure and re-login, stops
 * both spinners, and failures move mPage back so the same page is requested again. setListener
 * uses mAdapter, so initData must run before it.
 */
package com.cyronor.kala.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.cyronor.kala.adapter.WalletRecordAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.WalletRecord;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包 账单详情
 */

public class MineWalletRecordActivity extends BaseActivity {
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
    @BindView(R.id.mine_wallet_record_root)
    LinearLayout mMineWalletRecordRoot;
    @BindView(R.id.line)
    View mLine;


    /**
     * Created in initData over mData, so the adapter and request() work on the same list object.
     */
    private WalletRecordAdapter mAdapter;
    /**
     * Rows from every page loaded since the last refresh, in arrival order; the refresh listener
     * clears it, and a successful response appends to it.
     */
    private List<WalletRecord.DatasBean.ListBean> mData = new ArrayList<>();
    /**
     * 1-based page number sent to the server. A refresh resets it to 1, and load-more raises it
     * before the request goes out; a load-more that fails lowers it again, so the page is asked
     * for once more.
     */
    private int mPage = 1;
    /**
     * Copied from the hasmore flag of the last successful response. It starts false, so a
     * load-more before any success only stops the spinner.
     */
    private boolean mHasMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_wallet_record);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

        // Header height is the status bar height plus 144 pixels; for example, a 72 px status bar
        // gives a 216 px header.
        ViewGroup.LayoutParams params = mTabRl.getLayoutParams();
        params.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(params);

        mTitleCenter.setText("账单详情");
        mAdapter = new WalletRecordAdapter(R.layout.item_wallet_record, mData);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(DataFactory.divider_1dp());

        // Fires the refresh listener from setListener, so the first page loads through the same
        // path as a pull-to-refresh.
        mRefreshLayout.autoRefresh();

    }

    @Override
    protected void setListener() {
        super.setListener();
        // Clears the old rows and redraws before asking for page 1, so results from a previous
        // load are not kept above the new ones.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            mData.clear();
            mAdapter.notifyDataSetChanged();
            request();
        });
        // mPage is raised only when the server said more exist; otherwise the load-more gesture is
        // ended with no request.
        mRefreshLayout.setOnLoadmoreListener(refreshLayout -> {
            if (mHasMore) {
                mPage++;
                request();
            } else {
                mRefreshLayout.finishLoadmore();
            }
        });

        //列表点击监听
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
        });

    }

    /**
     * Loads page mPage and appends it to mData. Callers set mPage first: refresh sets 1, load-more
     * adds 1.
     */
    private void request() {
        if (NetUtils.isConnected(this)) {

            // The account token from SPUtils goes as "key" and the current page as "page"; the tag
            // ties the request to this activity in OkGo.
            OkGo.<String>post(Url.accountPage)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("page", mPage)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                WalletRecord result = JsonUtil.parse(response.body(), WalletRecord.class);
                                // On success the rows are appended rather than replacing the list,
                                // so page 3 adds to pages 1 and 2.
                                if (result.getCode() == 200) {
                                    mData.addAll(result.getDatas().getList());
                                    // The empty message depends on the whole list, not just this
                                    // page, so an empty later page keeps earlier rows visible.
                                    mTvNoData.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);//没数据
                                    mAdapter.setNewData(mData);
                                    mHasMore = result.getDatas().getHasmore();
                                } else if (result.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    // Undoes the increment from load-more; on page 1 there is
                                    // nothing to undo.
                                    if (mPage > 1) mPage--;
                                    mTvNoData.setVisibility(View.VISIBLE);//没数据
                                    Toast.makeText(MineWalletRecordActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // Parse failures and missing fields in the response end up here,
                                // and the page rollback matches the error branch.
                                if (mPage > 1) mPage--;
                                e.printStackTrace();
                                Toast.makeText(MineWalletRecordActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }

                            // Runs after every success-path outcome, so the dialog and both
                            // spinners are always released.
                            DialogUtils.getInstance().closeDialog();
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadmore();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Network or HTTP failure: same rollback and cleanup as the failing
                            // branches of onSuccess.
                            if (mPage > 1) mPage--;
                            Toast.makeText(MineWalletRecordActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            DialogUtils.getInstance().closeDialog();
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadmore();
                        }
                    });
        } else {
            // With no connection, no request is sent, but the spinners are still stopped and the
            // page is rolled back.
            if (mPage > 1) mPage--;
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadmore();
        }
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        closeSelf();
    }
}
