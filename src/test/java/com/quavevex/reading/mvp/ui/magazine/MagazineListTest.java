/*
 * Checks the two lists built from the followed publishers' latest issues: the subscribed grid,
 * which opens an issue when tapped, and the new-issue list, whose paging and refresh are called
 * directly. publishers reaches the follow endpoints through the app's Retrofit service, so a test
 * can change what the server returns between loads and restore it in a finally block.
 */
package com.quavevex.reading.mvp.ui.magazine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import app.api.endpoint.PublisherApi;

import com.jess.arms.utils.ArmsUtils;
import com.quavevex.reading.AppTest;
import com.quavevex.reading.mvp.model.entity.resource.SimpleResource;
import com.quavevex.reading.mvp.ui.magazine.activity.MagazineActivity;
import com.quavevex.reading.mvp.ui.magazine.activity.UpdateListActivity;
import com.quavevex.reading.mvp.ui.user.activity.SubscribedMagazineActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The new-issue and subscribed lists, both the followed magazines' latest issues. */
public class MagazineListTest extends AppTest {

    /**
     * Gets the publisher API from the app component's repository manager.
     */
    private static PublisherApi publishers() {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .obtainRetrofitService(PublisherApi.class);
    }

    @Test
    public void subscribedListShowsFollowedIssuesInTwoColumnsAndOpensOne() {
        loginByPhone("13800000001");
        SubscribedMagazineActivity list = start(new Intent(RuntimeEnvironment.getApplication(), SubscribedMagazineActivity.class));
        assertNotNull("presenter injected by the list component", list.presenter);
        assertTrue(shows(list, "我的订阅"));
        // The cast fails unless the list uses a GridLayoutManager, and the grid must have two
        // spans.
        assertEquals(2, ((GridLayoutManager) list.recyclerView.getLayoutManager()).getSpanCount());
        // This user follows one publisher, so the list settles at exactly one issue, r1.
        waitUntil("the followed magazine", () -> list.adapter.getData().size() == 1);
        waitUntil("the spinner to stop", () -> !list.swipeRefreshLayout.isRefreshing());
        assertEquals("r1", ((SimpleResource) list.adapter.getData().get(0)).getResourceId());

        waitUntil("the row on screen", () -> list.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // Tapping the cell opens the issue with the ids taken from its row.
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(MagazineActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("r1", opened.getStringExtra("resourceId"));
        assertEquals("s1", opened.getStringExtra("publisherId"));
    }

    @Test
    public void loadMoreAsksFromTheLoadedCountAndRefreshStartsOver() {
        loginByPhone("13800000001");
        UpdateListActivity list = start(new Intent(RuntimeEnvironment.getApplication(), UpdateListActivity.class));
        assertTrue(shows(list, "新刊速递"));
        waitUntil("the first page", () -> list.adapter.getData().size() == 1);
        // A total of 1 means the first page already holds everything.
        assertEquals(1, list.presenter.totalCount);

        // the end was reached: a further page (start=1) brings nothing, so nothing repeats
        list.onLoadMoreRequested();
        // With nothing to poll for, this gives the further request a fixed 1.5 s and then checks
        // that no row was appended.
        long end = System.currentTimeMillis() + 1500;
        waitUntil("the further page", () -> System.currentTimeMillis() > end);
        assertEquals(1, list.adapter.getData().size());

        // Following s2 on the server adds its issue r4; the finally block unfollows so other tests
        // see the one-issue state.
        publishers().followStore("s2", 1).blockingFirst();
        try {
            list.onRefresh();
            waitUntil("the list reloaded from the start", () -> list.adapter.getData().size() == 2);
            // After the refresh, r4 is first and loadedCount is 2, the start a further page would
            // ask from, just as it asked from 1 before.
            assertEquals("r4", ((SimpleResource) list.adapter.getData().get(0)).getResourceId());
            assertEquals(2, list.presenter.loadedCount);
            waitUntil("the spinner to stop", () -> !list.swipeRefreshLayout.isRefreshing());
        } finally {
            publishers().unfollowStore("s2").blockingFirst();
        }
    }
}
