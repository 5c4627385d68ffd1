/*
 * Shows a list of articles from the server under a header banner, with a like and a share action
 * on each row. initData builds the views and the adapter and starts the first load. setListener
 * then wires the banner, row and child clicks, so it relies on the adapter initData created. A
 * successful share calls articleShare, which posts "share" on EventBus; this activity is itself
 * registered, so it then reloads the whole list.
 */
package com.cyronor.kala.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.cyronor.kala.adapter.LearningAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.Leaning;
import com.cyronor.kala.bean.model.Result;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.ui.iinterface.IShareCallBack;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;
import com.cyronor.kala.utils.ShareDialog;
import com.cyronor.kala.widget.BannerImageLoader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeLearningActivity extends BaseActivity implements IShareCallBack {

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
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * The adapter is built on mData and the click handlers index into it by adapter position, so
     * mData must keep the order the adapter shows.
     */
    private LearningAdapter mAdapter;
    private List<Leaning.DatasBean.ArticleListBean> mData = new ArrayList<>();
    /**
     * Banner entries from the last successful load. The list stays empty until then, and the
     * banner click handler uses that to ignore taps on the placeholder pictures.
     */
    private List<Leaning.DatasBean.ArticleBannerBean> mBanners = new ArrayList<>();
    private ShareDialog mDialog;
    private int mPosition;
    /**
     * articalId and mShareUrl are set when a share button is tapped. wechat, friends and
     * articleShare read them later, so they always refer to the last article whose share dialog
     * was opened.
     */
    private String articalId;
    private String mShareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_learning);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy. This lets eventBus receive String events,
        // including the "share" this activity posts itself.
        EventBus.getDefault().register(this);
        mTitleCenter.setText("学习讲堂");
        ViewGroup.LayoutParams params = mTabRl.getLayoutParams();
        // The header height in pixels is the status bar height plus 144. For example, a 72 px
        // status bar gives 216 px, which leaves 144 px below the status bar.
        params.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(params);
        // The activity is passed as both constructor arguments. It implements IShareCallBack,
        // whose wechat() and friends() perform the actual share.
        mDialog = new ShareDialog(this, this);

        // Starts the banner with local pictures from DataFactory so it is not blank before the
        // response arrives. refreshBanners later replaces them with the server images.
        mBanner.setImageLoader(new BannerImageLoader())
                .setImages(DataFactory.getBannerPics())
                .start();

        // The loading dialog is created once here. request shows it, and both of request's
        // callbacks close it.
        DialogUtils.getInstance().createLoadingDialog(this);
        mAdapter = new LearningAdapter(R.layout.item_learning, mData);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        request();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBanner.setOnBannerListener(position -> {
            // Ignores taps while mBanners is empty, that is, while the placeholder pictures are
            // showing. position indexes the server banners, which refreshBanners loaded as images
            // in the same order.
            if (mBanners.size() != 0) {
                Bundle bundle = new Bundle();
                bundle.putString("banner_url", mBanners.get(position).getAd_herf());
                openActivity(HomeBannerInfoActivity.class, bundle);
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_tv_love:
                    // Sends a like only when the row's flag is "0". After love succeeds the flag
                    // is "1", so later taps on the same row do nothing.
                    if (mData.get(position).getLike().equals("0"))
                        love(position, mData.get(position).getArticle_id());
                    break;
                case R.id.item_tv_share:
                    // These fields are read only after the dialog is used, first by the share
                    // methods and then by articleShare, so they must be set before show().
                    mPosition = position;
                    mShareUrl = mData.get(position).getArticle_herf();
                    articalId = mData.get(position).getArticle_id();
                    mDialog.show();
                    break;
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The detail screen receives the article's URL, id and current like flag as strings
            // under these keys.
            bundle.putString("artical_url", mData.get(position).getArticle_herf());
            bundle.putString("artical_id", mData.get(position).getArticle_id());
            bundle.putString("is_love", mData.get(position).getLike());
            openActivity(HomeLearningInfoActivity.class, bundle);
        });
    }

    /**
     * 获取列表数据
     */
    private void request() {
        // Without a connection, only a toast appears and the current list stays as it is. The
        // loading dialog is never shown in that case.
        if (NetUtils.isConnected(this)) {
            DialogUtils.getInstance().showDialog("加载中...");
            OkGo.<String>post(Url.articleList)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // Any parse failure or missing field ends up in the catch below,
                                // which shows the generic error toast instead of crashing.
                                Leaning leaning = JsonUtil.parse(response.body(), Leaning.class);
                                if (leaning.getCode() == 200) {
                                    // Banners and articles are cleared and refilled from the same
                                    // response, so both always reflect a single load.
                                    mBanners.clear();
                                    mBanners.addAll(leaning.getDatas().getArticle_banner());
                                    refreshBanners(mBanners);
                                    mData.clear();
                                    mData.addAll(leaning.getDatas().getArticle_list());
                                    mAdapter.setNewData(mData);
                                } else if (leaning.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(HomeLearningActivity.this, leaning.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(HomeLearningActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                            // Placed after the try/catch so the dialog closes for every outcome of
                            // a successful response, including a server error code. onError closes
                            // it as well.
                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(HomeLearningActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            DialogUtils.getInstance().closeDialog();
                        }
                    });
        } else {
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 转发+1
     */
    private void articleShare() {
        // Reports a completed share of articalId without showing a loading dialog. On code 200 it
        // posts "share", and eventBus turns that into a full reload from the server.
        if (NetUtils.isConnected(this)) {
            OkGo.<String>post(Url.articleShare)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("article_id", articalId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Result result = JsonUtil.parse(response.body(), Result.class);
                                if (result.getCode() == 200) {
                                    EventBus.getDefault().post("share");
                                } else if (result.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(HomeLearningActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(HomeLearningActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(HomeLearningActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 点赞
     */
    private void love(int position, String id) {
        // Sends a like for id. On success it updates only the row at position instead of
        // reloading: the flag becomes "1" and the count string rises by one, for example from "12"
        // to "13".
        if (NetUtils.isConnected(this)) {
            OkGo.<String>post(Url.articleLike)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("article_id",id)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Result result = JsonUtil.parse(response.body(), Result.class);
                                if (result.getCode() == 200) {
                                    mData.get(position).setLike("1");
                                    // Integer.valueOf throws on a count that is not a number, and
                                    // the catch reports that as the generic error. The flag set on
                                    // the line above stays "1" in that case.
                                    mData.get(position).setLike_num("" + (Integer.valueOf(mData.get(position).getLike_num()) + 1));
                                    // mData is the adapter's own list, so passing it again just
                                    // makes the adapter redraw the changed row.
                                    mAdapter.setNewData(mData);
                                } else if (result.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(HomeLearningActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(HomeLearningActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(HomeLearningActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }

    private void refreshBanners(List<Leaning.DatasBean.ArticleBannerBean> banners){
        // Copies each banner's image URL in order, so image i in the Banner matches
        // mBanners.get(i) in the click handler. Setting a new loader and calling start() replaces
        // the placeholder pictures.
        List<String> list = new ArrayList<>();
        for(int i= 0;i<banners.size();i++){
            list.add(banners.get(i).getAd_img());
        }
        mBanner.setImageLoader(new BannerImageLoader())
                .setImages(list)
                .start();
    }

    @Subscribe
    public void eventBus(String flag) {
        // Both "love" and "share" trigger a full reload through request, and any other flag is
        // ignored.
        if (flag.equals("love")) {
            request();
        }
        if (flag.equals("share")) {
            request();
        }
    }
    /**
     * The view binding attaches this no-argument form to back_img.
     */
    @OnClick(R.id.back_img)
    public void onViewClicked() {
        closeSelf();
    }

    @Override
    public void wechat() {
        // Shares mShareUrl as a web page, with a fixed title and description, to the WEIXIN
        // platform. friends() differs only in using WEIXIN_CIRCLE.
        UMWeb web = new UMWeb(mShareUrl);
        web.setTitle("欢迎使用卡拉联盟");
        web.setDescription("欢迎使用【卡拉联盟】助您走向人生巅峰!");
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    @Override
    public void friends() {
        UMWeb web = new UMWeb(mShareUrl);
        web.setTitle("欢迎使用卡拉联盟");
        web.setDescription("欢迎使用【卡拉联盟】助您走向人生巅峰!");
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Used by both wechat() and friends(). Only onResult calls articleShare, so cancelled or
     * failed shares are never reported to the server.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(HomeLearningActivity.this, "成功了", Toast.LENGTH_LONG).show();
            articleShare();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(HomeLearningActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(HomeLearningActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share library so it can finish a share that went through
        // another app and reach umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops any more String events from reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
