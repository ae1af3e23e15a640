package app.mvp.contract;

/**
 * VerifyView 的空实现方法
 */
public final class VerifyViewHelper {

    /**
     * Every hook here is empty and leaves the view untouched.
     */
    public static void onVerifyStart(VerifyContract.VerifyView view) {
    }

    public static void onSendResult(VerifyContract.VerifyView view, int type) {
    }

    public static void onVerifyCancel(VerifyContract.VerifyView view) {
    }

    public static void onTimerTick(VerifyContract.VerifyView view, int msg) {
    }

    /**
     * Parameter order matches showVerifyResult: an int, a String, then the boolean.
     */
    public static void onVerifyResult(VerifyContract.VerifyView view, int what, String msg, boolean verified) {
    }

    public static void onVerifyReset(VerifyContract.VerifyView view) {
    }

    public static void onVerifyEnd(VerifyContract.VerifyView view) {
    }

    public static void onMessage(VerifyContract.VerifyView view, String msg) {
    }
}
