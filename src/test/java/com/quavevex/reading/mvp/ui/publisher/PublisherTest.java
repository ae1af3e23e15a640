/*
 * Robolectric tests for the publisher page. Each test starts the page with the app's own launch
 * call and waits for the content fragment that publisher's data selects, then checks what is
 * drawn, what the Room publisher table holds and which activity a tap starts. open turns the
 * queued intent into a running activity. row(String) reads the stored publisher back off the main
 * thread. row(RecyclerView, int) scrolls until a holder is bound. started consumes the next
 * started intent. shown searches nested fragment managers for a dialog. The ids s1 to s6 pick the
 * page kind under test.
 */
package com.quavevex.reading.mvp.ui.publisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.helper.ClipboardUtils;

import com.quavevex.reading.AppTest;
import com.quavevex.reading.R;
import com.quavevex.reading.app.dialog.ForceExitDialog;
import com.quavevex.reading.mvp.model.entity.database.Publisher;
import com.quavevex.reading.mvp.ui.magazine.activity.MagazineActivity;
import com.quavevex.reading.mvp.ui.publisher.activity.PublisherActivity;
import com.quavevex.reading.mvp.ui.publisher.fragment.MagazineMediaFragment;
import com.quavevex.reading.mvp.ui.publisher.fragment.NewMediaFragment;
import com.quavevex.reading.mvp.ui.publisher.fragment.TopicMediaFragment;
import com.quavevex.reading.mvp.ui.publisher.fragment.child.MagazineArticleFragment;
import com.quavevex.reading.mvp.ui.publisher.fragment.child.MagazineFragment;
import com.quavevex.reading.mvp.ui.publisher.fragment.child.NewMediaArticleFragment;
import com.quavevex.reading.mvp.ui.reader.activity.ReaderActivity;
import com.quavevex.reading.mvp.ui.reader.dialog.DialogShareArticle;
import com.quavevex.reading.mvp.ui.user.activity.MemberCenterActivity;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class PublisherTest extends AppTest {

    /**
     * The application whose shadow queues the intents that launch and taps start, so open and
     * started read from the same queue.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the publisher page as the app does, and waits for its content fragment. */
    private PublisherActivity open(String id, Class<? extends Fragment> content) {
        // launch is given the application rather than an activity, so the resulting intent is
        // taken from the application shadow's queue.
        PublisherActivity.launch(app, id);
        PublisherActivity activity = start(shadowOf(app).getNextStartedActivity());
        // A non-null presenter shows that dependency injection ran while the activity was being
        // created.
        assertNotNull("presenter injected", activity.presenter);
        // The content fragment is chosen only after the publisher loads, so the top fragment is
        // polled until it has the expected class. The class's simple name serves as the wait
        // label.
        waitUntil(content.getSimpleName(), () -> content.isInstance(activity.getTopFragment()));
        return activity;
    }

    /**
     * Room rejects queries on the main thread, so the lookup is subscribed on the io scheduler and
     * blocked on. Callers wait for a non-null result before reading any field, because the row is
     * written after the page loads.
     */
    private Publisher row(String id) {
        return ClipboardUtils.getAppComponent(app).roomDatabase().publisherDao().findByPublisherId(id)
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    /**
     * findViewHolderForAdapterPosition returns null for positions that are not laid out. The list
     * is scrolled first, then polled until the holder exists, and its itemView is what gets
     * clicked.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue. Each call therefore
     * checks exactly one start, in the order the starts happened.
     */
    private Intent started(Class<?> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The search is depth-first. Because && binds tighter than ||, a fragment either is the
     * dialog, or is added and has the dialog somewhere among its children. The isAdded guard
     * matters because getChildFragmentManager throws on a fragment that is not attached.
     */
    private static boolean shown(FragmentManager fm, Class<?> dialog) {
        for (Fragment f : fm.getFragments()) {
            if (dialog.isInstance(f) || f.isAdded() && shown(f.getChildFragmentManager(), dialog)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void magazineShowsPastIssuesAndStoresThePublisher() {
        // Publisher s1 yields the issue grid as its top fragment.
        PublisherActivity activity = open("s1", MagazineFragment.class);
        MagazineFragment grid = (MagazineFragment) activity.getTopFragment();
        waitUntil("three issues", () -> grid.gridAdapter.getData().size() == 3);
        // The publisher row is written after the page loads, so the test waits for it before
        // reading any fields.
        waitUntil("the publisher row", () -> row("s1") != null);
        assertEquals("晨光文摘", row("s1").getPublisherName());
        assertEquals("#C0392B", row("s1").getMainColor());
        // Worked example: the stored string "#C0392B" becomes 0xFFC0392B. That is the same colour
        // with full alpha, which is the form ColorDrawable.getColor returns.
        assertEquals(0xFFC0392B, ((ColorDrawable) activity.vBackground.getBackground()).getColor());
        assertEquals(View.VISIBLE, activity.ivToolbarLike.getVisibility());

        // The grid position 1 tap is expected to open issue r1, and the publisher id travels with
        // it as an extra.
        row(grid.recyclerView, 1).performClick();
        Intent issue = started(MagazineActivity.class);
        assertEquals("r1", issue.getStringExtra("resourceId"));
        assertEquals("s1", issue.getStringExtra("publisherId"));
    }

    @Test
    public void storedPublisherPaintsTheToolbarFirst() {
        // A row with a different name and black as its colour is written before the page opens, so
        // the activity can read it before the server answers.
        Publisher stored = Publisher.makePublisher("s1", "旧名", 9, "#000000", "", "", "", 0, 0);
        ClipboardUtils.getAppComponent(app).roomDatabase().publisherDao().insertAsync(stored)
                .subscribeOn(Schedulers.io()).blockingGet();
        PublisherActivity activity = open("s1", MagazineFragment.class);
        // The server's answer overwrites the stored name and colour.
        waitUntil("the row updated from the server", () -> "晨光文摘".equals(row("s1").getPublisherName()));
        assertEquals("#C0392B", row("s1").getMainColor());
        // This is checked after the row has been updated, so it shows the toolbar keeps the colour
        // from the stored row and is not repainted when the server answers. 0xFF000000 is
        // "#000000" at full alpha.
        assertEquals(0xFF000000, ((ColorDrawable) activity.vBackground.getBackground()).getColor());
        // The name shown is the stored one, not the server's.
        assertTrue(shows(activity, "旧名"));
    }

    @Test
    public void magazineColumnsShowArticlesIssuesAndMemberBanner() {
        // Publisher s2 yields the column pager with the tabs named below.
        PublisherActivity activity = open("s2", MagazineMediaFragment.class);
        MagazineMediaFragment media = (MagazineMediaFragment) activity.getTopFragment();
        assertTrue(shows(activity, "封面故事") && shows(activity, "旅行"));
        // The column fragment may exist before its view and adapter do, so the wait checks
        // articleAdapter for null before counting its rows.
        MagazineArticleFragment column = (MagazineArticleFragment) media.pagerAdapter.getItem(0);
        waitUntil("the column's articles", () -> column.articleAdapter != null
                && column.articleAdapter.getData().size() == 3);
        waitUntil("the issue strip", () -> column.recommendAdapter.adapter.getData().size() == 2);
        assertEquals(View.VISIBLE, column.memberHeader.getVisibility());

        // The member banner's buy button leads to the member centre.
        column.memberHeader.buyButton.performClick();
        started(MemberCenterActivity.class);

        // Adapter position 1 opens the article at data index 0, as the assertion below checks, so
        // the list's positions run one ahead of its data indices.
        row(column.recyclerView, 1).performClick();
        Intent reader = started(ReaderActivity.class);
        assertEquals(column.articleAdapter.getData().get(0).getArticleId(), reader.getStringExtra("articleId"));
        assertEquals("s2", reader.getStringExtra("publisherId"));

        // The share dialog can be shown from a fragment's child manager, hence the recursive
        // search that starts at the activity's manager.
        row(column.recyclerView, 1).findViewById(R.id.iv_article_share).performClick();
        waitUntil("the share dialog", () -> shown(activity.getSupportFragmentManager(), DialogShareArticle.class));

        // The issue strip has its own recycler inside the recommend adapter. Its position 1 opens
        // issue r5.
        row(column.recommendAdapter.recyclerView, 1).performClick();
        assertEquals("r5", started(MagazineActivity.class).getStringExtra("resourceId"));

        // The second column is read only after the pager moves to it. Its articles are awaited
        // with the same null-safe check as the first column's.
        media.viewPager.setCurrentItem(1);
        MagazineArticleFragment second = (MagazineArticleFragment) media.pagerAdapter.getItem(1);
        waitUntil("the second column's articles", () -> second.articleAdapter != null
                && second.articleAdapter.getData().size() == 2);
    }

    @Test
    public void newMediaShowsColumnTabsOrTheOnlyColumn() {
        // s3 has several columns, so tabs are shown. s4 further down has one, so its article list
        // is the top fragment with no pager.
        PublisherActivity tabs = open("s3", NewMediaFragment.class);
        assertTrue(shows(tabs, "科技") && shows(tabs, "生活"));
        NewMediaArticleFragment first = (NewMediaArticleFragment) ((NewMediaFragment) tabs.getTopFragment())
                .pagerAdapter.getItem(0);
        waitUntil("the first column's articles", () -> first.articleAdapter != null
                && first.articleAdapter.getData().size() == 5);

        // A second activity is opened in the same test. started then reads the intent this page's
        // tap queues.
        PublisherActivity single = open("s4", NewMediaArticleFragment.class);
        NewMediaArticleFragment column = (NewMediaArticleFragment) single.getTopFragment();
        waitUntil("the column's articles", () -> column.articleAdapter.getData().size() == 3);
        // Here position 0 is already an article row; no row sits before the data.
        row(column.recyclerView, 0).performClick();
        assertEquals("s4", started(ReaderActivity.class).getStringExtra("publisherId"));
    }

    @Test
    public void topicPagesToTheEndAndRefreshStartsOver() {
        // Publisher s5 yields the topic list.
        TopicMediaFragment topic = (TopicMediaFragment) open("s5", TopicMediaFragment.class).getTopFragment();
        waitUntil("the topic's articles", () -> topic.adapter.getData().size() == 4);
        // Position 4 lies just past the four articles at positions 0 to 3. Scrolling there brings
        // the list's last row into view, and the end text is then awaited.
        row(topic.recyclerView, 4);
        waitUntil("the end footer", () -> shows(topic.getActivity(), "没有更多了"));
        // The reference to the current list is kept so that refresh is detected by identity. The
        // data must be replaced by a new list, not edited in place, for the wait to end.
        List<?> before = topic.adapter.getData();
        topic.onRefresh();
        waitUntil("refreshed", () -> topic.adapter.getData() != before && !topic.swipeRefreshLayout.isRefreshing());
        // After the refresh only the first four articles are back, not the earlier ones plus more.
        assertEquals(4, topic.adapter.getData().size());
        row(topic.recyclerView, 0).performClick();
        assertEquals("s5", started(ReaderActivity.class).getStringExtra("publisherId"));
    }

    @Test
    public void followAndDislikeToggleThroughTheServer() {
        // Follow and dislike are sent to the server for this logged-in user.
        loginByPhone("13800000001");
        PublisherActivity activity = open("s5", TopicMediaFragment.class);
        View like = activity.ivToolbarLike;
        View dislike = activity.ivToolbarDislike;
        like.performClick();
        // isEnabled is part of each condition so the wait ends only when the button is usable
        // again. Selection flipping alone is not enough.
        waitUntil("followed", () -> like.isSelected() && like.isEnabled());
        dislike.performClick();
        waitUntil("disliked", () -> dislike.isSelected() && dislike.isEnabled());
        // Follow and dislike exclude each other: choosing one clears the other.
        assertFalse("a dislike clears the follow", like.isSelected());
        like.performClick();
        waitUntil("followed again", () -> like.isSelected() && like.isEnabled());
        assertFalse("a follow clears the dislike", dislike.isSelected());

        // A fresh page reads the state back from the server, which proves the last follow was
        // stored there and not only on the view.
        PublisherActivity again = open("s5", TopicMediaFragment.class);
        assertTrue("the server kept the follow", again.ivToolbarLike.isSelected());
        assertFalse(again.ivToolbarDislike.isSelected());
        again.ivToolbarLike.performClick();
        waitUntil("unfollowed", () -> !again.ivToolbarLike.isSelected() && again.ivToolbarLike.isEnabled());
        again.ivToolbarDislike.performClick();
        waitUntil("disliked", () -> again.ivToolbarDislike.isSelected() && again.ivToolbarDislike.isEnabled());
        again.ivToolbarDislike.performClick();
        waitUntil("undisliked", () -> !again.ivToolbarDislike.isSelected() && again.ivToolbarDislike.isEnabled());
        // A third page confirms the server also dropped the dislike.
        assertFalse(open("s5", TopicMediaFragment.class).ivToolbarDislike.isSelected());
    }

    @Test
    public void loggedOutFollowGoesToTheLoginPath() {
        // No login happens here, so the follow request goes out without a user.
        PublisherActivity activity = open("s6", TopicMediaFragment.class);
        // The toolbar buttons become visible only after the publisher loads, so clicking earlier
        // would test nothing.
        waitUntil("buttons", () -> activity.ivToolbarLike.getVisibility() == View.VISIBLE);
        activity.ivToolbarLike.performClick();
        waitUntil("the force-exit dialog", () -> shown(activity.getSupportFragmentManager(), ForceExitDialog.class));
        // The label says retries happen before the button comes back. The wait ends once the
        // button is enabled again, and it stays unselected.
        waitUntil("buttons back after the retries", () -> activity.ivToolbarLike.isEnabled());
        assertFalse(activity.ivToolbarLike.isSelected());
        assertTrue(shows(activity, "登录已失效，请重新登录"));
    }

    @Test
    public void unknownPublisherShowsFailureAndRetries() {
        // The activity is built through a controller instead of start so the test can drive it
        // through pause, stop and destroy at the end.
        PublisherActivity.launch(app, "nope");
        ActivityController<PublisherActivity> controller = Robolectric.buildActivity(PublisherActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        PublisherActivity activity = controller.get();
        String fail = app.getString(R.string.empty_view_load_fail);
        waitUntil("the failure text", () -> shows(activity, fail));
        // The request count is taken before the retry so that a higher count afterwards proves the
        // button asked the server again.
        int asked = api.requests("/api/store/v3/nope");
        activity.findViewById(R.id.empty_view_button).performClick();
        // All three conditions must hold together: a new request, no loading state, and the
        // failure text shown again.
        waitUntil("the publisher asked for again, then the failure again", () -> api.requests("/api/store/v3/nope") > asked
                && !activity.emptyView.isLoading() && shows(activity, fail));
        // The lifecycle is run to the end so this activity does not linger into the next test.
        controller.pause().stop().destroy();
    }
}
