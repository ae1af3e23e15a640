/*
 * Checks how the app's shared error handling reacts to failures: a rejected SMS login puts the
 * server's message on screen, a request with a token the server does not know logs the user out
 * and opens ForceExitDialog, and a timeout gets a text of its own. The first two make real
 * requests to the server that AppTest starts and wait for their effect on the main looper.
 */
package app.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.api.endpoint.UserApi;
import app.user.UserManager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.quavevex.reading.AppTest;
import com.quavevex.reading.app.dialog.ForceExitDialog;
import com.quavevex.reading.mvp.model.entity.request.SmsLoginParm;
import com.quavevex.reading.mvp.model.entity.user.SimpleUser;

import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ServerErrorTest extends AppTest {

    /**
     * Errors reach rxErrorHandler through the ErrorHandleSubscriber, which is what shows the
     * message; onNext is empty because only the error path is under test.
     */
    private static void request(AppComponent app, String code) {
        app.repositoryManager().obtainRetrofitService(UserApi.class)
                .loginBySms(new SmsLoginParm("13800000001", code, "", ""))
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<Object>(app.rxErrorHandler()) {
                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    @Test
    public void failureCodeShowsTheServerMessage() {
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        request(ArmsUtils.obtainAppComponentFromContext(activity), "0000");
        waitUntil("the server's message", () -> shows(activity, "验证码错误"));
    }

    @Test
    public void unknownTokenLogsOutAndShowsForceExit() {
        SimpleUser user = new SimpleUser();
        // Marks a user as logged in under a token the server has never issued.
        UserManager.getInstance().login("stale-token", "u1", user);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Both consumers are empty, so logging out and showing the dialog have to come from the
        // app's own response handling, not from this subscriber.
        ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .obtainRetrofitService(app.api.endpoint.UserLibraryApi.class).getUser("u1")
                .subscribeOn(Schedulers.io())
                .subscribe(json -> { }, error -> { });
        waitUntil("the force-exit dialog", () -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ForceExitDialog));
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void networkErrorHasItsOwnMessage() {
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Calls the handler directly with the exception, without any request.
        new ResponseErrorHandler().handleResponseError(activity, new java.net.SocketTimeoutException());
        waitUntil("the timeout message", () -> shows(activity, "请求网络超时"));
        assertTrue(shows(activity, "请求网络超时"));
    }
}
