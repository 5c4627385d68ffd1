/*
 * Shows one web page inside the screen. onCreate sets the layout, and initData titles the header,
 * applies setTabBar to it and loads Url.act1 into the WebView. The back arrow closes the screen
 * through closeSelf.
 */
package com.cyronor.kala.ui.activity.home;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyronor.kala.R;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.constants.Url;

/**
 * 热门活动：显示活动页（Url.act1）
 */
public class HomeHotActiveActivity extends BaseActivity {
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
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_hot_active);
    }

    @Override
    protected void initData() {
        mTitleCenter.setText("热门活动");
        setTabBar(mTabRl);

        // JavaScript is switched on so scripts on the loaded page can run; with it off the page
        // would render without them.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient makes links followed on the page load inside this WebView
        // rather than being handed to an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(Url.act1);
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        closeSelf();
    }
}
