/*
 * Opens a web page inside the app. The "url" and "title" extras are read first and the title is
 * applied to the toolbar. The WebView is then set up with JavaScript and both clients, and only
 * after that is the page loaded. The page's own title fills the toolbar whenever no title was
 * passed.
 */
package com.cyreto.compass.xiaoyuan.ui.common;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

/**
 * In-app browser for the extra "url"; the title is the extra "title", or the page's own title
 * when that is blank.
 */
public class WebViewAct extends BaseAppActivity {

    @Bind(R.id.webView)
    WebView webView;

    private String url;
    private String title;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_web_view, 1};
    }

    @Override
    protected void initializeVariate() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initializeNavigation() {
        setTitleName(title);
    }

    @Override
    protected void initializeView() {
        // JavaScript is enabled for every page loaded in this view, including pages reached by
        // following links.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // This runs for every title the page reports, so with no extra title the toolbar
                // follows each page the user navigates to.
                if (ZStringUtil.isBlank(title)) {
                    setTitleName(pageTitle);
                }
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        // A blank or missing url loads nothing and leaves the view empty.
        if (!ZStringUtil.isBlank(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed while the field is still set, before the base class teardown
        // runs.
        webView.destroy();
        super.onDestroy();
    }
}
