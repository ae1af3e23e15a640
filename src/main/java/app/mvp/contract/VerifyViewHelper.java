package app.mvp.contract;

/**
 * VerifyView 的空实现方法
 */
public final class VerifyViewHelper {

    /**
     * Every hook here is empty and leaves the view untouched.
     */
    public static void showLoading(VerifyContract.VerifyView view) {
    }

    public static void showSendResult(VerifyContract.VerifyView view, int type) {
    }

    public static void openImagePicker(VerifyContract.VerifyView view) {
    }

    public static void showTimer(VerifyContract.VerifyView view, int msg) {
    }

    /**
     * Parameter order matches showVerifyResult: an int, a String, then the boolean.
     */
    public static void showVerifyResult(VerifyContract.VerifyView view, int what, String msg, boolean verified) {
    }

    public static void showCountdown(VerifyContract.VerifyView view) {
    }

    public static void showBindSuccess(VerifyContract.VerifyView view) {
    }

    public static void showMessage(VerifyContract.VerifyView view, String msg) {
    }
}
