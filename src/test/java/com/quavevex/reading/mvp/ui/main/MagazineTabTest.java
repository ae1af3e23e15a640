/*
 * Checks the Magazine tab of the main screen. magazineTab selects tab 1 in the bottom navigation,
 * waits for the 5-item grid and for the refresh spinner to stop, and returns the fragment. With a
 * logged-in user both strips above the grid fill, and taps on the grid, the strip rows and the two
 * more buttons each start the expected screen; with login skipped only the updated strip fills and
 * the followed strip is hidden.
 */
package com.quavevex.reading.mvp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavevex.reading.AppTest;
import com.quavevex.reading.app.util.PreferenceHelper;
import com.quavevex.reading.mvp.ui.magazine.activity.MagazineActivity;
import com.quavevex.reading.mvp.ui.magazine.activity.UpdateListActivity;
import com.quavevex.reading.mvp.ui.main.activity.MainActivity;
import com.quavevex.reading.mvp.ui.main.fragment.MagazineFragment;
import com.quavevex.reading.mvp.ui.main.fragment.MainFragment;
import com.quavevex.reading.mvp.ui.user.activity.SubscribedMagazineActivity;

import org.junit.Test;

/** The Magazine tab of the main screen. */
public class MagazineTabTest extends AppTest {

    private static MagazineFragment magazineTab(MainActivity main) {
        MainFragment mainFragment = main.findFragment(MainFragment.class);
        // Index 1 selects the magazine tab.
        mainFragment.navigationController.setSelect(1);
        MagazineFragment tab = mainFragment.findChildFragment(MagazineFragment.class);
        // The tab fragment counts as visible only once it is selected.
        assertTrue(tab.isVisible());
        assertNotNull("presenter injected by the tab's component", tab.presenter);
        waitUntil("the grid", () -> tab.adapter.getData().size() == 5);
        waitUntil("the spinner to stop", () -> !tab.swipeRefreshLayout.isRefreshing());
        return tab;
    }

    private static void tap(RecyclerView list, int position) {
        // Unlike scrolling first, this only waits for the holder, so the position must already be
        // within the laid-out part of the list.
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void loggedInTabShowsGridAndBothStripsAndOpensScreens() {
        loginByPhone("13800000001");
        MainActivity main = (MainActivity) next(launch());
        MagazineFragment tab = magazineTab(main);
        // The logged-in user gets two updated issues and one followed issue.
        waitUntil("the updated strip", () -> tab.layoutMagazineUpdated.adapter.getData().size() == 2);
        waitUntil("the followed strip", () -> tab.layoutMagazineUser.adapter.getData().size() == 1);
        assertTrue(tab.layoutMagazineUpdated.isShown());
        assertTrue(tab.layoutMagazineUser.isShown());

        // Grid position 2 is issue r2 of publisher s1.
        tap(tab.recyclerView, 2);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MagazineActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("r2", opened.getStringExtra("resourceId"));
        assertEquals("s1", opened.getStringExtra("publisherId"));

        // The updated strip's second row is r4.
        tap(tab.layoutMagazineUpdated.recyclerView, 1);
        assertEquals("r4", shadowOf(main).getNextStartedActivity().getStringExtra("resourceId"));

        tab.layoutMagazineUpdated.moreButton.performClick();
        assertEquals(UpdateListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tab.layoutMagazineUser.moreButton.performClick();
        assertEquals(SubscribedMagazineActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutTabHidesTheFollowedStrip() {
        PreferenceHelper.enableSkipLogin();
        MainActivity main = (MainActivity) next(launch());
        MagazineFragment tab = magazineTab(main);
        waitUntil("the updated strip", () -> tab.layoutMagazineUpdated.adapter.getData().size() == 2);
        // The followed strip is both gone and empty for a logged-out user.
        assertEquals(View.GONE, tab.layoutMagazineUser.getVisibility());
        assertTrue(tab.layoutMagazineUser.adapter.getData().isEmpty());
    }
}
