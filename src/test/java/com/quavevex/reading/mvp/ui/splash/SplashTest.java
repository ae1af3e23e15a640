/*
 * Robolectric tests of the splash screen: where it leads next, what happens when it is closed
 * early, the skip button and the advertisement it caches. Each test starts SplashActivity, either
 * through the shared launch helper or a Robolectric controller, then checks the class or extras of
 * the next started activity. The ad tests depend on the order of launches. The first launch saves
 * the ad's record and image through PreferenceHelper, and only a later launch shows that saved ad
 * and lets it be tapped.
 */
package com.quavevex.reading.mvp.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.quavevex.reading.AppTest;
import com.quavevex.reading.R;
import com.quavevex.reading.app.util.PreferenceHelper;
import com.quavevex.reading.mvp.model.entity.common.Advertisement;
import com.quavevex.reading.mvp.ui.login.activity.LoginActivity;
import com.quavevex.reading.mvp.ui.main.activity.MainActivity;
import com.quavevex.reading.mvp.ui.splash.activity.SplashActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SplashTest extends AppTest {

    @Test
    public void launcherShowsSplashThenLoginAndKeepsTheAd() {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        // The presenter field must be filled by injection during setup, so a null here means the
        // splash component never built the activity's dependencies.
        assertNotNull("presenter injected by the splash component", ((SplashActivity) splash).presenter);
        // back is ignored on the splash
        assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        Activity next = next(splash);
        assertTrue("nobody logged in: login is next", next instanceof LoginActivity);

        // The ad is saved asynchronously after the splash has already moved on, so the test polls
        // PreferenceHelper rather than reading it once.
        waitUntil("the ad image saved for the next launch", () -> PreferenceHelper.getSplashAd() != null);
        Advertisement ad = PreferenceHelper.getSplashAd();
        // The saved cover must be a real file inside the app's cache directory, so a later launch
        // can show it from disk.
        assertTrue(new File(ad.getCoverPath()).isFile());
        assertTrue(ad.getCoverPath().startsWith(splash.getCacheDir().getPath()));
    }

    @Test
    public void splashClosedBeforeTheCountdownEndsOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The activity is torn down right after setup, before any countdown can finish. Running
        // the main looper's queued work afterwards must then start no activity.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void loggedInUserGoesToMain() {
        loginByPhone("13800000001");
        Activity next = next(launch());
        assertTrue(next instanceof MainActivity);
    }

    @Test
    public void skipLoginGoesToMainAndSkipButtonDoesNotWait() {
        PreferenceHelper.enableSkipLogin();
        // The main looper is not idled between setup and the click, so any start seen here comes
        // from the skip button itself and not from an elapsed countdown.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.btn_splash_skip).performClick();
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void tappingTheAdCachedAtTheLastLaunchOpensMainWithItsUrl() {
        // This first launch only caches an ad. The second launch below then shows it in
        // iv_splash_ads.
        next(launch());
        waitUntil("the ad image saved for the next launch", () -> PreferenceHelper.getSplashAd() != null);

        SplashActivity splash = (SplashActivity) launch();
        splash.findViewById(R.id.iv_splash_ads).performClick();
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The appUrl extra is the ad's target, built by appending app/article/a01 to the server's
        // base URL.
        assertEquals(api.baseUrl() + "app/article/a01", started.getStringExtra("appUrl"));
    }
}
