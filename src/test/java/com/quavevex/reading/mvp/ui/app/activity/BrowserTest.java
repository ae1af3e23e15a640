/*
 * Opens BrowserActivity and AboutUsActivity through their own start methods and checks what each
 * shows.
 */
package com.quavevex.reading.mvp.ui.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.quavevex.reading.AppTest;
import com.quavevex.reading.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BrowserTest extends AppTest {

    @Test
    public void browserLoadsTheGivenUrlAndTakesThePageTitle() {
        Application app = RuntimeEnvironment.getApplication();
        String url = api.baseUrl() + "app/article/a01";
        BrowserActivity.start(app, url);
        // start() runs the intent that BrowserActivity.start handed to the application.
        BrowserActivity browser = start(shadowOf(app).getNextStartedActivity());
        assertEquals(url, shadowOf(browser.webView).getLastLoadedUrl());
        assertTrue(browser.webView.getSettings().getJavaScriptEnabled());

        // Calls the page's title callback by hand; the test expects the title to appear as text in
        // the activity's window.
        shadowOf(browser.webView).getWebChromeClient().onReceivedTitle(browser.webView, "页面标题");
        assertTrue(shows(browser, "页面标题"));
    }

    @Test
    public void aboutPageShowsTheAppVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AboutUsActivity.start(app);
        AboutUsActivity about = start(shadowOf(app).getNextStartedActivity());
        assertTrue(shows(about, "关于我们"));
        // The version line is expected as "版本 " plus the versionCode, for example "版本 1" for code
        // 1.
        int version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        assertEquals("版本 " + version, ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }
}
