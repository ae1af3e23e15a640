/*
 * Checks the user tab for logged-in and logged-out users and holds helpers the tests share:
 * openUserTab taps the bar's user item and returns the tab once it is visible, tap clicks and then
 * runs the main looper until idle, and loginByWeChat signs in a member through the third-party
 * login endpoint and hands the result to UserManager. The tests cover the profile and the
 * confirmed logout, the login dialog for entries that need a user, clearing the cache, sharing,
 * the store and About rows, and the tab updating when a login happens while it is showing.
 */
package com.quavevex.reading.mvp.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.api.endpoint.UserApi;
import app.user.UserManager;

import com.jess.arms.utils.ArmsUtils;
import com.quavevex.reading.mvp.model.entity.request.SnsLoginParm;
import com.quavevex.reading.mvp.model.entity.user.SimpleUser;

import com.quavevex.reading.AppTest;
import com.quavevex.reading.R;
import com.quavevex.reading.app.util.PreferenceHelper;
import com.quavevex.reading.mvp.ui.app.activity.AboutUsActivity;
import com.quavevex.reading.mvp.ui.main.activity.MainActivity;
import com.quavevex.reading.mvp.ui.user.dialog.DialogCommonShare;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UserTabTest extends AppTest {

    /** Starts the app and taps the bottom bar's user tab. */
    public static UserFragment openUserTab(Activity main) {
        assertTrue(main instanceof MainActivity);
        // The first fragment of the activity's manager must be MainFragment, or the cast fails.
        MainFragment tabs = (MainFragment) ((MainActivity) main).getSupportFragmentManager().getFragments().get(0);
        ((ViewGroup) tabs.bottomBar.getChildAt(0)).getChildAt(MainFragment.TAB_USER).performClick();
        // The tab's fragment is taken from the same TAB_USER index as the bar item tapped.
        waitUntil("the user tab", () -> tabs.fragments[MainFragment.TAB_USER].isVisible());
        return (UserFragment) tabs.fragments[MainFragment.TAB_USER];
    }

    /** Taps a view and lets ButterKnife take the next tap. */
    public static void tap(View view) {
        view.performClick();
        // ButterKnife's debounced click listeners re-enable clicks from a task posted to the main
        // looper; idling runs that task, so the next tap is not dropped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Logs in the stand-in's WeChat user u2 (a member) through the app's third-party login endpoint. */
    public static void loginByWeChat() {
        // The reply to the third-party login carries the user's token, id and profile.
        SimpleUser u2 = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(UserApi.class)
                .thirdPartyLogin(new SnsLoginParm(3, "wx-openid-0002", "阿青", "", "wx-union-0002", "", ""))
                .blockingFirst().getResult();
        // Logging in through UserManager is what the tab reacts to in the last test, without being
        // reopened.
        UserManager.getInstance().login(u2.getToken(), u2.getUserId(), u2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void userTabShowsTheProfileAndLogsOutAfterConfirm() {
        loginByPhone("13800000001");
        UserFragment user = openUserTab(next(launch()));
        assertNotNull("presenter injected by the user component", user.presenter);
        waitUntil("the user's name", () -> shows(user.getActivity(), "读者小林"));
        // The full name must fit on a single line.
        assertEquals("the whole name on one line", 1, user.tvUserCenterName.getLineCount());
        assertEquals(View.VISIBLE, user.layoutUserLogin.getVisibility());
        assertEquals(View.GONE, user.layoutUserNotLogin.getVisibility());

        assertTrue("the login / logout row is there", user.vUserLogin.isShown());
        tap(user.vUserLogin);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The user stays logged in until the dialog's positive button is pressed.
        assertTrue(UserManager.getInstance().isLoggedIn());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After confirming, the logged-out layout shows and the logged-in one is gone.
        waitUntil("the logged-out view", () -> user.layoutUserNotLogin.getVisibility() == View.VISIBLE);
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals(View.GONE, user.layoutUserLogin.getVisibility());
    }

    @Test
    public void loggedOutEntriesThatNeedLoginOpenTheLoginDialog() {
        PreferenceHelper.enableSkipLogin();
        UserFragment user = openUserTab(next(launch()));
        assertEquals(View.VISIBLE, user.layoutUserNotLogin.getVisibility());
        // Each entry needs a user, so each tap must start DialogLoginActivity; reading the intent
        // after every tap keeps each check tied to its own tap.
        for (int id : new int[]{R.id.layout_user, R.id.v_user_read_history, R.id.v_user_subscribe_publisher,
                R.id.v_user_dislike_publisher, R.id.v_user_login}) {
            tap(user.getView().findViewById(id));
            Intent started = shadowOf(user.getActivity()).getNextStartedActivity();
            assertNotNull("login for " + id, started);
            assertTrue(started.getComponent().getClassName().endsWith("DialogLoginActivity"));
        }
    }

    @Test
    public void clearCacheShareAboutAndStoreRows() throws Exception {
        PreferenceHelper.enableSkipLogin();
        UserFragment user = openUserTab(next(launch()));
        Activity main = user.getActivity();

        File cached = new File(main.getCacheDir(), "dir/page.html");
        // Both calls return true only when the directory and file are new, so the cache is known
        // to be non-empty before clearing.
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        tap(user.getView().findViewById(R.id.v_user_delete_cache));
        // Clearing removes everything inside the cache directory but keeps the directory itself.
        waitUntil("the cache emptied", () -> main.getCacheDir().list().length == 0);
        assertTrue(main.getCacheDir().isDirectory());
        // The clearing is done once a toast has shown and the loading dialog is closed.
        waitUntil("the done tip", () -> ShadowToast.getLatestToast() != null && !user.loadingDialog.isShowing());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registers the WeChat package as installed before sharing is tried.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        tap(user.getView().findViewById(R.id.v_user_share_app));
        waitUntil("the share sheet", () -> user.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DialogCommonShare));
        // The sheet is taken as the first child fragment, the one found by the wait above.
        Fragment share = user.getChildFragmentManager().getFragments().get(0);
        share.getView().findViewById(R.id.v_dialog_wechat).performClick();
        // Tapping the WeChat entry shares to WEIXIN.
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLast().getPlatform());
        waitUntil("the sheet closed after sharing", () -> !share.isAdded());

        // Both rows open an ACTION_VIEW link to this app's store page, ending in its package name.
        for (int id : new int[]{R.id.v_user_download_app, R.id.v_user_comment_app}) {
            tap(user.getView().findViewById(id));
            Intent market = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            assertTrue(market.getDataString(), market.getDataString().endsWith("details?id=" + main.getPackageName()));
        }

        // The About row opens AboutUsActivity with its title shown.
        tap(user.getView().findViewById(R.id.v_user_about_us));
        Activity about = next(main);
        assertTrue(about instanceof AboutUsActivity);
        assertTrue(shows(about, "关于我们"));
    }

    @Test
    public void loggingInWhileOnTheTabShowsTheUserAndTheMemberCard() {
        PreferenceHelper.enableSkipLogin();
        UserFragment user = openUserTab(next(launch()));
        // A logged-out user's member card shows the default intro text.
        assertEquals("开通阅读200家名刊大刊", user.vMemberCard.introText.getText().toString());

        loginByWeChat();
        // The tab picks up the login while shown, with the name and the member card's end day.
        waitUntil("the user's name", () -> shows(user.getActivity(), "微信用户阿青"));
        assertEquals(View.GONE, user.layoutUserNotLogin.getVisibility());
        assertEquals("a member: the card shows the end day", "2099-12-31", user.vMemberCard.introText.getText().toString());
        // The login type icon is the WeChat drawable.
        assertEquals(shadowOf(user.ivLoginType.getDrawable()).getCreatedFromResId(), R.drawable.ic_user_login_type_wechat);

        // Tapping the member card opens the member center.
        tap(user.vMemberCard);
        assertTrue(shadowOf(user.getActivity()).getNextStartedActivity().getComponent().getClassName()
                .endsWith("MemberCenterActivity"));
    }
}
