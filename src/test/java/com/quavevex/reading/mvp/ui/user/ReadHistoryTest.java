/*
 * Robolectric tests of the reading-history list: its order, its row actions and its paging. The
 * read helper fetches an article through the Retrofit article API and blocks until the first
 * response; the tests rely on each fetched article then appearing in the logged-in user's history.
 * The list activity's adapter and RecyclerView are inspected directly. Scrolling to the last
 * position brings the next page, and onRefresh starts over from the first page.
 */
package com.quavevex.reading.mvp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.api.endpoint.ArticleResourceApi;

import com.jess.arms.utils.ArmsUtils;
import com.quavevex.reading.R;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.quavevex.reading.mvp.ui.reader.activity.ReaderActivity;
import com.quavevex.reading.mvp.ui.reader.dialog.DialogShareArticle;
import com.quavevex.reading.mvp.ui.user.activity.ReadHistoryActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ReadHistoryTest extends UserTabTest {

    /**
     * blockingFirst makes the fetch synchronous, so each visit exists before the next read and
     * before the screen loads.
     */
    private static void read(String articleId) {
        ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .obtainRetrofitService(ArticleResourceApi.class).getArticleResource(articleId, "", 0).blockingFirst();
    }

    @Test
    public void historyListsTheReadArticlesAndOpensThem() {
        loginByPhone("13800000001");
        read("a03");
        read("a01");
        ReadHistoryActivity history = openFromUserTab(R.id.v_user_read_history);
        assertNotNull("presenter injected", history.presenter);
        // The wait is for at least the two visits just made. The later read, a01, must come first,
        // so the list runs from the most recent visit.
        waitUntil("the visits", () -> history.adapter.getData().size() >= 2);
        SupportResourceItem first = (SupportResourceItem) history.adapter.getItem(0);
        assertEquals("a01", first.getArticleId());
        waitUntil("the first row", () -> shows(history, first.getTitle()));

        // Tapping the row opens the reader with the article id together with its resource and
        // publisher ids, which are r1 and s1 for a01.
        history.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent reader = shadowOf(history).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("a01", reader.getStringExtra("articleId"));
        assertEquals("r1", reader.getStringExtra("resourceId"));
        assertEquals("s1", reader.getStringExtra("publisherId"));

        // The share icon inside the row opens a DialogShareArticle fragment rather than starting
        // an activity.
        history.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_article_share).performClick();
        waitUntil("the share dialog", () -> history.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DialogShareArticle));
    }

    @SuppressWarnings("unchecked")
    private static List<String> ids(ReadHistoryActivity history) {
        // Returns the distinct article ids in list order. Comparing its size with the raw row
        // count shows whether a page was appended twice.
        return ((List<SupportResourceItem>) history.adapter.getData()).stream().map(SupportResourceItem::getArticleId)
                .distinct().collect(Collectors.toList());
    }

    private static void scrollToEnd(ReadHistoryActivity history) {
        // Showing the last row is what asks for the next page; with 20 rows this scrolls to
        // position 19.
        history.recyclerView.scrollToPosition(history.adapter.getItemCount() - 1);
    }

    @Test
    public void pagesStopAtTheTotalAndRefreshStartsOver() {
        loginByPhone("13800000001");
        // The reads count down from a32 to a01, so a01 is the most recent. The format pads to two
        // digits, giving a05 for 5.
        for (int i = 32; i >= 1; i--) {
            read(String.format("a%02d", i));
        }
        ReadHistoryActivity history = start(new Intent(RuntimeEnvironment.getApplication(), ReadHistoryActivity.class));
        // The 32 visits give a first page of 20 rows and a second page with the remaining 12, for
        // 32 in all.
        waitUntil("the first page", () -> history.adapter.getData().size() == 20);
        scrollToEnd(history);
        waitUntil("the second page", () -> history.adapter.getData().size() == 32);
        assertEquals(32, ids(history).size());
        assertEquals("a01", ids(history).get(0));
        scrollToEnd(history);
        // A third scroll finds no further page, and the list shows its end text instead.
        waitUntil("the end of the list", () -> shows(history, "没有更多了"));

        // Refreshing must replace the rows with the first 20 again rather than append them. Paging
        // afterwards must again reach 32 distinct ids, and the refresh indicator must end up off.
        history.onRefresh();
        waitUntil("the first page again", () -> history.adapter.getData().size() == 20);
        scrollToEnd(history);
        waitUntil("the second page again", () -> history.adapter.getData().size() == 32);
        assertEquals(32, ids(history).size());
        assertFalse(history.swipeRefreshLayout.isRefreshing());
    }
}
