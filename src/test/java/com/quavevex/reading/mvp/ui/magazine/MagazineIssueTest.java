/*
 * Drives the magazine issue screen end to end. open builds the launch intent from an issue id and
 * a publisher id, starts the activity and returns only once both the issue's rows and the
 * publisher have loaded, so every test starts from a drawn screen. The tests check the rows in
 * template order, the daily-cache entry, the publisher header and its stored database row, the
 * intents that taps start, the follow and dislike toggles as the server records them, and the
 * message for an unknown issue. repository, stored and store read the cache, Room and the
 * publisher endpoint, so the screen can be compared with the data behind it.
 */
package com.quavevex.reading.mvp.ui.magazine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.RecyclerView;

import app.api.cache.DailyCacheWithFilter;
import app.api.endpoint.PublisherApi;

import com.google.gson.JsonObject;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.quavevex.reading.AppTest;
import com.quavevex.reading.app.MyRoomDatabase;
import com.quavevex.reading.mvp.model.entity.database.Publisher;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.quavevex.reading.mvp.ui.magazine.activity.MagazineActivity;
import com.quavevex.reading.mvp.ui.publisher.activity.PublisherActivity;
import com.quavevex.reading.mvp.ui.reader.activity.ReaderActivity;
import com.quavevex.reading.mvp.ui.user.activity.MemberCenterActivity;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Source;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** One magazine issue with its publisher. */
public class MagazineIssueTest extends AppTest {

    /** As MagazineActivity.start builds it. */
    private static MagazineActivity open(String resourceId, String storeId) {
        // The extras use the keys the screen reads; a null storeId is still put, and the third
        // test relies on the screen then finding the publisher from the issue itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MagazineActivity.class);
        intent.putExtra("resourceId", resourceId);
        intent.putExtra("publisherId", storeId);
        MagazineActivity magazine = start(intent);
        // Checks injection before any wait, so a missing component fails here with a message
        // instead of timing out in the waits below.
        assertNotNull("presenter injected by the magazine component", magazine.presenter);
        // Rows and publisher are awaited separately because callers read both the adapter and the
        // presenter's publisher as soon as open returns.
        waitUntil("the issue's rows", () -> magazine.adapter.getData().size() > 0);
        waitUntil("the publisher", () -> magazine.presenter.getPublisher() != null);
        return magazine;
    }

    private static IRepositoryManager repository() {
        // Goes through the app component's repository manager, the one the app obtains its cache
        // and Retrofit services from.
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager();
    }

    private static Publisher stored(String storeId) {
        // Queries Room on the io scheduler and blocks for the answer; any error becomes a fresh
        // Publisher, so the polling waits that call this see a non-matching name and keep going
        // instead of failing.
        return MyRoomDatabase.INSTANCE.publisherDao().findByPublisherId(storeId)
                .subscribeOn(Schedulers.io()).onErrorReturnItem(new Publisher()).blockingGet();
    }

