package app.mvp.contract;

/**
 * PublisherView 的空实现方法
 */
public final class PublisherViewUtil {

    /**
     * Both hooks are empty, like the view's default methods, so calls have no effect.
     */
    public static void showFollowResult(UsersPublisherContract.PublisherView view, boolean success, String id, int position) {
    }

    public static void showUnfollowResult(UsersPublisherContract.PublisherView view, boolean success, String id, int position) {
    }
}
