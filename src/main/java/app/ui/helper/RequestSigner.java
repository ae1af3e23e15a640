package app.ui.helper;

import app.user.UserManager;

public class RequestSigner {

    /**
     * The accesskey every API request carries: the logged-in user's token, "" when logged out.
     */
    public static String buildAuthToken() {
        return UserManager.getInstance().getToken();
    }
}
