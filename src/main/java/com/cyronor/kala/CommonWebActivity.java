/*
 * A screen that shows one web page whose title and address come from the intent extras "web_title"
 * and "web_url". The layout is set in onCreate, initData fills the bound views and starts the
 * load, and the back arrow closes the screen.
 */
package com.cyronor.kala;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyronor.kala.base.BaseActivity;

/**
 * 通用网页：标题取 web_title，内容加载 web_url
 */
public class CommonWebActivity extends BaseActivity {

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
        // initData reads views from this layout, so it has to be set before they are used.
        setContentView(R.layout.activity_common_web);
    }

    @Override
    protected void initData() {
        // A missing extra gives null here, and the title is then left without text.
        mTitleCenter.setText(getIntent().getStringExtra("web_title"));
        setTabBar(mTabRl);

        // Scripts are on, so pages that need JavaScript render and run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page rather than in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("web_url");
        // With no "web_url" extra nothing is loaded and the web view stays blank.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        closeSelf();
    }
}
