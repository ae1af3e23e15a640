package app.mvp.contract;

/**
 * LoginView 的空实现方法
 */
public final class LoginViewHelper {

    /**
     * These hooks are empty, so calling them has no effect on the view.
     */
    public static void onLoginStart(LoginContract.LoginView view) {
    }

    public static void onLoginCancel(LoginContract.LoginView view) {
    }

    public static void onLoginEnd(LoginContract.LoginView view) {
    }

}
