package app.user;

import android.os.Message;
import android.text.TextUtils;

import app.api.endpoint.UserLibraryApi;
import app.config2.EventType;
import app.ui.helper.PreferenceStore;

import com.jess.arms.utils.ArmsUtils;
import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.user.SimpleUser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

/**
 * The login session: token, user id and user, kept in PreferenceStore. Login, logout and every
 * new user are posted on the event bus with the EventType tags: loginEvent and refreshEvent carry
 * the user, logoutEvent a Message.
 */
public class UserManager {

    public static final String TOKEN_KEY = "UserToken";
    public static final String USER_ID_KEY = "UserId";
    public static final String USER_KEY = "User";
    public static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    public static final UserManager instance = new UserManager();

    /**
     * The store the fields below were read from; a new store (a new app start) is read again.
     */
    public PreferenceStore store;
    public String token;
    public String userId;
    public SimpleUser user;

    public static UserManager getInstance() {
        return instance;
    }

    private synchronized PreferenceStore store() {
        PreferenceStore current = PreferenceStore.getInstance();
        if (current != store) {
            store = current;
            token = current.getObject(TOKEN_KEY, String.class);
            userId = current.getObject(USER_ID_KEY, String.class);
            user = current.getObject(USER_KEY, SimpleUser.class);
        }
        return current;
    }

    public void login(String token, String userId, SimpleUser user) {
        synchronized (this) {
            PreferenceStore store = store();
            store.putObject(TOKEN_KEY, token);
            store.putObject(USER_ID_KEY, userId);
            store.putObject(USER_KEY, user);
            this.token = token;
            this.userId = userId;
            this.user = user;
        }
        EventBus.getDefault().post(user, EventType.loginEvent);
    }

    public void logout() {
        synchronized (this) {
            PreferenceStore store = store();
            store.remove2(TOKEN_KEY);
            store.remove2(USER_ID_KEY);
            store.remove2(USER_KEY);
            token = null;
            userId = null;
            user = null;
        }
        EventBus.getDefault().post(Message.obtain(), EventType.logoutEvent);
    }

    public void setUser(SimpleUser user) {
        synchronized (this) {
            store().putObject(USER_KEY, user);
            this.user = user;
        }
        EventBus.getDefault().post(user, EventType.refreshEvent);
    }

    public synchronized SimpleUser getUser() {
        store();
        return user;
    }

    public synchronized String getUserId() {
        store();
        return userId == null ? "" : userId;
    }

    public synchronized String getToken() {
        store();
        return token == null ? "" : token;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * Whether the user's membership is valid.
     */
    public boolean isValid() {
        SimpleUser user = getUser();
        return user != null && user.getIsValid() == 1;
    }

    /**
     * The membership's end day, "yyyy-MM-dd"; "" when there is no user.
     */
    public String getValidTime() {
        SimpleUser user = getUser();
        return user == null ? "" : user.getValidTime();
    }

    /**
     * Days left until the membership's end day, 0 when it is over or unknown.
     */
    public int getValidDays() {
        String validTime = getValidTime();
        if (TextUtils.isEmpty(validTime)) {
            return 0;
        }
        try {
            long left = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(validTime).getTime()
                    - System.currentTimeMillis();
            return left > 0 ? (int) ((left + DAY_MILLIS - 1) / DAY_MILLIS) : 0;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Reloads the logged-in user from the server in the background and stores it through setUser.
     * Failures are ignored.
     */
    public void refreshUserSilently() {
        if (!isLoggedIn()) {
            return;
        }
        ArmsUtils.obtainAppComponentFromContext(store().application).repositoryManager()
                .obtainRetrofitService(UserLibraryApi.class)
                .getUser(getUserId())
                .map(BaseJson::getResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    if (isLoggedIn()) {
                        setUser(user);
                    }
                }, error -> {
                });
    }
}
