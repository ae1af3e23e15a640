/*
 * Robolectric tests of the followed-publishers and disliked-publishers lists reached from the user
 * tab. Each test waits for the adapter's rows and taps a row's like or dislike icon. It then
 * checks, in turn, the adapter item's flag, the icon's selected state and the server's own list
 * read back through listed. A toggle keeps the row in place with its flag flipped. A refused
 * toggle leaves both the item and the icon as they were.
 */
package com.quavevex.reading.mvp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.api.endpoint.PublisherApi;
import app.api.endpoint.UserLibraryApi;

import com.jess.arms.utils.ArmsUtils;
import com.quavevex.reading.R;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.ui.publisher.activity.PublisherActivity;
import com.quavevex.reading.mvp.ui.user.activity.DislikePublishersActivity;
import com.quavevex.reading.mvp.ui.user.activity.LikePublishersActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UsersPublishersTest extends UserTabTest {

    /** The store ids the stand-in lists for u1 (follow or dislike). */
    private static List<String> listed(boolean follows) {
        // Reads the server's follow or dislike list directly, bypassing the screen, and takes only
        // the first emission. Assertions can then compare what the UI shows with what is stored
        // for u1.
        UserLibraryApi api = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(UserLibraryApi.class);
        return (follows ? api.getFollowedStores("u1", 0, 20) : api.getDislikedStores("u1", 0, 20)).blockingFirst()
                .getResult().getItems().stream().map(SimplePublisher::getStoreId).collect(Collectors.toList());
    }

    private static View row(RecyclerView list, int position, int id) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 selects the whole row view, which is what the open-publisher step clicks; any
        // other id picks a view inside the row.
        return id == 0 ? item : item.findViewById(id);
    }

    @Test
    public void followedListTogglesFollowAndOpensThePublisher() {
        loginByPhone("13800000001");
        LikePublishersActivity screen = openFromUserTab(R.id.v_user_subscribe_publisher);
        assertNotNull("presenter injected", screen.presenter);
        waitUntil("the followed publishers", () -> screen.likeAdapter.getData().size() == 2);
        waitUntil("the rows", () -> shows(screen, "晨光文摘") && shows(screen, "远方新媒"));
        View like = row(screen.recyclerView, 0, R.id.iv_publisher_like);
        assertTrue(like.isShown() && like.isSelected());
        // In the followed list only the like icon is visible, and it is selected because every
        // listed publisher is followed.
        assertFalse(row(screen.recyclerView, 0, R.id.iv_publisher_dislike).isShown());

        like.performClick();
        // The unfollowed row stays at position 0 with isFollow 0, while the server list keeps only
        // s3. So s1 is row 0 and s3 is row 1.
        waitUntil("the unfollow", () -> ((SimplePublisher) screen.likeAdapter.getItem(0)).getIsFollow() == 0);
        assertFalse(row(screen.recyclerView, 0, R.id.iv_publisher_like).isSelected());
        assertEquals(List.of("s3"), listed(true));

        // Tapping the same icon again follows s1 back, which returns it to the server list.
        row(screen.recyclerView, 0, R.id.iv_publisher_like).performClick();
        waitUntil("the follow", () -> ((SimplePublisher) screen.likeAdapter.getItem(0)).getIsFollow() == 1);
        assertTrue(row(screen.recyclerView, 0, R.id.iv_publisher_like).isSelected());
        assertTrue(listed(true).contains("s1"));

        // Row 1 is s3, so opening it passes s3 as publisherId.
        row(screen.recyclerView, 1, 0).performClick();
        Intent publisher = shadowOf(screen).getNextStartedActivity();
        assertEquals(PublisherActivity.class.getName(), publisher.getComponent().getClassName());
        assertEquals("s3", publisher.getStringExtra("publisherId"));
    }

    @Test
    public void dislikedListTogglesDislike() {
        loginByPhone("13800000001");
        DislikePublishersActivity screen = openFromUserTab(R.id.v_user_dislike_publisher);
        waitUntil("the disliked publisher", () -> shows(screen, "节气专题"));
        View dislike = row(screen.recyclerView, 0, R.id.iv_publisher_dislike);
        assertTrue(dislike.isShown() && dislike.isSelected());
        // The disliked list is the reverse of the followed one: only the dislike icon is visible.
        assertFalse(row(screen.recyclerView, 0, R.id.iv_publisher_like).isShown());

        dislike.performClick();
        waitUntil("the dislike removed", () -> ((SimplePublisher) screen.dislikeAdapter.getItem(0)).getIsDislike() == 0);
        assertFalse(row(screen.recyclerView, 0, R.id.iv_publisher_dislike).isSelected());
        // Its only publisher has been undisliked, so the server list is empty; disliking it again
        // restores exactly s6.
        assertTrue(listed(false).isEmpty());

        row(screen.recyclerView, 0, R.id.iv_publisher_dislike).performClick();
        waitUntil("the dislike", () -> ((SimplePublisher) screen.dislikeAdapter.getItem(0)).getIsDislike() == 1);
        assertTrue(row(screen.recyclerView, 0, R.id.iv_publisher_dislike).isSelected());
        assertEquals(List.of("s6"), listed(false));
    }

    @Test
    public void failedToggleKeepsTheRowAsItWas() {
        loginByPhone("13800000001");
        LikePublishersActivity screen = start(new Intent(RuntimeEnvironment.getApplication(), LikePublishersActivity.class));
        waitUntil("the followed publishers", () -> screen.likeAdapter.getData().size() == 2);
        PublisherApi publishers = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(PublisherApi.class);
        // Unfollowed elsewhere: the row's unfollow is refused.
        publishers.unfollowStore("s1").blockingFirst();
        // The finally block follows s1 again even when an assertion fails, so later tests start
        // from the original followed list.
        try {
            row(screen.recyclerView, 0, R.id.iv_publisher_like).performClick();
            // The server's refusal message must reach the screen.
            waitUntil("the server's refusal", () -> shows(screen, "未关注或未屏蔽该出版者"));
            // Waiting until the presenter no longer marks s1 as in progress ensures the failure
            // handling has finished before the row is checked.
            waitUntil("the request over", () -> !screen.presenter.isProcessing("s1"));
            // The row stays followed, with flag 1 and the icon selected, just as the screen showed
            // before the tap.
            assertEquals(1, ((SimplePublisher) screen.likeAdapter.getItem(0)).getIsFollow());
            assertTrue(row(screen.recyclerView, 0, R.id.iv_publisher_like).isSelected());
        } finally {
            publishers.followStore("s1", 1).blockingFirst();
        }
    }
}
