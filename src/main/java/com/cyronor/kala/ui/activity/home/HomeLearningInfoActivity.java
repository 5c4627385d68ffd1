/*
 * Shows one article in an embedded WebView and lets the user like it or share its link. initData
 * reads the article URL, like flag and id from the launching Intent, presets the like views,
 * creates the share dialog and calls config, which sets up the WebView and loads the URL. Taps on
 * the love row post a like request, and a share from the dialog leads, on success, to a second
 * request that records the share. Both requests are tagged with this activity so onDestroy can
 * cancel them. A nested chrome client swaps the WebView for full-screen video content and switches
 * the screen orientation.
 */
package com.cyronor.kala.ui.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.model.Result;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.ui.iinterface.IShareCallBack;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;
import com.cyronor.kala.utils.ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

public class HomeLearningInfoActivity extends BaseActivity implements IShareCallBack {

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
    @BindView(R.id.root)
    LinearLayout mRoot;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.tv_love)
    TextView mTvLove;
    @BindView(R.id.img_love)
    ImageView mImgLove;
    @BindView(R.id.ll_love)
    LinearLayout mLlLove;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.img_share)
    ImageView mImgShare;
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;

    private String url;
    private WebSettings settings;
    private String like;
    private String articalId;
    private ShareDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_learning_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTitleCenter.setText("详情");

        ViewGroup.LayoutParams layoutParams = mTabRl.getLayoutParams();
        // The title bar height becomes the status-bar height plus a fixed 144 pixels, so the bar
        // grows by each device's status-bar inset.
        layoutParams.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(layoutParams);

        // The launching Intent must carry artical_url, is_love and artical_id; calling equals on a
        // missing is_love extra would throw a NullPointerException.
        url = getIntent().getStringExtra("artical_url");
        like = getIntent().getStringExtra("is_love");
        articalId = getIntent().getStringExtra("artical_id");
        // Only the exact string "1" marks the like text and icon as selected; any other value
        // leaves them unselected.
        mTvLove.setSelected(like.equals("1"));
        mImgLove.setSelected(like.equals("1"));
        // The dialog gets this activity as its IShareCallBack, so a choice made in it comes back
        // here as wechat() or friends().
        mDialog = new ShareDialog(this, this);
        // config must run after url is read, because it ends by loading that URL.
        config();
    }

    private MyWebChromeClient client;

    @SuppressLint("SetJavaScriptEnabled")
    public void config() {


        settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);                        //支持js
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 页面支持https 以及 http
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_ALWAYS_ALLOW lets an https page load http resources; the setter only
            // exists from Lollipop on, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        settings.setPluginState(WebSettings.PluginState.ON);        //支持插件
        settings.setAllowFileAccess(false);                         //禁止访问文件
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);                          // 自适应屏幕
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);                      //取消缓存
        // The later call wins, so the effective cache mode is LOAD_DEFAULT.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // The client is kept in a field so the same instance holds the full-screen state across
        // its show and hide callbacks.
        client = new MyWebChromeClient();

        mWebView.setWebChromeClient(client);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading every link in this same WebView and returning true keeps navigation
                // inside the activity instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.loadUrl(url);


    }

    /**
     * Handles HTML5 full-screen content: the page's custom view replaces the WebView inside mRoot
     * in landscape, and hiding it restores the WebView in portrait.
     */
    private class MyWebChromeClient extends WebChromeClient {

        /**
         * Non-null exactly while a full-screen view is attached; both callbacks use it to decide
         * whether there is anything to show or undo.
         */
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);

            // A second show request while one view is already attached is declined by telling its
            // callback at once that it is hidden.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }

            mCustomView = view;
            // The view is added to mRoot, the layout that holds the WebView, so it takes the
            // WebView's place once the WebView is set to GONE.
            mRoot.addView(mCustomView);
            mCustomViewCallback = callback;
            // 令WebView不可见
            mWebView.setVisibility(View.GONE);
            // 设置屏幕为横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {

            // The WebView is made visible before the null check, so it comes back even when no
            // custom view was tracked.
            mWebView.setVisibility(View.VISIBLE);
            if (mCustomView == null) {
                return;
            }
            mCustomView.setVisibility(View.GONE);

            // 退出全屏
            mRoot.removeView(mCustomView);
            // This tells the WebView that full screen has ended; clearing the field afterwards
            // lets the next onShowCustomView go through.
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
            // 设置返回屏幕为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            super.onHideCustomView();
        }
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        closeSelf();
    }

    /**
     * back_img is bound to both handlers; the generated listener calls the no-argument one first,
     * then this switch.
     */
    @OnClick({R.id.back_img, R.id.ll_love, R.id.ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.ll_love:
                love();
                break;
            case R.id.ll_share:
                mDialog.show();
                break;
        }
    }

    /**
     * @Note 点赞
     */
    private void love() {
        // A like is sent only when the device is online and like is "0". When online with any
        // other value nothing happens, and when offline the network-error toast is shown.
        if (NetUtils.isConnected(this) && like.equals("0")) {
            // tag(this) groups the request with the activity, so onDestroy can cancel it by that
            // tag.
            OkGo.<String>post(Url.articleLike)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("article_id", articalId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Result result = JsonUtil.parse(response.body(), Result.class);
                                // On code 200 both love views are selected and the string "love"
                                // is posted on the default EventBus for any subscriber elsewhere
                                // in the app.
                                if (result.getCode() == 200) {
                                    mTvLove.setSelected(true);
                                    mImgLove.setSelected(true);
                                    EventBus.getDefault().post("love");
                                } else if (result.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(HomeLearningInfoActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(HomeLearningInfoActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(HomeLearningInfoActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else if (!NetUtils.isConnected(this)) {
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One listener serves both wechat() and friends(); only a successful share reaches
     * articleShare, while errors and cancels just show a toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(HomeLearningInfoActivity.this, "成功了", Toast.LENGTH_LONG).show();
            articleShare();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(HomeLearningInfoActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(HomeLearningInfoActivity.this, "取消了", Toast.LENGTH_LONG).show();

        }
    };

    /**
     * Reports a completed share to the server with the stored token and article id. Code 200 posts
     * "share" on EventBus; re-login and error handling match love().
     */
    private void articleShare() {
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
                                    Toast.makeText(HomeLearningInfoActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(HomeLearningInfoActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(HomeLearningInfoActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @Note 分享给微信好友
     */
    @Override
    public void wechat() {
        // The shared link is the same URL the WebView loaded, with a fixed title and description.
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle("欢迎使用星河商圈");
        umWeb.setDescription("欢迎使用【星河商圈】助您走向人生巅峰!");
        new ShareAction(HomeLearningInfoActivity.this)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(umWeb)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * @Note 分享给朋友圈
     */
    @Override
    public void friends() {
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle("欢迎使用星河商圈");
        umWeb.setDescription("欢迎使用【星河商圈】助您走向人生巅峰!");
        new ShareAction(HomeLearningInfoActivity.this)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(umWeb)
                .setCallback(umShareListener)
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded so the share SDK receives the outcome of the external screen it
        // opened for sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this activity, so no success or error callback
        // later touches this destroyed activity's views.
        OkGo.getInstance().cancelTag(this);
    }
}
