/*
 * Checks the main screen's bottom bar and back handling: tapping each bar item makes exactly one
 * of the three tab fragments visible, and a second back press soon after the first finishes the
 * activity, while a first press, or one that comes too late, only shows the exit hint.
 */
package com.quavevex.reading.mvp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.quavevex.reading.AppTest;
import com.quavevex.reading.app.util.PreferenceHelper;
import com.quavevex.reading.mvp.ui.main.activity.MainActivity;
import com.quavevex.reading.mvp.ui.main.fragment.HomepageFragment;
import com.quavevex.reading.mvp.ui.main.fragment.MagazineFragment;
import com.quavevex.reading.mvp.ui.main.fragment.MainFragment;
import com.quavevex.reading.mvp.ui.main.fragment.UserFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainTest extends AppTest {

    @Test
    public void bottomBarSwitchesTabsAndBackTwiceExits() {
        PreferenceHelper.enableSkipLogin();
        MainActivity main = next(launch());
        MainFragment tabs = main.findFragment(MainFragment.class);
        HomepageFragment home = tabs.findChildFragment(HomepageFragment.class);
        MagazineFragment magazine = tabs.findChildFragment(MagazineFragment.class);
        UserFragment user = tabs.findChildFragment(UserFragment.class);
        assertTrue(home.isVisible());
        // At launch only the home tab is visible.
        assertFalse(magazine.isVisible() || user.isVisible());

        // The bar's first child holds the tab items, ordered home, magazine and user.
        ViewGroup bar = (ViewGroup) tabs.bottomBar.getChildAt(0);
        bar.getChildAt(1).performClick();
        waitUntil("the magazine tab", magazine::isVisible);
        assertFalse(home.isVisible());
        bar.getChildAt(2).performClick();
        waitUntil("the user tab", user::isVisible);
        assertFalse(magazine.isVisible());
        bar.getChildAt(0).performClick();
        waitUntil("the home tab", home::isVisible);
        assertFalse(user.isVisible());

        // The first press only shows the hint and keeps the activity open.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Moving the recorded time back replaces a real wait of 2.5 s.
        main.lastBackPressTime -= 2500; // the second press comes 2.5 s later: a hint again
        // Clears the earlier toast so the check below proves this press showed a new one.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // This press follows the previous one at once, so it finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
