/*
 * Tests the search page reached from the app's start. openSearch seeds history rows, enables
 * skipping the login, goes from splash to main, taps the homepage's search button and returns the
 * history child once its rows load. history stores the activity and its MainFragment in fields
 * that type and the assertions use later. type enters a keyword, fires the keyboard's search
 * action and waits until both result adapters hold new lists. The tests cover history order and
 * clearing, result sections and more rows by count, the server's error text, history taps,
 * recreation, the more-publisher and more-article pages, paging and cancel.
 */
package com.quavevex.reading.mvp.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import app.reading.database.dao.SearchHistoryDao;

import com.quavevex.reading.AppTest;
import com.quavevex.reading.R;
import com.quavevex.reading.app.MyRoomDatabase;
import com.quavevex.reading.app.util.PreferenceHelper;
import com.quavevex.reading.mvp.model.entity.database.SearchHistory;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.quavevex.reading.mvp.ui.publisher.activity.PublisherActivity;
import com.quavevex.reading.mvp.ui.reader.activity.ReaderActivity;
import com.quavevex.reading.mvp.ui.reader.dialog.DialogShareArticle;
import com.quavevex.reading.mvp.ui.search.activity.SearchActivity;
import com.quavevex.reading.mvp.ui.search.fragment.HistoryFragment;
import com.quavevex.reading.mvp.ui.search.fragment.MainFragment;
import com.quavevex.reading.mvp.ui.search.fragment.MoreArticleFragment;
import com.quavevex.reading.mvp.ui.search.fragment.MorePublisherFragment;
import com.quavevex.reading.mvp.ui.search.fragment.ResultFragment;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class SearchTest extends AppTest {

    /**
     * Both fields are set by history and replaced on every call, so after a recreate they refer to
     * the new activity and its fragment.
     */
    private SearchActivity search;
    private MainFragment main;

    private static SearchHistoryDao dao() {
        return MyRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).searchHistoryDao();
    }

    /**
     * The table is read off the main thread and blocked on, in the order the DAO returns rows.
     */
    private static List<String> rows() {
        List<String> keywords = new ArrayList<>();
        for (SearchHistory h : dao().getAll().subscribeOn(Schedulers.io()).blockingGet()) {
            keywords.add(h.getKeyword());
        }
        return keywords;
    }

    /**
     * Every element is cast to SearchHistory, so this helper fits only the history adapter's data.
     */
    private static List<String> keywords(List<?> data) {
        List<String> keywords = new ArrayList<>();
        for (Object h : data) {
            keywords.add(((SearchHistory) h).getKeyword());
        }
        return keywords;
    }

    /** From the app's start: splash, main (login skipped), the homepage's search button. */
    private HistoryFragment openSearch(String... history) {
        // Keywords are inserted in the order given and shown newest first. openSearch("城市", "海")
        // therefore lists 海 above 城市.
        for (String keyword : history) {
            SearchHistory h = new SearchHistory();
            h.setKeyword(keyword);
            dao().insertAsync(h).subscribeOn(Schedulers.io()).blockingGet();
        }
        PreferenceHelper.enableSkipLogin();
        // next takes the activity the current one started. With login skipped, that is the main
        // activity after the splash.
        Activity home = next(launch());
        View[] button = new View[1];
        waitUntil("the homepage's search button",
                () -> (button[0] = home.findViewById(R.id.v_toolbar_search)) != null && button[0].isShown());
        button[0].performClick();
        // The history is expected to show exactly as many rows as were seeded.
        return history(next(home), history.length);
    }

    /** Waits for the search page's history child and its rows. */
    private HistoryFragment history(SearchActivity activity, int rows) {
        search = activity;
        waitUntil("the history page", () -> (main = search.findFragment(MainFragment.class)) != null
                && main.historyFragment != null && main.historyFragment.isResumed());
        HistoryFragment page = main.historyFragment;
        // With no seeded keywords an empty adapter proves nothing, so the hidden panel is the sign
        // instead. Otherwise the adapter's row count must match.
        waitUntil("the history loaded", () -> rows == 0
                ? page.layoutHistory.getVisibility() == View.GONE : page.adapter.getData().size() == rows);
        return page;
    }

    /** Types the keyword, presses the keyboard's search key and waits for the answer. */
    private ResultFragment type(String keyword) {
        main.edtToolbarSearch.setText(keyword);
        main.edtToolbarSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The result fragment is looked up straight after the action, so it must already be
        // attached by then.
        ResultFragment result = main.findChildFragment(ResultFragment.class);
        // The current lists are kept so the wait compares by identity. A search that returns data
        // of the same size still counts, as long as both adapters get new lists.
        List<?>[] before = {result.publisherAdapter.getData(), result.articleAdapter.getData()};
        waitUntil("results for " + keyword, () -> before[0] != result.publisherAdapter.getData()
                && before[1] != result.articleAdapter.getData());
        return result;
    }

    /**
     * Unlike the publisher test's helper this one does not scroll, so the position must already be
     * laid out.
     */
    private static View row(RecyclerView list, int position) {
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void historyIsNewestFirstAndClears() {
        HistoryFragment history = openSearch("城市", "海");
        assertNotNull("presenter injected by the history component", history.presenter);
        assertEquals(List.of("海", "城市"), keywords(history.adapter.getData()));
        assertTrue(shows(search, "海"));
        assertEquals(View.VISIBLE, history.layoutHistory.getVisibility());

        // The adapter empties and the panel hides on the click itself. The table is cleared
        // asynchronously, hence the wait on rows.
        search.findViewById(R.id.btn_delete_history).performClick();
        assertTrue(history.adapter.getData().isEmpty());
        assertEquals(View.GONE, history.layoutHistory.getVisibility());
        waitUntil("the table cleared", () -> rows().isEmpty());
    }

    @Test
    public void keywordSearchShowsBothSectionsAndSavesTheKeywordOnTop() {
        HistoryFragment history = openSearch();
        assertEquals("no history: the panel hidden", View.GONE, history.layoutHistory.getVisibility());

        ResultFragment result = type("城市");
        assertNotNull("presenter injected by the result component", result.presenter);
        // One publisher matches. Worked example: four articles plus three separators make seven
        // rows.
        assertEquals(1, result.publisherAdapter.getData().size());
        assertTrue(shows(search, "城市漫步"));
        // four articles with a separator row between each two
        assertEquals(7, result.articleAdapter.getData().size());
        assertTrue(shows(search, "一碗面里的城市"));
        // Both more rows stay hidden because neither count fills a page.
        assertEquals(View.GONE, result.layoutMorePublisher.getVisibility());
        assertEquals(View.GONE, result.layoutMoreArticle.getVisibility());
        assertFalse(result.swipeRefreshLayout.isRefreshing());

        row(result.recyclerViewPublisher, 0).performClick();
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(PublisherActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("s5", started.getStringExtra("publisherId"));
        // The share dialog opened from a result row lands in MainFragment's child manager, not the
        // activity's.
        row(result.recyclerViewArticle, 0).findViewById(R.id.iv_article_share).performClick();
        waitUntil("the share dialog", () -> main.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DialogShareArticle));

        // Searching 城市 again moves it to the top rather than adding a duplicate, so the history
        // still holds two keywords.
        type("海");
        type("城市");
        assertEquals(List.of("城市", "海"), keywords(history.adapter.getData()));
        waitUntil("the keywords saved, newest first", () -> rows().equals(List.of("城市", "海")));
    }

    @Test
    public void sectionsAndMoreRowsFollowTheCounts() {
        openSearch();
        // 的 matches no publisher, so that section hides. Ten articles plus nine separators give 19
        // rows, and the more-article row shows.
        ResultFragment result = type("的");
        assertEquals(View.GONE, result.layoutPublisher.getVisibility());
        assertEquals(View.VISIBLE, result.layoutArticle.getVisibility());
        assertEquals("a page of ten with separators", 19, result.articleAdapter.getData().size());
        assertEquals(View.VISIBLE, result.layoutMoreArticle.getVisibility());

        // eleven articles: one more than the page of ten
        type("：");
        // The list is capped at one page, so 19 rows remain and the more row shows for the
        // eleventh article.
        assertEquals(19, result.articleAdapter.getData().size());
        assertEquals(View.VISIBLE, result.layoutMoreArticle.getVisibility());

        // With no matches both sections and the more row are hidden.
        type("zzz");
        assertEquals(View.GONE, result.layoutPublisher.getVisibility());
        assertEquals(View.GONE, result.layoutArticle.getVisibility());
        assertEquals(View.GONE, result.layoutMoreArticle.getVisibility());
    }

    @Test
    public void failedSearchShowsTheServerMessage() {
        openSearch();
        // A blank keyword reaches the server, which refuses it; the request is retried first.
        main.edtToolbarSearch.setText(" ");
        main.edtToolbarSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ResultFragment result = main.findChildFragment(ResultFragment.class);
        waitUntil("the message", () -> shows(search, "请输入搜索关键字"));
        // After the failure the refresh indicator must have stopped.
        assertFalse(result.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void tappingAHistoryRowSearchesAgain() {
        HistoryFragment history = openSearch("城市", "海");
        // Row 1 is the older keyword 城市. Tapping it fills the box, runs the search and moves 城市 to
        // the top of the history.
        row(history.recyclerView, 1).performClick();
        assertEquals("城市", main.edtToolbarSearch.getText().toString());
        ResultFragment result = main.findChildFragment(ResultFragment.class);
        assertNotNull(result);
        waitUntil("the results", () -> result.publisherAdapter.getData().size() == 1);
        assertEquals(List.of("城市", "海"), keywords(history.adapter.getData()));
    }

    @Test
    public void recreatedSearchPageStillSearches() {
        openSearch("海");
        // A second search activity is built directly, without going through the homepage.
        ActivityController<SearchActivity> again = Robolectric.buildActivity(SearchActivity.class).setup();
        history(again.get(), 1);
        // history is called again after the recreate so the fields point at the new instance, and
        // the search below runs on that instance.
        again.recreate();
        history(again.get(), 1);
        assertEquals(1, type("城市").publisherAdapter.getData().size());
    }

    @Test
    public void morePublishersOpenThePublisher() {
        openSearch();
        type("城市");
        // The stand-in has fewer stores than a page, so the row stays hidden; its button still works.
        search.findViewById(R.id.btn_more_publisher).performClick();
        MorePublisherFragment more = search.findFragment(MorePublisherFragment.class);
        assertNotNull(more);
        assertNotNull(more.presenter);
        waitUntil("the publishers", () -> more.publisherAdapter.getData().size() == 1);
        assertTrue(shows(search, "城市漫步"));

        row(more.recyclerView, 0).performClick();
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(PublisherActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("s5", started.getStringExtra("publisherId"));

        // Back pops the more-publisher page and returns to the result child with its earlier
        // results intact.
        search.onBackPressed();
        assertTrue("back returns to the results", main.isVisible() && main.getTopChildFragment() instanceof ResultFragment);
        assertTrue(shows(search, "一碗面里的城市"));
    }

    @Test
    public void moreArticlesOpenTheReaderAndShare() {
        openSearch();
        type("的");
        search.findViewById(R.id.btn_more_article).performClick();
        MoreArticleFragment more = search.findFragment(MoreArticleFragment.class);
        assertNotNull(more);
        assertNotNull(more.presenter);
        // The more page's first page has the same 19 rows as the result section.
        waitUntil("the first page", () -> more.articleAdapter.getData().size() == 19);

        row(more.recyclerView, 0).performClick();
        // With no leading row, list position 0 is data index 0, whose ids must reach the reader.
        SupportResourceItem first = (SupportResourceItem) more.articleAdapter.getData().get(0);
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(first.getArticleId(), started.getStringExtra("articleId"));
        assertEquals(first.getResourceId(), started.getStringExtra("resourceId"));

        row(more.recyclerView, 0).findViewById(R.id.iv_article_share).performClick();
        // From the more page the share dialog is attached to the activity's manager.
        waitUntil("the share dialog", () -> search.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DialogShareArticle));
    }

    @Test
    public void moreArticlesPageToTheEnd() {
        openSearch();
        type("：");
        search.findViewById(R.id.btn_more_article).performClick();
        MoreArticleFragment more = search.findFragment(MoreArticleFragment.class);
        waitUntil("the first page", () -> more.articleAdapter.getData().size() == 19);
        // 11 articles: pages of 10 and 1, each page with separators between its rows
        more.recyclerView.scrollToPosition(more.articleAdapter.getItemCount() - 1);
        waitUntil("the 11th article", () -> more.articleAdapter.getData().size() == 20);
        assertEquals("大暑：腐草为萤", ((SupportResourceItem) more.articleAdapter.getData().get(19)).getTitle());
        // A second scroll to the end brings up the end text, and no further rows arrive.
        more.recyclerView.scrollToPosition(more.articleAdapter.getItemCount() - 1);
        waitUntil("the end of the list", () -> shows(search, "没有更多了"));
        assertEquals(20, more.articleAdapter.getData().size());
    }

    @Test
    public void cancelPopsTheResultsThenLeaves() {
        HistoryFragment history = openSearch();
        type("城市");
        // With results showing, cancel removes the result child, clears the box and shows the
        // history again, now including the keyword just searched.
        search.findViewById(R.id.btn_toolbar_search_cancel).performClick();
        assertEquals(null, main.findChildFragment(ResultFragment.class));
        assertEquals("", main.edtToolbarSearch.getText().toString());
        waitUntil("the history shown again", history::isVisible);
        assertTrue("the keyword is in the history", shows(search, "城市"));

        // With only the history showing, cancel leaves.
        main.btnToolbarSearchCancel.performClick();
        assertTrue(search.isFinishing());
    }
}
