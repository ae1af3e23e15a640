package com.quavevex.reading;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api.endpoint.UserApi;
import app.user.UserManager;

import com.jess.arms.utils.ArmsUtils;
import com.quavevex.reading.app.MyApplication;
import com.quavevex.reading.app.MyRoomDatabase;
import com.quavevex.reading.mvp.model.entity.request.SendSmsParm;
import com.quavevex.reading.mvp.model.entity.request.SmsLoginParm;
import com.quavevex.reading.mvp.model.entity.user.SimpleUser;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.simple.eventbus.EventBus;

import standin.api.ApiServer;

/**
 * Base of the app's tests: the API stand-in runs on this machine and the app's base URLs point at
 * it (the reading.api.url and reading.article.url settings) as the app is created.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTest.App.class)
public abstract class AppTest {
    protected static final ApiServer api;

    static {
        try {
            api = ApiServer.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app itself. Each one points the settings at the stand-in of its own sandbox (a test in
     * another graphics mode runs in another sandbox, with a stand-in of its own) before it starts.
     */
    public static class App extends MyApplication {
        {
            System.setProperty("reading.api.url", api.baseUrl());
            System.setProperty("reading.article.url", api.baseUrl() + "app/article/");
        }
    }

    @After
    public void tearDown() {
        // Runs what the test left queued, such as ButterKnife re-enabling clicks after a tap.
        shadowOf(Looper.getMainLooper()).idle();
        // The event bus outlives the test's app; its screens were never destroyed, so forget them.
        try {
            java.lang.reflect.Field subscribers = EventBus.class.getDeclaredField("subscribers");
            subscribers.setAccessible(true);
            ((java.util.Map<?, ?>) subscribers.get(EventBus.getDefault())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (MyRoomDatabase.INSTANCE != null) {
            MyRoomDatabase.INSTANCE.close();
            MyRoomDatabase.INSTANCE = null;
        }
    }

    /** Runs the main looper (and its clock) until the condition holds, for up to thirty seconds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a text view showing the text is in the activity's window (snackbars included). */
    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))
                && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Starts the activity that the manifest names as launcher. */
    protected static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("launcher intent", intent);
        return start(intent);
    }

    /** Starts the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the activity to start another one, and starts it. */
    protected static <T extends Activity> T next(Activity from) {
        Intent[] started = new Intent[1];
        waitUntil("an activity started from " + from, () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(started[0]);
    }

    /** Logs a user in through the app's SMS endpoints, as the phone login screen does. */
    protected static void loginByPhone(String phone) {
        UserApi userApi = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(UserApi.class);
        userApi.sendSms(new SendSmsParm(phone, "ticket", "rand", "127.0.0.1")).blockingFirst();
        SimpleUser user = userApi.loginBySms(new SmsLoginParm(phone, api.lastSmsCode(phone), "", ""))
                .blockingFirst().getResult();
        UserManager.getInstance().login(user.getToken(), user.getUserId(), user);
    }
}
