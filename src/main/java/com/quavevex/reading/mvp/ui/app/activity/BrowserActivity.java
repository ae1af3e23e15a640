/*
 * Opens the URL passed in the intent under EXTRA_URL in a BrowserWebView. Each title that the web
 * view reports through its load callback replaces the toolbar title.
 */
package com.quavevex.reading.mvp.ui.app.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;

import com.quavevex.reading.R;
import com.quavevex.reading.mvp.ui.app.view.BrowserWebView;

/**
 * Shows the page at the given URL in a web view; the toolbar takes the page's title.
 */
public class BrowserActivity extends BaseActivity {
    public static final String EXTRA_URL = "url";

    public BrowserWebView webView;

    /**
     * The URL travels as a string extra and is read back in initData.
     */
    public static void start(Context context, String url) {
        Intent starter = new Intent(context, BrowserActivity.class);
        starter.putExtra(EXTRA_URL, url);
        context.startActivity(starter);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_browser;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupToolbarDefault(R.id.toolbar);
        toolbar.applyDarkTheme();
        webView = findViewById(R.id.web_view);
        webView.setWebViewLoadCallback(title -> toolbar.setToolbarTitle(title));
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the activity's own teardown runs.
        webView.destroy();
        super.onDestroy();
    }
}
