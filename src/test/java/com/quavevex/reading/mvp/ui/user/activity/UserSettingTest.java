/*
 * Robolectric tests of the account settings screen opened from the user tab: avatar upload,
 * nickname change, phone binding, WeChat bind and unbind, and the refusal paths. Each test logs in
 * with its own phone number and opens UserSettingFragment through openSettings. It drives
 * sub-pages with openPage, which waits until the pushed fragment is resumed. Results are checked
 * on three sides: the settings rows, the user held locally by UserManager, and the server's copy
 * fetched by serverUser. Package installs, permission answers and activity results are simulated
 * through Robolectric shadows.
 */
package com.quavevex.reading.mvp.ui.user.activity;

import static com.quavevex.reading.mvp.ui.main.fragment.UserTabTest.loginByWeChat;
import static com.quavevex.reading.mvp.ui.main.fragment.UserTabTest.openUserTab;
import static com.quavevex.reading.mvp.ui.main.fragment.UserTabTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.api.endpoint.UserLibraryApi;
import app.user.UserManager;

import com.jess.arms.utils.ArmsUtils;
import com.quavevex.reading.AppTest;
import com.quavevex.reading.R;
import com.quavevex.reading.mvp.model.entity.user.SimpleUser;
import com.quavevex.reading.mvp.ui.main.fragment.UserFragment;
import com.quavevex.reading.mvp.ui.user.fragment.UserSettingFragment;
import com.quavevex.reading.mvp.ui.user.fragment.UserSettingNameFragment;
import com.quavevex.reading.mvp.ui.user.fragment.UserSettingPhoneFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.yokeyword.fragmentation.SupportFragment;

public class UserSettingTest extends AppTest {

    /** From the app's start, logged in: user tab, then the profile row opens the settings. */
    private static UserSettingFragment openSettings() {
        // A login must already have happened before this call. The profile row then starts
        // UserSettingActivity, which hosts the settings fragment returned here.
        UserFragment tab = openUserTab(next(launch()));
        tap(tab.getView().findViewById(R.id.layout_user));
        UserSettingActivity activity = (UserSettingActivity) next(tab.getActivity());
        UserSettingFragment settings = activity.findFragment(UserSettingFragment.class);
        assertNotNull("presenter injected by the setting component", settings.presenter);
        return settings;
    }

    /** Taps a settings row and waits for the page it starts. */
    private static <T extends SupportFragment> T openPage(UserSettingFragment settings, int row, Class<T> page) {
        tap(settings.getView().findViewById(row));
        // The page fragment is added asynchronously. Requiring isResumed ensures its views and
        // listeners are ready before the test types into them.
        waitUntil("the page", () -> settings.getActivity().getSupportFragmentManager().getFragments()
                .stream().anyMatch(f -> page.isInstance(f) && f.isResumed()));
        return ((UserSettingActivity) settings.getActivity()).findFragment(page);
    }

    private static SimpleUser serverUser() {
        // Reads the logged-in user afresh from the server by the id UserManager holds, independent
        // of anything the screen has cached.
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .obtainRetrofitService(UserLibraryApi.class).getUser(UserManager.getInstance().getUserId())
                .blockingFirst().getResult();
    }

