/*
 * Robolectric tests of the member-card purchase screen: the pay dialog's outcomes, the logged-out
 * path into login, and a tap made before the card list has loaded. The screen is reached through
 * the user tab or the login screen, and its buy button opens a DialogPay fragment. Each outcome is
 * read from the alert dialogs and toasts that Robolectric records. One test holds back IO work by
 * swapping RxJava's IO scheduler, so that the tap lands while no card is loaded.
 */
package com.quavevex.reading.mvp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.quavevex.reading.R;
import com.quavevex.reading.mvp.ui.app.activity.BrowserActivity;
import com.quavevex.reading.mvp.ui.login.activity.DialogLoginActivity;
import com.quavevex.reading.mvp.ui.login.activity.LoginActivity;
import com.quavevex.reading.mvp.ui.login.fragment.LoginMainFragment;
import com.quavevex.reading.mvp.ui.user.activity.MemberCenterActivity;
import com.quavevex.reading.mvp.ui.user.dialog.DialogPay;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MemberCenterTest extends UserTabTest {

    /** Whether an alert showing the message is open. */
    private static boolean alerts(String message) {
        // Scans every dialog Robolectric has recorded as shown. It matches only those still
        // showing whose standard message view holds exactly the given text, so an alert that has
        // been dismissed no longer counts.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && d.findViewById(android.R.id.message) instanceof TextView
                && message.equals(((TextView) d.findViewById(android.R.id.message)).getText().toString()));
    }

    private static DialogPay buy(MemberCenterActivity screen) {
        screen.btnSubmit.performClick();
        // The pay dialog is a fragment added asynchronously, so the wait needs both the fragment
        // and its inflated view before its widgets can be used.
        waitUntil("the pay dialog", () -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DialogPay && f.getView() != null));
        return (DialogPay) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogPay).findFirst().get();
    }

    @Test
    public void memberBuysACardAndSeesTheOrderUnpaid() {
        loginByPhone("13800000001");
        MemberCenterActivity screen = openFromUserTab(R.id.v_member_card);
        assertNotNull("presenter injected", screen.presenter);
        waitUntil("the month card", () -> shows(screen, "18.00元/月"));
        // Loading the cards alone must not show any toast.
        assertTrue("loading the cards reports no payment", ShadowToast.shownToastCount() == 0);

        DialogPay pay = buy(screen);
        // The dialog mirrors the selected card: its title and the price 18.00 come from the month
        // card listed at 18.00元/月.
        assertEquals("月度会员", ((TextView) pay.getView().findViewById(R.id.tv_pay_title)).getText().toString());
        assertEquals("18.00", ((TextView) pay.getView().findViewById(R.id.tv_pay_price)).getText().toString());
        pay.getView().findViewById(R.id.btn_pay).performClick();
        waitUntil("the unpaid order", () -> alerts("订单未支付"));
        // After the pay button the dialog is dismissed, so getDialog returns null. The only
        // outcome shown is the unpaid-order alert, with neither the cancel alert nor a toast.
        assertNull("the pay dialog closed", pay.getDialog());
        assertFalse(alerts("您取消了支付"));
        assertTrue(ShadowToast.shownToastCount() == 0);

        // A fresh dialog is opened for the cancel path, and its cancel button must produce the
        // cancel alert.
        buy(screen).getView().findViewById(R.id.btn_dialog_cancel).performClick();
        waitUntil("the cancel", () -> alerts("您取消了支付"));

        screen.findViewById(R.id.btn_member_protocol).performClick();
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
    }

    @Test
    public void loggedOutBuyOpensLogin() {
        LoginActivity login = next(launch());
        waitUntil("the login screen", () -> login.findFragment(LoginMainFragment.class).getView() != null);
        login.findViewById(R.id.v_member_center).performClick();
        MemberCenterActivity screen = next(login);
        waitUntil("the month card", () -> shows(screen, "18.00元/月"));
        // With no user logged in, the buy button starts DialogLoginActivity instead of opening the
        // pay dialog.
        screen.btnSubmit.performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(DialogLoginActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void buyBeforeTheCardsArriveShowsAnError() {
        loginByPhone("13800000001");
        // Requests wait until the tap is done.
        List<Runnable> held = new ArrayList<>();
        // Every Schedulers.io() call from here on gets an executor that only stores its tasks in
        // held. The requests started by opening the screen therefore never run, and the card list
        // is still empty when the button is tapped.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(held::add));
        MemberCenterActivity screen;
        try {
            screen = start(new Intent(RuntimeEnvironment.getApplication(), MemberCenterActivity.class));
            screen.btnSubmit.performClick();
        } finally {
            // Restoring the default handler in finally keeps later IO work normal, even if the
            // start or the click throws.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // A buy made with no card loaded shows the generic error alert.
        waitUntil("the error", () -> alerts(screen.getString(R.string.error)));
        // Each stored task is run on a thread of its own, which lets the held card request finish.
        // The final wait then shows the screen still loads its cards after the error.
        held.forEach(r -> new Thread(r).start());
        waitUntil("the month card", () -> shows(screen, "18.00元/月"));
    }
}
