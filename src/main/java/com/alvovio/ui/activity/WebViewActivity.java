/*
 * Loads the URL from getUrl into a WebView with JavaScript on, and titles the toolbar from the
 * title extra. Callers go through startTab because the extra keys are private. Subclasses change
 * only where the URL comes from, by overriding getUrl.
 */
package com.alvovio.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvovio.R;
import com.alvovio.util.ToolbarUtils;

/**
 * Shows a web page inside the app, under a toolbar with the page's title.
 */
public class WebViewActivity extends BaseActivity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    public static void startTab(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        // Started with a plain startActivity, without BaseActivity's scene transition.
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ToolbarUtils.setupToolbar(this, (Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(getIntent().getStringExtra(EXTRA_TITLE));

        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());
    }

    /**
     * Called once from onCreate; YoutubePlayerActivity overrides it to read a different extra.
     */
    protected String getUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }
}