    @Test
    public void issueShowsItsRowsAndPublisherAndOpensReaderAndMemberCenter() {
        loginByPhone("13800000001");
        MagazineActivity magazine = open("r1", "s1");
        // Builds one entry per row, with the template type and then the title, except for type 5
        // rows, which give the type alone: a type 5 row adds "5, ".
        StringBuilder rows = new StringBuilder();
        for (Object o : magazine.adapter.getData()) {
            SupportResourceItem item = (SupportResourceItem) o;
            rows.append(item.getTemplateType()).append(item.getTemplateType() == 5 ? "" : " " + item.getTitle()).append(", ");
        }
        // The expected text pins the server's order: the header (4), then groups of a column title
        // (3) followed by its articles (34), with type 5 rows between the groups.
        assertEquals("4 2024年第5期, 3 卷首语, 34 慢下来的清晨, 5, 3 专题, 34 一碗面里的城市, 34 旧书店的黄昏, 5, 3 随笔, 34 给十年后的自己, ",
                rows.toString());
        // The adapter can hold rows before they are laid out, so this waits for the header text on
        // screen as well.
        waitUntil("the header row on screen", () -> shows(magazine, "2024年第5期"));
        // the issue is kept in the daily cache under its id
        assertEquals(Source.MEMORY, repository().obtainCacheService(DailyCacheWithFilter.class)
                .load(Observable.error(new Exception("not asked")), new DynamicKey("r1"), new EvictDynamicKey(false))
                .blockingFirst().getSource());

        // publisher header: u1 follows s1; colour and logo from GET /api/store/v3/s1, row stored
        assertTrue(magazine.ivToolbarLike.isSelected());
        // Publisher s1 is followed and not disliked by this user, so only the like icon is
        // selected.
        assertFalse(magazine.ivToolbarDislike.isSelected());
        // The database row is polled because it may be written after the header is already
        // showing.
        waitUntil("the publisher row", () -> "晨光文摘".equals(stored("s1").getPublisherName()));
        // The colour must match the parsed value exactly; while the background is not a
        // ColorDrawable the wait keeps polling.
        waitUntil("the header colour", () -> magazine.appbarLayout.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) magazine.appbarLayout.getBackground()).getColor() == Color.parseColor("#C0392B"));
        // isShown is true only when the logo and all its ancestors are visible.
        assertTrue(magazine.toolbar.logoView.isShown());

        RecyclerView list = magazine.recyclerView;
        // Position 2 is the first type 34 row in the expected list (0 is the header, 1 the first
        // column title); the wait makes sure its holder is bound before the tap.
        waitUntil("the first article row", () -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // getNextStartedActivity hands back and removes the oldest intent not yet read, so each
        // tap's intent is used up before the next tap.
        Intent reader = shadowOf(magazine).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        // The reader gets the article's id plus the issue and publisher the screen was opened
        // with.
        assertEquals("a01", reader.getStringExtra("articleId"));
        assertEquals("r1", reader.getStringExtra("resourceId"));
        assertEquals("s1", reader.getStringExtra("publisherId"));
        // Position 1 is a type 3 column title; the article tap's intent has already been read, so
        // a null here proves this tap started nothing.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("a column row opens nothing", null, shadowOf(magazine).getNextStartedActivity());

        // The publisher logo opens the publisher screen for the same store id.
        magazine.toolbar.logoView.performClick();
        Intent publisher = shadowOf(magazine).getNextStartedActivity();
        assertEquals(PublisherActivity.class.getName(), publisher.getComponent().getClassName());
        assertEquals("s1", publisher.getStringExtra("publisherId"));
        magazine.btnMemberCenter.performClick();
        assertEquals(MemberCenterActivity.class.getName(),
                shadowOf(magazine).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followAndDislikeToggleOnTheServer() {
        loginByPhone("13800000001");
        MagazineActivity magazine = open("r4", "s2");
        // This user does not follow s2 at the start, unlike s1.
        assertFalse(magazine.ivToolbarLike.isSelected());

        magazine.ivToolbarLike.performClick();
        // The button counts as settled only once it is both selected and enabled again, so the
        // server read below comes after the toggle has taken effect.
        waitUntil("followed", () -> magazine.ivToolbarLike.isSelected() && magazine.ivToolbarLike.isEnabled());
        // Reads the server's own record through the store endpoint, not just the button's state.
        assertEquals(1, store("s2").get("isFollow").getAsInt());

        magazine.ivToolbarDislike.performClick();
        waitUntil("disliked", () -> magazine.ivToolbarDislike.isSelected() && magazine.ivToolbarDislike.isEnabled());
        // Disliking also drops the follow, both on the screen and in the server's isFollow below.
        assertFalse("a dislike clears the follow", magazine.ivToolbarLike.isSelected());
        JsonObject s2 = store("s2");
        assertEquals(0, s2.get("isFollow").getAsInt());
        assertEquals(1, s2.get("isDislike").getAsInt());

        // A second dislike tap undoes the dislike.
        magazine.ivToolbarDislike.performClick();
        waitUntil("no longer disliked", () -> !magazine.ivToolbarDislike.isSelected() && magazine.ivToolbarDislike.isEnabled());
        assertEquals(0, store("s2").get("isDislike").getAsInt());

        magazine.ivToolbarLike.performClick();
        waitUntil("followed again", () -> magazine.ivToolbarLike.isSelected() && magazine.ivToolbarLike.isEnabled());
        // Tapping like while followed unfollows, so the same button toggles both ways.
        magazine.ivToolbarLike.performClick();
        waitUntil("unfollowed", () -> !magazine.ivToolbarLike.isSelected() && magazine.ivToolbarLike.isEnabled());
        assertEquals(0, store("s2").get("isFollow").getAsInt());
    }

    /**
     * Calls the store endpoint for the id and returns its "result" object, whose isFollow and
     * isDislike fields hold 0 or 1.
     */
    private static JsonObject store(String id) {
        return repository().obtainRetrofitService(PublisherApi.class).getStore(id)
                .blockingFirst().getAsJsonObject().getAsJsonObject("result");
    }

    @Test
    public void publisherComesFromTheIssueWhenNotGivenAndFromTheStoredRowNextTime() {
        MagazineActivity first = open("r4", null);
        assertEquals("s2", first.publisherId);
        waitUntil("the publisher row", () -> "山海画报".equals(stored("s2").getPublisherName()));
        // The first screen is finished before the second one opens with the id given.
        first.finish();
        MagazineActivity again = open("r4", "s2");
        // publisherLoaded shows the second screen drew its header from the row stored by the
        // first.
        waitUntil("the header drawn from the stored row", () -> again.presenter.publisherLoaded);
    }

    @Test
    public void unknownIssueShowsTheServerMessage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MagazineActivity.class);
        intent.putExtra("resourceId", "r9");
        intent.putExtra("publisherId", "s1");
        MagazineActivity magazine = start(intent);
        // The wait has to outlast the presenter's retries before the server's message appears.
        waitUntil("the message, after the retries", () -> shows(magazine, "期刊不存在"));
        assertTrue(magazine.adapter.getData().isEmpty());
    }
}