    private static String message(AlertDialog dialog) {
        return ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void installWeChat() {
        // Registering a package under this name lets the app's installed-client check pass.
        // Without it, the WeChat row only shows a toast, as the last test checks.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    @Test
    public void avatarIsPickedAndUploaded() throws Exception {
        loginByPhone("13900000101");
        UserSettingFragment settings = openSettings();
        String before = serverUser().getDisplayImage();
        // With the storage permission granted up front, the avatar tap goes straight to the picker
        // instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(settings.getView().findViewById(R.id.layout_user_avatar));

        Activity activity = settings.getActivity();
        // The picker is started for a result, so the test finds its intent and answers it itself.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the image picker", picker);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File image = new File(activity.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 4 by 4 PNG is enough to give the app a real image file to upload.
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is delivered for the picker's own intent, with the file URI as its data,
        // which is the shape a picker returns.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        // String.valueOf turns a null image into the text null, so this wait also works when the
        // user had no image before.
        waitUntil("the new display image", () -> !String.valueOf(before)
                .equals(String.valueOf(UserManager.getInstance().getUser().getDisplayImage())));
        assertEquals(serverUser().getDisplayImage(), UserManager.getInstance().getUser().getDisplayImage());
        // The upload must leave other fields, such as the phone number, unchanged.
        assertEquals("13900000101", UserManager.getInstance().getUser().getUserMobile());
    }

    @Test
    public void nicknameIsSavedAndTheRowUpdates() {
        loginByPhone("13900000102");
        UserSettingFragment settings = openSettings();
        UserSettingNameFragment name = openPage(settings, R.id.v_user_setting_username, UserSettingNameFragment.class);
        // The default nickname ends with the last four digits of the login phone: 0102 for
        // 13900000102 here, and 0105 in the refusal test.
        assertEquals("用户0102", name.edtUsername.getText().toString());
        name.edtUsername.setText("");
        // Submit is enabled only by the text being non-empty, and this check happens on the client
        // alone.
        assertFalse("empty name can't be sent", name.tvSettingNameSubmit.isEnabled());
        name.edtUsername.setText("新的昵称");
        assertTrue(name.tvSettingNameSubmit.isEnabled());
        tap(name.tvSettingNameSubmit);

        // A successful save closes the page, after which the settings row and the server both hold
        // the new name.
        waitUntil("back on the settings", () -> !name.isAdded());
        assertEquals("新的昵称", settings.tvUserSettingUsername.getText().toString());
        assertEquals("新的昵称", serverUser().getUsername());
    }

    @Test
    public void phoneIsBoundWithCaptchaAndSmsCode() {
        loginByPhone("13900000103");
        UserSettingFragment settings = openSettings();
        UserSettingPhoneFragment phone = openPage(settings, R.id.v_user_setting_phone, UserSettingPhoneFragment.class);
        assertEquals("更换绑定手机后,请使用新手机号登录", phone.tvBindPhoneTitle.getText().toString());

        // Seven digits keep the code button disabled, and the full 11-digit number enables it.
        phone.edtBindPhoneNumber.setText("1390000");
        assertFalse(phone.btnBindPhoneCode.isEnabled());
        phone.edtBindPhoneNumber.setText("13900000113");
        assertTrue(phone.btnBindPhoneCode.isEnabled());
        assertFalse("no code yet", phone.tvBindPhoneSubmit.isEnabled());
        tap(phone.btnBindPhoneCode);
        // The code the server recorded for this number is read back through api, so the test
        // enters exactly the code that would have been sent.
        waitUntil("the SMS code sent", () -> api.lastSmsCode("13900000113") != null);
        // While the countdown runs, the code button stays disabled, so a second request cannot be
        // sent.
        waitUntil("the countdown", () -> phone.btnBindPhoneCode.counting);
        assertFalse(phone.btnBindPhoneCode.isEnabled());

        phone.edtBindPhoneCode.setText(api.lastSmsCode("13900000113"));
        assertTrue(phone.tvBindPhoneSubmit.isEnabled());
        tap(phone.tvBindPhoneSubmit);
        waitUntil("back on the settings", () -> !phone.isAdded());
        assertEquals("13900000113", settings.tvUserSettingPhone.getText().toString());
        assertEquals("13900000113", serverUser().getUserMobile());
    }

    @Test
    public void weChatIsBoundThenUnboundAfterConfirm() {
        installWeChat();
        // a WeChat account of its own: the stand-in's default one may already belong to a user
        com.umeng.socialize.UMShareAPI.setAccount("wx-openid-0104", "wx-union-0104", "微信0104", "", "0");
        // The finally block resets the share SDK's account, so later WeChat logins see the usual
        // identity even if this test fails.
        try {
            loginByPhone("13900000104");
            UserSettingFragment settings = openSettings();
            assertEquals("尚未绑定", settings.tvUserSettingWechat.getText().toString());
            tap(settings.getView().findViewById(R.id.v_user_setting_wechat));
            // Binding completes asynchronously, so the wait needs both the server flag and the row
            // label.
            waitUntil("bound", () -> serverUser().getIsBindWx() == 1
                    && "已绑定".equals(settings.tvUserSettingWechat.getText().toString()));

            tap(settings.getView().findViewById(R.id.v_user_setting_wechat));
            // A tap on a bound row first asks for confirmation, and only the positive button sends
            // the unbind.
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("解除绑定后，继续使用此微信登录将无法查看和使用当前帐号内容", message(confirm));
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitUntil("unbound", () -> "尚未绑定".equals(settings.tvUserSettingWechat.getText().toString()));
            assertEquals(0, serverUser().getIsBindWx());
        } finally {
            com.umeng.socialize.UMShareAPI.setAccount("stand-in-openid", "stand-in-unionid", "Stand-in user", "", "0");
        }
    }

    @Test
    public void mainWeChatAccountIsNotUnbound() {
        installWeChat();
        // Here the WeChat account is the one used to log in, which the app treats as the main
        // account.
        loginByWeChat();
        UserSettingFragment settings = openSettings();
        assertEquals("已绑定", settings.tvUserSettingWechat.getText().toString());

        tap(settings.getView().findViewById(R.id.v_user_setting_wechat));
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("主账号不可以解除绑定", message(refusal));
        // The refusal offers no negative choice, and its positive button only closes the dialog.
        assertNotEquals(View.VISIBLE, refusal.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        tap(refusal.getButton(AlertDialog.BUTTON_POSITIVE));
        // No loading dialog means no unbind request was sent, and the server still reports the
        // account bound.
        assertFalse("no unbind request", settings.loadingDialog.isShowing());
        assertEquals("已绑定", settings.tvUserSettingWechat.getText().toString());
        assertEquals(1, serverUser().getIsBindWx());
    }

    @Test
    public void refusedNameAndWrongCodeStayOnTheirPages() {
        loginByPhone("13900000105");
        UserSettingFragment settings = openSettings();
        UserSettingNameFragment name = openPage(settings, R.id.v_user_setting_username, UserSettingNameFragment.class);
        // Spaces pass the client's non-empty check, so the refusal comes from the server.
        name.edtUsername.setText("   ");
        tap(name.tvSettingNameSubmit);
        waitUntil("the server's refusal", () -> shows(settings.getActivity(), "昵称不能为空"));
        assertTrue(name.isAdded());
        // The page stays open, and the local user keeps the default name.
        assertEquals("用户0105", UserManager.getInstance().getUser().getUsername());
        // A refusal leaves the page open, so the test closes it by hand before opening the phone
        // page.
        name.pop();
        waitUntil("back on the settings", () -> !name.isAdded());

        UserSettingPhoneFragment phone = openPage(settings, R.id.v_user_setting_phone, UserSettingPhoneFragment.class);
        phone.edtBindPhoneNumber.setText("13900000115");
        // The code sent was never requested. The server refuses it, leaving the page open and the
        // phone number on the server unchanged.
        phone.edtBindPhoneCode.setText("0000");
        tap(phone.tvBindPhoneSubmit);
        waitUntil("the server's refusal", () -> shows(settings.getActivity(), "验证码错误"));
        assertTrue(phone.isAdded());
        assertEquals("13900000105", serverUser().getUserMobile());
    }

    @Test
    public void noWeChatAppAndDeniedPermissionOnlyTellTheUser() {
        loginByPhone("13900000106");
        UserSettingFragment settings = openSettings();
        // No client package is installed in this test, so the WeChat row shows only the install
        // toast and starts no loading dialog.
        tap(settings.getView().findViewById(R.id.v_user_setting_wechat));
        assertEquals("请安装客户端后重试~", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.loadingDialog.isShowing());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(settings.getView().findViewById(R.id.layout_user_avatar));
        ShadowActivity.PermissionsRequest asked = shadowOf(settings.getActivity()).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // The shadow records the permission request but never answers it, so the denial is passed
        // to the activity directly with the request's own code.
        settings.getActivity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        waitUntil("the refusal", () -> settings.getString(R.string.toast_request_permissions_failure)
                .equals(ShadowToast.getTextOfLatestToast()));
        // Drains every intent started for a result. None may be the image picker, because the
        // denial must stop the avatar flow.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(settings.getActivity())
                .getNextStartedActivityForResult()) != null; ) {
            assertNotEquals("no picker", Intent.ACTION_GET_CONTENT, started.intent.getAction());
        }
    }
}
