/*
 * Exercises the home tab's article list. openHome launches the app with login skipped and returns
 * the tab once the first page is in; row scrolls to a position and waits until it has a bound
 * view, and loadMore and pull trigger the next page and a refresh. The tests check each row's
 * layout against its template type, that paging stops at the server's total, that refresh skips
 * the HTTP cache, and what happens when the host is unreachable. Pointing RetrofitUrlManager's
 * global domain at an unreachable local port stands for being offline, and the two tests that do
 * this reset it to api.baseUrl() in a finally block.
 */
package com.quavevex.reading.mvp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.helper.ClipboardUtils;

import com.quavevex.reading.AppTest;
import com.quavevex.reading.R;
import com.quavevex.reading.app.util.PreferenceHelper;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.quavevex.reading.mvp.ui.main.activity.MainActivity;
import com.quavevex.reading.mvp.ui.main.fragment.HomepageFragment;
import com.quavevex.reading.mvp.ui.main.fragment.MainFragment;
import com.quavevex.reading.mvp.ui.reader.activity.ReaderActivity;
import com.quavevex.reading.mvp.ui.search.activity.SearchActivity;
import com.zchu.rxcache.RxCache;

import java.util.Calendar;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeTest extends AppTest {

    /** The home tab of the main screen, reached from the app's start with login skipped. */
    public static HomepageFragment openHome() {
        // With login skipped, no user is signed in when the main screen opens.
        PreferenceHelper.enableSkipLogin();
        return home(next(launch()));
    }

    private static HomepageFragment home(MainActivity main) {
        // The home tab is a child of MainFragment, not of the activity.
        HomepageFragment home = main.findFragment(MainFragment.class).findChildFragment(HomepageFragment.class);
        waitUntil("the first page", () -> home.adapter.getData().size() > 0);
        return home;
    }

    public static View row(RecyclerView list, int position) {
        // scrollToPosition alone does not bind the row; waiting for a view holder at that position
        // ensures the view has been laid out before it is used.
        list.scrollToPosition(position);
        waitUntil("row " + position + " laid out", () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static SupportResourceItem item(HomepageFragment home, int position) {
        return (SupportResourceItem) home.adapter.getItem(position);
    }

    /** Scrolls to the load-more footer and waits for the next page. */
    private static void loadMore(HomepageFragment home, int expected) {
        // The last adapter item is the load-more footer, so count minus one scrolls onto it: with
        // 12 rows the footer sits at 12, and reaching it asks for the next page.
        row(home.recyclerView, home.adapter.getItemCount() - 1);
        waitUntil(expected + " rows", () -> home.adapter.getData().size() == expected);
    }

    /** What a pull on the list does: the refresh layout calls its listener. */
    private static void pull(HomepageFragment home) throws ReflectiveOperationException {
        // SwipeRefreshLayout has no public call that fires its listener, so the private field is
        // read and invoked directly, which is what a pull ends up doing.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.swipeRefreshLayout)).onRefresh();
    }

    private static RxCache cache() {
        // The app's HTTP cache, where the first page is kept under "getHomepageArticle".
        return ClipboardUtils.getAppComponent(RuntimeEnvironment.getApplication()).getHttpCache();
    }

    @Test
    public void homeShowsFirstPageByTemplateAndOpensReaderAndSearch() {
        HomepageFragment home = openHome();
        assertNotNull("presenter injected by the home component", home.presenter);
        // The first page holds 12 articles.
        assertEquals(12, home.adapter.getData().size());
        Calendar now = Calendar.getInstance();
        // Calendar months count from 0, hence the +1; the intro must read as today's month and day
        // followed by a weekday.
        assertTrue(home.tvIntro.getText().toString()
                .matches((now.get(Calendar.MONTH) + 1) + "月" + now.get(Calendar.DAY_OF_MONTH) + "日 星期[一二三四五六日]"));
        assertNotNull("first page kept in the cache", cache().load("getHomepageArticle").blockingFirst(null));

        // Each of the 12 rows must use its template type as view type and show its title; only
        // type 34 has no cover, and only type 32 is a half-width cell.
        for (int i = 0; i < 12; i++) {
            int type = item(home, i).getTemplateType();
            assertEquals(type, home.adapter.getItemViewType(i));
            View view = row(home.recyclerView, i);
            assertEquals(item(home, i).getTitle(), ((TextView) view.findViewById(R.id.tv_article_title)).getText());
            // 34 is the text-only row, 32 the half-width grid cell
            assertEquals(type != 34, view.findViewById(R.id.iv_article_cover) != null);
            // The +1 allows for integer halving: on a 1080-wide list a 540-wide cell passes, since
            // 540 < 541.
            assertEquals(type == 32, view.getWidth() < home.recyclerView.getWidth() / 2 + 1);
        }

        row(home.recyclerView, 0).performClick();
        Intent reader = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(item(home, 0).getArticleId(), reader.getStringExtra("articleId"));
        assertEquals(item(home, 0).getStore().getStoreId(), reader.getStringExtra("publisherId"));

        home.getView().findViewById(R.id.v_toolbar_search).performClick();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadMoreStopsAtTotalAndRefreshStartsOverWithoutTheCache() throws Exception {
        HomepageFragment home = openHome();
        // Two further loads go from 12 to 24 rows and then to 25, where the total stops paging.
        loadMore(home, 24);
        loadMore(home, 25);
        // An item count of 25 means the footer is gone, so no further page can be asked for.
        waitUntil("the footer gone", () -> home.adapter.getItemCount() == 25);
        String last = item(home, 24).getArticleId();

        // Seeds the cache entry with a marker; a refresh that wrote the first page into the cache
        // would replace it.
        cache().save("getHomepageArticle", "kept");
        pull(home);
        waitUntil("the first page again", () -> home.adapter.getData().size() == 12);
        assertEquals("refresh skips the cache", "kept", cache().load("getHomepageArticle").blockingFirst().getData());
        assertFalse(home.swipeRefreshLayout.isRefreshing());
        // Paging again after the refresh ends on the same last article as before.
        loadMore(home, 24);
        loadMore(home, 25);
        assertEquals(last, item(home, 24).getArticleId());
    }

    @Test
    public void offlineFirstPageComesFromCacheAndFailedPageIsRetriedByTappingTheFooter() {
        // The first online load leaves the first page in the cache for the offline screen below.
        HomepageFragment online = openHome();
        String first = item(online, 0).getArticleId();
        RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:1/");
        try {
            // A new main screen opened while offline must show the same 12 rows from the cache.
            HomepageFragment home = home(start(new Intent(online.getActivity(), MainActivity.class)));
            assertEquals(12, home.adapter.getData().size());
            assertEquals(first, item(home, 0).getArticleId());

            // Position 12 is the footer; reaching it asks for page two, which fails while offline.
            row(home.recyclerView, 12);
            waitUntil("the failed footer", () -> shows(home.getActivity(), "加载失败，点击重试"));
            RetrofitUrlManager.getInstance().setGlobalDomain(api.baseUrl());
            // With the domain restored, tapping the failed footer retries and brings the second
            // page.
            row(home.recyclerView, 12).performClick();
            waitUntil("the second page", () -> home.adapter.getData().size() == 24);
        } finally {
            // Restoring the domain even when an assertion fails keeps later tests talking to the
            // server.
            RetrofitUrlManager.getInstance().setGlobalDomain(api.baseUrl());
        }
    }

    @Test
    public void failedFirstPageShowsTheErrorAndPullToRefreshRecovers() throws Exception {
        RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:1/");
        HomepageFragment home;
        try {
            MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            home = main.findFragment(MainFragment.class).findChildFragment(HomepageFragment.class);
            // This test made no online load before going offline, so there is no cached page to
            // fall back on, and the error shows once the retries end.
            waitUntil("the error and the spinner stopped after the retries", () -> shows(main, "未知错误")
                    && !home.swipeRefreshLayout.isRefreshing());
            // A count of 0 means not even a footer row is shown.
            assertEquals(0, home.adapter.getItemCount());
        } finally {
            RetrofitUrlManager.getInstance().setGlobalDomain(api.baseUrl());
        }
        // The pull runs after the domain is restored, so it loads the first page normally.
        pull(home);
        waitUntil("the first page", () -> home.adapter.getData().size() == 12);
    }
}
