/*
 * Robolectric tests for the article reader. Each test builds ReaderActivity from the extras that
 * ReaderActivity.start sets, then waits until the presenter holds the requested article and the
 * toolbar's tag carries the publisher id. It then checks the loaded URL, header and colour, the
 * next and catalog controls, saved scroll positions, the menu and catalog dialogs, the page's
 * bridge handlers, link handling, paid-read gating and the footers that track the toolbar. The
 * static controller always points at the latest reader opened, so a test can end that reader's
 * lifecycle to trigger saving. Reading positions live in the readArticle table and are read back
 * with storedScrollY.
 */
package com.quavevex.reading.mvp.ui.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.quavevex.reading.AppTest;
import com.quavevex.reading.R;
import com.quavevex.reading.app.MyRoomDatabase;
import com.quavevex.reading.mvp.model.entity.database.Publisher;
import com.quavevex.reading.mvp.model.entity.database.ReadArticle;
import com.quavevex.reading.mvp.ui.login.activity.DialogLoginActivity;
import com.quavevex.reading.mvp.ui.publisher.activity.PublisherActivity;
import com.quavevex.reading.mvp.ui.reader.activity.ReaderActivity;
import com.quavevex.reading.mvp.ui.reader.dialog.DialogArticleMenu;
import com.quavevex.reading.mvp.ui.reader.dialog.DialogMagazineCatalog;
import com.quavevex.reading.mvp.ui.user.activity.MemberCenterActivity;
import app.user.UserManager;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class ReaderTest extends AppTest {
    /**
     * Reassigned on every open, so after several opens only the last reader can be paused or
     * destroyed through it.
     */
    private static ActivityController<ReaderActivity> controller;

    /** The intent ReaderActivity.start builds. */
    private static Intent intent(String articleId, String resourceId, int type, String publisherId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("resourceId", resourceId);
        intent.putExtra("resourceType", type);
        intent.putExtra("publisherId", publisherId);
        return intent;
    }

    /** Opens the reader and waits for the article and the publisher header. */
    private static ReaderActivity open(String articleId, String resourceId, int type, String publisherId) {
        // setup runs create, start, resume and makes the activity visible, so the presenter starts
        // loading at once.
        controller = Robolectric.buildActivity(ReaderActivity.class, intent(articleId, resourceId, type, publisherId)).setup();
        ReaderActivity reader = controller.get();
        // The toolbar's R.id.tag_key_common tag is compared with the publisher id as the sign that
        // the publisher header has been bound.
        waitUntil("the article " + articleId + " and its publisher", () -> loaded(reader, articleId)
                && publisherId.equals(reader.toolbar.getTag(R.id.tag_key_common)));
        return reader;
    }

    private static boolean loaded(ReaderActivity reader, String articleId) {
        return reader.presenter.getCurrentArticle() != null
                && articleId.equals(reader.presenter.getCurrentArticle().getArticleId());
    }

    /**
     * If the lookup signals an error, a ReadArticle with -1 is returned instead. Since -1 never
     * equals a real scroll value, a polling wait keeps going rather than throwing.
     */
    private static int storedScrollY(String articleId) {
        return db().readArticleDao().findByArticleId(articleId).subscribeOn(Schedulers.io())
                .onErrorReturnItem(new ReadArticle(articleId, -1)).blockingGet().getScrollY();
    }

    /**
     * The shadow web view records the last URL passed to it, which lets tests check navigation
     * without rendering pages.
     */
    private static String url(ReaderActivity reader) {
        return shadowOf(reader.readerWebView).getLastLoadedUrl();
    }

    private static MyRoomDatabase db() {
        return MyRoomDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * The main looper is idled first so pending fragment transactions have run. Only the
     * activity's top-level manager is searched, and only added fragments count; otherwise null is
     * returned.
     */
    private static <T extends Fragment> T shown(ReaderActivity reader, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : reader.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void articleLoadsWithPublisherHeaderNextAndCatalog() {
        ReaderActivity reader = open("a01", "r1", 1, "s1");
        assertNotNull("presenter injected by the reader component", reader.presenter);
        // Worked example: article a01 in resource r1 of type 1 gives
        // app/article/a01?resourceId=r1&resourceType=1&accesskey=&verno=0. accesskey is empty
        // because no one is logged in; once logged in it holds the user's token.
        assertEquals(api.baseUrl() + "app/article/a01?resourceId=r1&resourceType=1&accesskey=&verno=0", url(reader));

        assertEquals(View.VISIBLE, reader.toolbar.logoView.getVisibility());
        // The reader's root background takes the publisher's main colour.
        assertEquals(Color.parseColor("#C0392B"), ((ColorDrawable) reader.layoutRoot.getBackground()).getColor());
        assertEquals(View.VISIBLE, reader.btnReadNext.getVisibility());
        assertEquals(View.VISIBLE, reader.vReaderBottom.getVisibility());
        assertEquals(View.VISIBLE, reader.vResourceCatalog.getVisibility());
        // The cover and the logo are loaded asynchronously, so both drawables are awaited.
        waitUntil("the issue's cover and the publisher's logo", () -> reader.ivResourceCover.getDrawable() != null
                && reader.toolbar.logoView.getDrawable() != null);
        // On a lookup error an empty Publisher is returned, whose name does not match, so the wait
        // keeps polling until the row is stored.
        waitUntil("the publisher stored", () -> "晨光文摘".equals(db().publisherDao().findByPublisherId("s1")
                .subscribeOn(Schedulers.io()).onErrorReturnItem(new Publisher()).blockingGet().getPublisherName()));

        // Tapping the logo opens the publisher page for the article's publisher.
        reader.toolbar.logoView.performClick();
        Intent started = shadowOf(reader).getNextStartedActivity();
        assertEquals(PublisherActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("s1", started.getStringExtra("publisherId"));
    }

    @Test
    public void lastArticleHasNoNextAndArticleOutsideAMagazineHasNoCatalog() {
        // a04 is the last article in r1, so the next-article bar is gone but the catalog stays.
        // a15 is taken from column c31 with resource type 2, so it gets the next bar but no
        // catalog.
        ReaderActivity last = open("a04", "r1", 1, "s1");
        assertEquals(View.GONE, last.vReaderBottom.getVisibility());
        assertEquals(View.VISIBLE, last.vResourceCatalog.getVisibility());

        ReaderActivity column = open("a15", "c31", 2, "s3");
        assertEquals(View.VISIBLE, column.vReaderBottom.getVisibility());
        assertEquals(View.GONE, column.vResourceCatalog.getVisibility());
    }

    @Test
    public void readingPositionIsRestoredAndSaved() {
        // The position is seeded before the reader opens so the restore has something to apply.
        db().readArticleDao().insertAsync(new ReadArticle("a01", 300)).subscribeOn(Schedulers.io()).blockingGet();
        ReaderActivity reader = open("a01", "r1", 1, "s1");
        // The shadow web view does not load pages, so the test calls onPageFinished itself. The
        // stored 300 is expected to be applied after that callback.
        WebViewClient client = shadowOf(reader.readerWebView).getWebViewClient();
        client.onPageFinished(reader.readerWebView, url(reader));
        waitUntil("the stored position restored", () -> reader.readerWebView.getScrollY() == 300);

        // Scrolling before tapping next means the value saved for a01 must be 520, not the
        // restored 300.
        reader.readerWebView.scrollTo(0, 520);
        reader.btnReadNext.performClick();
        // The new URL is loaded on the click itself, before the next article's data arrives.
        assertTrue(url(reader).startsWith(api.baseUrl() + "app/article/a02?resourceId=r1&resourceType=1&"));
        waitUntil("a01's position saved", () -> storedScrollY("a01") == 520);
        waitUntil("the next article", () -> loaded(reader, "a02"));
        assertEquals(View.VISIBLE, reader.vReaderBottom.getVisibility());

        reader.readerWebView.scrollTo(0, 80);
        // Destroying the reader triggers the save for the article it is on, so 80 is written for
        // a02.
        controller.pause().stop().destroy();
        waitUntil("a02's position saved", () -> storedScrollY("a02") == 80);
    }

    @Test
    public void catalogPicksAnArticle() {
        ReaderActivity reader = open("a01", "r1", 1, "s1");
        reader.vResourceCatalog.performClick();
        DialogMagazineCatalog catalog = shown(reader, DialogMagazineCatalog.class);
        assertNotNull("catalog dialog shown", catalog);
        // The loop keeps the last match and does not stop early. row > 0 then checks both that a03
        // was found and that it is not the first row.
        int row = -1;
        for (int i = 0; i < catalog.adapter.getData().size(); i++) {
            if ("a03".equals(catalog.adapter.getData().get(i).getArticleId())) {
                row = i;
            }
        }
        assertTrue(row > 0);
        // The dialog's list gets no real layout in this environment, so it is measured and laid
        // out by hand at 1080 by 5000 so every row gets a holder.
        catalog.recyclerView.measure(0, 0);
        catalog.recyclerView.layout(0, 0, 1080, 5000);
        catalog.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Picking a row closes the catalog and loads that article in the same reader.
        assertNull("catalog closed", shown(reader, DialogMagazineCatalog.class));
        assertTrue(url(reader).startsWith(api.baseUrl() + "app/article/a03?resourceId=r1&resourceType=1&"));
        waitUntil("a03 loaded", () -> loaded(reader, "a03"));
    }

    @Test
    public void menuCopiesOpensInBrowserAndSharesToWeChat() {
        ReaderActivity reader = open("a01", "r1", 1, "s1");
        // invite is empty because no user is logged in; the share test shows it filled with the
        // user id.
        String link = "https://mall.sample-press.example/article/a01?resourceId=r1&resourceType=1&share=1&invite=";

        reader.toolbarRightImageMore.performClick();
        // The copy action stores the link as a URI clip, which is why the clip item is read with
        // getUri.
        shown(reader, DialogArticleMenu.class).vDialogCopyUrl.performClick();
        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getUri()).startsWith(link));
        assertNull("menu closed", shown(reader, DialogArticleMenu.class));

        reader.toolbarRightImageMore.performClick();
        shown(reader, DialogArticleMenu.class).vDialogBrowser.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife re-enables clicks on the next loop
        Intent view = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().startsWith(link));

        // A package with the WeChat name is installed on the shadow package manager so the menu
        // finds the app before sharing.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(reader.getPackageManager()).installPackage(wechat);
        reader.toolbarRightImageMore.performClick();
        shown(reader, DialogArticleMenu.class).vDialogWechat.performClick();
        // getLast gives the most recent share action, whose platform, link and title are then
        // checked.
        ShareAction share = ShareAction.getLast();
        assertEquals(SHARE_MEDIA.WEIXIN, share.getPlatform());
        assertTrue(share.getMedia().toUrl().startsWith(link));
        assertEquals("慢下来的清晨", share.getMedia().getTitle());
        assertNull("menu closed after the share", shown(reader, DialogArticleMenu.class));
    }

    @Test
    public void pageCallsLoginPayAndShare() {
        ReaderActivity reader = open("a01", "r1", 1, "s1");
        // callHandler runs the named bridge handler as though the page had called it. gotoLogin
        // and gotoPayMember each start an activity.
        reader.readerWebView.callHandler("gotoLogin", "", null);
        assertEquals(DialogLoginActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        reader.readerWebView.callHandler("gotoPayMember", "", null);
        assertEquals(MemberCenterActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());

        // A payload that is not JSON shows no menu. A valid one opens the menu with the article id
        // and title taken from the payload, here a02 and not the open a01.
        reader.readerWebView.callHandler("gotoShare", "not json", null);
        assertNull(shown(reader, DialogArticleMenu.class));
        reader.readerWebView.callHandler("gotoShare", "{\"articleId\":\"a02\",\"resourceId\":\"r1\",\"resourceType\":1,\"title\":\"T\"}", null);
        DialogArticleMenu menu = shown(reader, DialogArticleMenu.class);
        assertEquals("a02", menu.articleId);
        assertEquals("T", menu.title);
    }

    @Test
    public void appLinksFireAnIntentAndBookServiceLinksAreSwallowed() {
        ReaderActivity reader = open("a01", "r1", 1, "s1");
        WebViewClient client = shadowOf(reader.readerWebView).getWebViewClient();
        // Returning true means the reader handles the link itself. The app scheme becomes an
        // activity start carrying the same data. The book service link is swallowed and starts
        // nothing. The reader's own article URL returns false, so the web view loads it.
        assertTrue(client.shouldOverrideUrlLoading(reader.readerWebView, "hulus://publisher?id=s2"));
        assertEquals("hulus://publisher?id=s2", shadowOf(reader).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(reader.readerWebView, "https://bookservice.example/b/1"));
        assertFalse(client.shouldOverrideUrlLoading(reader.readerWebView, api.baseUrl() + "app/article/a02"));
        // The app-scheme intent was already consumed above, so an empty queue proves the other two
        // links started nothing.
        assertNull(shadowOf(reader).getNextStartedActivity());
    }

    @Test
    public void purchaseGatingHidesNextAndCatalogOnceTheFreeReadsAreUsed() {
        // A new reader without membership may open three paid articles; the fourth is gated.
        loginByPhone("13900000777");
        // Logged in, the URL's accesskey carries the user's token.
        ReaderActivity reader = open("a02", "r1", 1, "s1");
        assertTrue(url(reader).endsWith("&accesskey=" + UserManager.getInstance().getToken() + "&verno=0"));
        assertEquals(View.VISIBLE, reader.vReaderBottom.getVisibility());
        // Each open counts as a paid read for this user. a11 is the fourth, so its reader hides
        // both controls.
        open("a03", "r1", 1, "s1");
        open("a06", "r2", 1, "s1");
        reader = open("a11", "r4", 1, "s2");
        assertEquals(View.GONE, reader.vReaderBottom.getVisibility());
        assertEquals(View.GONE, reader.vResourceCatalog.getVisibility());
        // a logged-out reader is not gated
        UserManager.getInstance().logout();
        // showMagazine is called directly with the presenter's magazine, so visibility is worked
        // out again after logout without reloading the article.
        reader.showMagazine(reader.presenter.getMagazineForArticle("a11"));
        assertEquals(View.VISIBLE, reader.vReaderBottom.getVisibility());
        assertEquals(View.VISIBLE, reader.vResourceCatalog.getVisibility());
    }

    @Test
    public void footerFollowsTheToolbarOutOfSight() {
        ReaderActivity reader = open("a01", "r1", 1, "s1");
        // The coordinator's first child is taken as the app bar. It is moved up by 40, and
        // dispatchDependentViewsChanged makes the dependent footers' behaviours react. Each
        // footer's translation is checked against its own expected value.
        View appBar = reader.coordinatorLayout.getChildAt(0);
        appBar.offsetTopAndBottom(-40);
        reader.coordinatorLayout.dispatchDependentViewsChanged(appBar);
        assertEquals(40f, reader.vReaderBottom.getTranslationY(), 0.01);
        assertEquals(142f, reader.vResourceCatalog.getTranslationY(), 0.01);
    }

    @Test
    public void unknownArticleShowsTheServerMessage() {
        // start is used rather than open, because open waits for an article that never arrives for
        // this id.
        ReaderActivity reader = start(intent("zz", "r1", 1, "s1"));
        waitUntil("the server's message", () -> shows(reader, "文章不存在"));
        // A failed load leaves the presenter without a current article, and both footer controls
        // stay hidden.
        assertNull(reader.presenter.getCurrentArticle());
        assertEquals(View.GONE, reader.vReaderBottom.getVisibility());
        assertEquals(View.GONE, reader.vResourceCatalog.getVisibility());
    }
}
