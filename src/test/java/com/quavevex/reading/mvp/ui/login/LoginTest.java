/*
 * Drives the login screens as a user would: phone login with SMS code and countdown, WeChat login,
 * skipping login, and the login dialog, against the server started by AppTest. Helpers start each
 * screen, wait for its fragment's view, and answer the READ_PHONE_STATE request that several of
 * the screens make. Tests then click the fragments' views and check the login state in
 * UserManager, the toasts, and which activity comes next.
 */
package com.quavevex.reading.mvp.ui.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.user.UserManager;

import com.quavevex.reading.AppTest;
import com.quavevex.reading.R;
import com.quavevex.reading.app.util.PreferenceHelper;
import com.quavevex.reading.mvp.ui.app.activity.BrowserActivity;
import com.quavevex.reading.mvp.ui.login.activity.DialogLoginActivity;
import com.quavevex.reading.mvp.ui.login.activity.LoginActivity;
import com.quavevex.reading.mvp.ui.login.fragment.DialogLoginFragment;
import com.quavevex.reading.mvp.ui.login.fragment.LoginMainFragment;
import com.quavevex.reading.mvp.ui.login.fragment.PhoneLoginFragment;
import com.quavevex.reading.mvp.ui.main.activity.MainActivity;
import com.quavevex.reading.mvp.ui.user.activity.MemberCenterActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    /**
     * Grants on the application's shadow, so checkSelfPermission passes and the screens skip the
     * request; answerPhoneState then returns at once.
     */
    private static void grantPhoneState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Registers the WeChat package with the package manager so the app finds it installed; without
     * it the WeChat buttons only show the install toast.
     */
    private static void installWechat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Waits for the screen to ask READ_PHONE_STATE (unless granted before) and answers as the user would. */
    private static void answerPhoneState(FragmentActivity activity, boolean grant) {
        // Returns at once so it does not wait thirty seconds for a request that is never made.
        if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Intent[] screen = new Intent[1];
        // Robolectric records the request as a started activity whose action is
        // ACTION_REQUEST_PERMISSIONS.
        waitUntil("READ_PHONE_STATE asked", () -> (screen[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, screen[0].getAction());
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, asked.requestedPermissions);
        // Granting before the result is sent lets the screen's own check see the permission when
        // it handles the answer.
        if (grant) {
            grantPhoneState();
        }
        // The system's answer, as the permission screen returns it.
        shadowOf(activity).receiveResult(screen[0], Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED}));
        // Delivers the result and whatever the screen posts in reply.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts LoginActivity straight in phone mode through its isPhoneLogin extra; the fragment and
     * its view appear only later, so it waits for both.
     */
    private static PhoneLoginFragment phoneLogin() {
        LoginActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("isPhoneLogin", true));
        waitUntil("the phone login screen", () -> activity.findFragment(PhoneLoginFragment.class) != null
                && activity.findFragment(PhoneLoginFragment.class).getView() != null);
        return activity.findFragment(PhoneLoginFragment.class);
    }

    /** The login screen as the app's start reaches it: splash, then login; the permission answered. */
    private static LoginMainFragment loginMain(boolean grant) {
        // launch() starts the splash, and next() starts the screen the splash opens, which has to
        // be LoginActivity or the cast fails.
        LoginActivity activity = (LoginActivity) next(launch());
        waitUntil("the login screen", () -> activity.findFragment(LoginMainFragment.class) != null
                && activity.findFragment(LoginMainFragment.class).getView() != null);
        answerPhoneState(activity, grant);
        return activity.findFragment(LoginMainFragment.class);
    }

    /**
     * Passes true, so these tests reach the dialog's buttons with the permission granted.
     */
    private static DialogLoginFragment dialogLogin() {
        DialogLoginActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), DialogLoginActivity.class));
        waitUntil("the login dialog", () -> activity.findFragment(DialogLoginFragment.class) != null
                && activity.findFragment(DialogLoginFragment.class).getView() != null);
        answerPhoneState(activity, true);
        return activity.findFragment(DialogLoginFragment.class);
    }

    // phone login

    @Test
    public void phoneLoginSendsCodeCountsDownAndLogsIn() {
        grantPhoneState();
        PhoneLoginFragment f = phoneLogin();
        assertNotNull("presenter injected", f.presenter);
        // The code button stays off for the seven digits of "1380000" and turns on for the eleven
        // of "13900000099"; submit stays off without a code.
        assertFalse(f.btnPhoneRegisterCode.isEnabled());
        f.etPhoneRegister.setText("1380000");
        assertFalse(f.btnPhoneRegisterCode.isEnabled());
        f.etPhoneRegister.setText("13900000099");
        assertTrue(f.btnPhoneRegisterCode.isEnabled());
        assertFalse(f.tvPhoneRegisterSubmit.isEnabled());

        // Cuts the countdown to two seconds, so the button reads "1秒" after one and "重新获取" at the
        // end.
        f.btnPhoneRegisterCode.setSecond(2);
        f.btnPhoneRegisterCode.performClick();
        // The server keeps the last code it sent for each phone, which the test later types in.
        waitUntil("the SMS code sent", () -> api.lastSmsCode("13900000099") != null);
        waitUntil("the countdown", () -> "1秒".contentEquals(f.btnPhoneRegisterCode.getText()));
        // Typing the number again must not turn the button back on while it counts down.
        f.etPhoneRegister.setText("13900000099");
        assertFalse("no second code while counting", f.btnPhoneRegisterCode.isEnabled());
        waitUntil("the countdown's end", () -> "重新获取".contentEquals(f.btnPhoneRegisterCode.getText()));
        assertTrue(f.btnPhoneRegisterCode.isEnabled());

        // "123" leaves submit off; the code the server sent turns it on.
        f.etPhoneRegisterCode.setText("123");
        assertFalse(f.tvPhoneRegisterSubmit.isEnabled());
        f.etPhoneRegisterCode.setText(api.lastSmsCode("13900000099"));
        assertTrue(f.tvPhoneRegisterSubmit.isEnabled());
        f.tvPhoneRegisterSubmit.performClick();
        waitUntil("logged in", () -> UserManager.getInstance().isLoggedIn());
        // next() starts the activity the login screen opened and checks it is MainActivity.
        assertTrue(next(f.getActivity()) instanceof MainActivity);
    }

    @Test
    public void recreatedLoginScreenKeepsItsOneFragment() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isPhoneLogin", true)).setup();
        // Recreation restores the fragment, so exactly one fragment must remain and it must have
        // its view again.
        login.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, login.get().getSupportFragmentManager().getFragments().size());
        assertNotNull(login.get().findFragment(PhoneLoginFragment.class).getView());
    }

    @Test
    public void agreementOpensBrowser() {
        PhoneLoginFragment f = phoneLogin();
        f.tvRegisterAgreement.performClick();
        // The agreement link starts BrowserActivity; the test checks only the target class.
        Intent started = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void submitAsksPhoneStateThenShowsWrongCode() {
        PhoneLoginFragment f = phoneLogin();
        f.etPhoneRegister.setText("13900000098");
        f.btnPhoneRegisterCode.performClick();
        waitUntil("the SMS code sent", () -> api.lastSmsCode("13900000098") != null);
        // Appending "1" makes the code wrong while keeping the right phone.
        f.etPhoneRegisterCode.setText(api.lastSmsCode("13900000098") + "1");
        f.tvPhoneRegisterSubmit.performClick();
        // Denying gives the "权限请求失败" toast.
        answerPhoneState(f.getActivity(), false);
        assertEquals("权限请求失败", ShadowToast.getTextOfLatestToast());

        grantPhoneState();
        // With the permission granted, the same click now reaches the server, which rejects the
        // code; the screen stays open and starts nothing.
        f.tvPhoneRegisterSubmit.performClick();
        waitUntil("the server's message", () -> shows(f.getActivity(), "验证码错误"));
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertFalse(f.getActivity().isFinishing());
        assertNull(shadowOf(f.getActivity()).getNextStartedActivity());
    }

    @Test
    public void captchaFailureOrCloseSendsNoSms() throws Exception {
        PhoneLoginFragment f = phoneLogin();
        f.etPhoneRegister.setText("13900000097");
        // the captcha's own answers: -1001 could not load (with its reason), 2 closed by the user
        f.onVerifyCallback(new JSONObject("{\"ret\":-1001,\"info\":\"验证码加载失败\"}"));
        // Idling lets the screen post the reason from the -1001 answer as a toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("验证码加载失败", ShadowToast.getTextOfLatestToast());
        f.onVerifyCallback(new JSONObject("{\"ret\":2}"));
        shadowOf(Looper.getMainLooper()).idle();
        // After a close, no loading dialog is up, the code button is usable again, and no code was
        // sent for the number.
        assertFalse("no request under way", f.loadingDialog.isShowing());
        assertTrue(f.btnPhoneRegisterCode.isEnabled());
        assertNull(api.lastSmsCode("13900000097"));
    }

    // WeChat login

    @Test
    public void wechatLoginAsksPhoneStateAndLogsIn() {
        // WeChat installed and the permission granted, so the click logs in straight away.
        installWechat();
        LoginMainFragment f = loginMain(true);
        f.tvLoginWechat.performClick();
        waitUntil("logged in", () -> UserManager.getInstance().isLoggedIn());
        // The user the login returns is marked as bound to WeChat: getIsBindWx returns 1.
        assertEquals(1, UserManager.getInstance().getUser().getIsBindWx());
        assertTrue(next(f.getActivity()) instanceof MainActivity);
    }

    @Test
    public void wechatNotInstalledShowsToastAndSendsNothing() {
        // WeChat is not installed here, so the click only shows the toast and the login screen
        // stays open.
        LoginMainFragment f = loginMain(true);
        f.tvLoginWechat.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请安装微信后重试~", ShadowToast.getTextOfLatestToast());
        assertFalse(f.getActivity().isFinishing());

        // the login dialog says the same and closes
        DialogLoginFragment d = dialogLogin();
        d.getView().findViewById(R.id.btn_login_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Two toasts in all: one from the login screen, one from the dialog.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请安装微信后重试~", ShadowToast.getTextOfLatestToast());
        // Unlike the login screen, the dialog's host activity finishes.
        assertTrue(d.getActivity().isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertNull(shadowOf(f.getActivity()).getNextStartedActivity());
    }

    @Test
    public void deniedPhoneStateIsAskedAgainOnWechat() {
        installWechat();
        // Denying on start gives the "权限请求失败" toast; a WeChat click then asks again, and denying
        // once more leaves the user logged out with no screen started.
        LoginMainFragment f = loginMain(false);
        assertEquals("权限请求失败", ShadowToast.getTextOfLatestToast());
        f.tvLoginWechat.performClick();
        answerPhoneState(f.getActivity(), false);
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertNull(shadowOf(f.getActivity()).getNextStartedActivity());
    }

    // skip login

    @Test
    public void skipGoesToMainAndIsRemembered() {
        LoginMainFragment f = loginMain(true);
        f.getView().findViewById(R.id.tv_login_skip).performClick();
        assertTrue(next(f.getActivity()) instanceof MainActivity);
        assertTrue(PreferenceHelper.isSkipLogin());
        // With the skip stored, the splash of the next launch opens MainActivity rather than the
        // login screen.
        assertTrue("the next launch goes to Main", next(launch()) instanceof MainActivity);
    }

    @Test
    public void memberCenterRowOpensMemberCenter() {
        LoginMainFragment f = loginMain(true);
        // The member center row opens MemberCenterActivity.
        f.vMemberCenter.performClick();
        assertTrue(next(f.getActivity()) instanceof MemberCenterActivity);
    }

    // login dialog

    @Test
    public void loginDialogCancelAndOtherWay() {
        DialogLoginFragment f = dialogLogin();
        Activity host = f.getActivity();
        // Cancel closes the dialog's host activity.
        f.getView().findViewById(R.id.btn_login_cancel).performClick();
        assertTrue(host.isFinishing());

        f = dialogLogin();
        host = f.getActivity();
        // The other-way button also closes the host, then opens LoginActivity with isPhoneLogin
        // set, which shows PhoneLoginFragment.
        f.getView().findViewById(R.id.btn_login_other).performClick();
        assertTrue(host.isFinishing());
        LoginActivity login = next(host);
        assertTrue(login.isPhoneLogin);
        waitUntil("the phone login screen", () -> login.findFragment(PhoneLoginFragment.class) != null);
    }

    @Test
    public void loginDialogWechatLogsIn() {
        installWechat();
        DialogLoginFragment f = dialogLogin();
        // With WeChat installed, the dialog logs in, opens MainActivity and finishes its own host.
        f.getView().findViewById(R.id.btn_login_wechat).performClick();
        waitUntil("logged in", () -> UserManager.getInstance().isLoggedIn());
        assertTrue(next(f.getActivity()) instanceof MainActivity);
        assertTrue(f.getActivity().isFinishing());
    }
}
