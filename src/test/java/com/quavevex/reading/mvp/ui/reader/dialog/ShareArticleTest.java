/*
 * Tests the share dialog that opens from a home row's share icon. openShare records the tapped
 * row's item so url() can build the expected link from its ids and the current user's id. tap
 * clicks one dialog button and waits for the dialog to detach. The first test installs a package
 * with the WeChat name, logs in and runs every action, reopening the dialog each time because each
 * action closes it. The second leaves the app absent and checks that no success tip appears, even
 * when a share result arrives after the dialog has gone.
 */
package com.quavevex.reading.mvp.ui.reader.dialog;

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

import app.user.UserManager;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.quavevex.reading.AppTest;
import com.quavevex.reading.R;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.quavevex.reading.mvp.ui.main.HomeTest;
import com.quavevex.reading.mvp.ui.main.fragment.HomepageFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ShareArticleTest extends AppTest {

    /**
     * Set by openShare and read by url(), so url() is only meaningful after a dialog has been
     * opened.
     */
    private SupportResourceItem item;

    /** Taps the share icon of the first home row and returns the dialog it shows. */
    private DialogShareArticle openShare(HomepageFragment home) {
        item = (SupportResourceItem) home.adapter.getItem(0);
        HomeTest.row(home.recyclerView, 0).findViewById(R.id.iv_article_share).performClick();
        // A one-element array lets the lambda store the dialog it finds, since lambdas may only
        // capture effectively final locals.
        DialogShareArticle[] dialog = new DialogShareArticle[1];
        // The dialog is searched for in the home fragment's own manager. The wait lasts until it
        // is also resumed, so its views and injected fields are ready.
        waitUntil("the share dialog", () -> (dialog[0] = (DialogShareArticle) home.getFragmentManager()
                .getFragments().stream().filter(f -> f instanceof DialogShareArticle).findFirst().orElse(null)) != null
                && dialog[0].isResumed());
        return dialog[0];
    }

    private String url() {
        // Worked example: with article a01, resource r1, type 1 and user u1, the link ends in
        // article/a01?resourceId=r1&resourceType=1&share=1&invite=u1.
        return "https://mall.sample-press.example/article/" + item.getArticleId() + "?resourceId=" + item.getResourceId()
                + "&resourceType=" + item.getResourceType() + "&share=1&invite=" + UserManager.getInstance().getUserId();
    }

    private static void tap(DialogShareArticle dialog, int id) {
        dialog.getView().findViewById(id).performClick();
        // Each action closes the dialog, and the wait on isAdded confirms that before the next
        // step.
        waitUntil("the dialog closed", () -> !dialog.isAdded());
    }

    @Test
    public void shareIconOpensDialogWhoseActionsShareCopyOpenOrCancel() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing a package under the WeChat name on the application's package manager lets the
        // dialog's check for the app pass.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        loginByPhone("13800000001");
        HomepageFragment home = HomeTest.openHome();

        DialogShareArticle dialog = openShare(home);
        assertNotNull("presenter injected by the share component", dialog.presenter);
        // The progress dialog is kept before tapping because the share dialog is detached
        // afterwards.
        QMUITipDialog progress = dialog.progressDialog;
        assertNotNull("progress dialog injected", progress);
        tap(dialog, R.id.v_dialog_wechat);
        assertFalse(progress.isShowing());
        ShareAction share = ShareAction.getLast();
        assertEquals(SHARE_MEDIA.WEIXIN, share.getPlatform());
        assertEquals(url(), share.getMedia().toUrl());
        // The invite value is the logged-in user's id, u1 after this login.
        assertTrue(url().endsWith("&invite=u1"));
        assertEquals(item.getTitle(), share.getMedia().getTitle());
        // A toast is expected after a share that reaches the app.
        assertNotNull(ShadowToast.getLatestToast());

        // tap closes the dialog, so each action opens a fresh one from the same row.
        tap(openShare(home), R.id.v_dialog_wechat_circle);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.getLast().getPlatform());

        tap(openShare(home), R.id.v_dialog_copy_url);
        ClipboardManager clipboard = (ClipboardManager) home.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url(), clipboard.getPrimaryClip().getItemAt(0).getUri().toString());

        tap(openShare(home), R.id.v_dialog_browser);
        Intent view = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url(), view.getDataString());

        // Cancel closes the dialog without starting any activity.
        tap(openShare(home), R.id.btn_dialog_cancel);
        assertNull(shadowOf(home.getActivity()).getNextStartedActivity());
    }

    @Test
    public void wechatMissingClosesTheDialogWithoutTheSuccessTip() {
        // No login here and no WeChat package installed, so the share cannot reach the app.
        HomepageFragment home = HomeTest.openHome();
        DialogShareArticle dialog = openShare(home);
        QMUITipDialog progress = dialog.progressDialog;
        tap(dialog, R.id.v_dialog_wechat);
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLast().getPlatform());
        assertFalse(progress.isShowing());
        // A toast may still appear, but not the success tip type.
        assertFalse("no success tip", ShadowToast.getLatestToast() instanceof app.ui.toast.TipToast);
        // the share app can answer after the dialog is gone
        dialog.onResult(SHARE_MEDIA.WEIXIN);
        // The late onResult on a dialog that has already closed still adds no success tip.
        assertFalse(ShadowToast.getLatestToast() instanceof app.ui.toast.TipToast);
    }
}
