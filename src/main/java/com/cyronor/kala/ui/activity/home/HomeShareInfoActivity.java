/*
 * Shows a promotion web page whose URL is built from the stored invite code and an ad id passed in
 * the intent, and lets the user share that same URL to WeChat chats or WeChat Moments. initData
 * builds mShareUrl, sizes the title bar, configures the WebView and loads the page. The right
 * image opens a ShareDialog that is given this activity as its IShareCallBack, whose wechat and
 * friends methods start the share. Share outcomes come back through umShareListener as toasts.
 * MyWebChromeClient swaps the WebView for a page-supplied full-screen view in landscape and
 * restores it afterwards.
 */
package com.cyronor.kala.ui.activity.home;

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

import com.cyronor.kala.R;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.ui.iinterface.IShareCallBack;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.SPUtils;
import com.cyronor.kala.utils.ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class HomeShareInfoActivity extends BaseActivity implements IShareCallBack {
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
    @BindView(R.id.img_scan)
    ImageView mImgScan;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.root)
    LinearLayout mRoot;
    private ShareDialog mDialog;
    private WebSettings settings;
    private String mShareUrl;
    private MyWebChromeClient client;
    /**
     * One listener shared by both share actions; it only reports the outcome as a toast, and
     * onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(HomeShareInfoActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // A Throwable with no message appends the text "null" to the toast.
            Toast.makeText(HomeShareInfoActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(HomeShareInfoActivity.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_share_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTitleCenter.setText("专属推广码");
        getIntent().getStringExtra("img_url");
        String img_id = getIntent().getStringExtra("img_id");
        ViewGroup.LayoutParams layoutParams = mTabRl.getLayoutParams();
        // Bar height is the status bar height plus a fixed 144, so a status bar of 72 gives 216.
        layoutParams.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(layoutParams);
        // The dialog receives this activity both as its context and as the callback for the share
        // choices.
        mDialog = new ShareDialog(this, this);
        // getStringExtra returns null when "img_id" is absent, and string concatenation then puts
        // the literal text "null" into ad_id.
        mShareUrl = Url.extendEwm + "?user_invite_code=" + SPUtils.getInstance().getString("user_invite_code")
                + "&ad_id=" + img_id;

        settings = mWebView.getSettings();
        // 启用javascript
        settings.setJavaScriptEnabled(true);
        // 加载网络图片
        settings.setBlockNetworkImage(false);
        // 打开js弹出框
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //允许webview支持Plugin
        settings.setPluginState(WebSettings.PluginState.ON);

        //允许webview对文件的操作
        settings.setAllowFileAccess(true);

        //考虑到屏幕大小不同问题，使网页内容将会根据屏幕尺寸所缩放
        settings.setLoadWithOverviewMode(true);//会根据分辨率缩放到合适显示
        settings.setUseWideViewPort(true);
        //设置缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //使用此方法可以控制每一种资源的缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Kept in a field so its custom-view state lasts for the life of the page.
        client = new MyWebChromeClient();
        mWebView.setWebChromeClient(client);

        // Every link is loaded inside this same WebView, and returning true tells the WebView the
        // navigation has been handled here.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // The page shown is exactly the URL that wechat and friends later share.
        mWebView.loadUrl(mShareUrl);

    }

    @OnClick({R.id.back_img, R.id.right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.right_img:
                mDialog.show();
                break;
        }
    }

    @Override
    public void wechat() {
        // The share content is a web link to mShareUrl, with a fixed title and description.
        UMWeb web = new UMWeb(mShareUrl);
        web.setTitle("专属推广码");
        web.setDescription("专属推广码");
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    @Override
    public void friends() {
        UMWeb web = new UMWeb(mShareUrl);
        web.setTitle("专属推广码");
        web.setDescription("专属推广码");
        // Same as wechat except the target is WeChat Moments rather than a chat.
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to UMShareAPI so the share flows started in wechat and
        // friends can finish and reach umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * mCustomView and mCustomViewCallback are set together while a full-screen view is shown and
     * are cleared together when it is hidden.
     */
    private class MyWebChromeClient extends WebChromeClient {
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);

            // Only one custom view is shown at a time; a second request is refused by telling its
            // callback that the view is already hidden.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            mRoot.addView(mCustomView);
            mCustomViewCallback = callback;
            // The WebView is hidden and the screen forced to landscape while the custom view fills
            // mRoot.
            mWebView.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            // The WebView is made visible again even when no custom view was showing.
            mWebView.setVisibility(View.VISIBLE);
            if (mCustomView == null) {
                return;
            }

            mCustomView.setVisibility(View.GONE);
            mRoot.removeView(mCustomView);
            // The page is told that full screen has ended before the reference is dropped, so a
            // later show request is accepted again.
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 屏幕方向 正常显示
            super.onHideCustomView();
        }
    }

}
