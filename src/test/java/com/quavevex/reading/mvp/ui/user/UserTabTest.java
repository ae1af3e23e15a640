package com.quavevex.reading.mvp.ui.user;

import android.app.Activity;
import android.view.View;

import com.quavevex.reading.AppTest;
import com.quavevex.reading.mvp.ui.main.activity.MainActivity;
import com.quavevex.reading.mvp.ui.main.fragment.MainFragment;

/** Base of the tests of the screens that the user tab of the main screen opens. */
public abstract class UserTabTest extends AppTest {

    /** Launches the app, goes to the user tab and taps the view with the id; returns the screen it opens. */
    protected static <T extends Activity> T openFromUserTab(int id) {
        MainActivity main = next(launch());
        MainFragment home = main.findFragment(MainFragment.class);
        home.navigationController.setSelect(MainFragment.TAB_USER);
        waitUntil("the user tab", () -> home.fragments[MainFragment.TAB_USER].getView() != null
                && home.fragments[MainFragment.TAB_USER].getView().isShown());
        View item = home.fragments[MainFragment.TAB_USER].getView().findViewById(id);
        item.performClick();
        return next(main);
    }
}
