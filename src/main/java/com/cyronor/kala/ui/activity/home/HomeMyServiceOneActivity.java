/*
 * Shows a service-provider screen with a header of totals and a list of providers. initData sets
 * up the title bar, the loading dialog and the list, then calls myService. myService posts the
 * stored token, fills the totals and refills mData from the reply. setListener reads that same
 * mData by click position to open a provider's detail screen, so the list and the adapter must
 * stay in step. The title-bar image and two header areas each open a further screen through
 * onViewClicked.
 */
package com.cyronor.kala.ui.activity.home;

import android.os.Bundle;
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
import com.cyronor.kala.adapter.MyServiceIndexAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.MyServiceIndex;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * [我的服务商]主界面（点列表项查看服务商详情）
 */
public class HomeMyServiceOneActivity extends BaseActivity {
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tab_rl)
    RelativeLayout mTabRl;
    @BindView(R.id.tv_service_num)
    TextView mTvServiceNum;
    @BindView(R.id.rl_service)
    RelativeLayout mRlService;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.center_line)
    View mCenterLine;
    @BindView(R.id.tv_total_service)
    TextView mTvTotalService;
    @BindView(R.id.tv_total_business)
    TextView mTvTotalBusiness;
    /**
     * Created in initData and dereferenced in setListener, so initData has to run before
     * setListener or the listener call throws a NullPointerException.
     */
    private MyServiceIndexAdapter mAdapter;
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place and never replaced,
     * so the adapter and the click handler always see the same object.
     */
    private List<MyServiceIndex.DatasBean.ListBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_my_service_one);
        ButterKnife.bind(this);
    }


    @Override
    protected void initData() {
        mTitleCenter.setText("我的服务商");
        mRightImg.setVisibility(View.VISIBLE);
        mRightImg.setImageResource(R.mipmap.paihang);
        // This only creates the dialog. myService shows it when a request starts, and both reply
        // callbacks close it.
        DialogUtils.getInstance().createLoadingDialog(this);
        ViewGroup.LayoutParams layoutParams = mTabRl.getLayoutParams();
        // Header height in pixels is the status bar height plus 144, so the bar content sits below
        // the status bar; for example, a 72 px status bar gives a 216 px header.
        layoutParams.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(layoutParams);

        mAdapter = new MyServiceIndexAdapter(R.layout.item_my_service, mData);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(DataFactory.divider_1dp());
        myService();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // position comes from the adapter, so it is a valid index into mData only while mData
        // holds exactly the items the adapter shows.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //传user_id打开服务商详情
            Bundle bundle = new Bundle();
            bundle.putString("user_id", mData.get(position).getUser_id());
            openActivity(HomeMyServiceInfoActivity.class, bundle);
        });
    }

    //我的服务商主界面：统计信息&服务商列表
    private void myService() {
        // With no connection nothing is sent and no dialog is shown; a toast is the only feedback.
        if (NetUtils.isConnected(this)) {
            DialogUtils.getInstance().showDialog("加载中...");
            // The request is tagged with this activity, which lets OkGo cancel it by tag. The
            // stored token goes in the key parameter, and the code in the reply picks the branch
            // below.
            OkGo.<String>post(Url.mySeller)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // A failed parse, or a null datas or list in the reply, throws inside
                            // this try block. That becomes a generic error toast instead of a
                            // crash.
                            try {
                                MyServiceIndex myServiceIndex = JsonUtil.parse(response.body(), MyServiceIndex.class);
                                if (myServiceIndex.getCode() == 200) {
                                    // Appending "" passes a string to setText, so a numeric value
                                    // is shown as text rather than being read as a string resource
                                    // id.
                                    mTvServiceNum.setText(myServiceIndex.getDatas().getCount() + "人"); //人数
                                    mTvTotalPrice.setText(myServiceIndex.getDatas().getScore_all() + "");
                                    mTvTotalService.setText(myServiceIndex.getDatas().getPanter_all() + "");
                                    mTvTotalBusiness.setText(myServiceIndex.getDatas().getShop_all() + "");
                                    // Clearing before addAll makes each reply replace the list
                                    // instead of appending to it, so calling this again shows no
                                    // duplicates.
                                    mData.clear();
                                    mData.addAll(myServiceIndex.getDatas().getList());
                                    mAdapter.setNewData(mData);
                                } else if (myServiceIndex.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(HomeMyServiceOneActivity.this, myServiceIndex.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(HomeMyServiceOneActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                            // This call sits after the try/catch, so the dialog closes for every
                            // reply that reaches onSuccess, including ones that fail to parse.
                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Transport and HTTP failures show the same generic message as a parse
                            // failure.
                            Toast.makeText(HomeMyServiceOneActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            DialogUtils.getInstance().closeDialog();
                        }
                    });
        } else {
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick({R.id.back_img, R.id.ll_next, R.id.right_img, R.id.rl_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.right_img:
                openActivity(HomeServiceRankActivity.class);
                break;
            case R.id.rl_service:
                openActivity(HomeMyServiceActivity.class);
                break;
            // ll_next has no bound field; it is registered only for this click.
            case R.id.ll_next:
                openActivity(HomeServiceAchieveActivity.class);
                break;
        }
    }
}
