package app.base;

/**
 * 用户相关事件库
 */
public interface UserEvents {

    /**
     * 登录事件
     */
    String loginEvent = "UserLogin";
    /**
     * 刷新事件
     */
    String refreshEvent = "UserRefresh";
    /**
     * Logout event, the counterpart to loginEvent. Subscribers must match this exact string.
     */
    String logoutEvent = "UserLogout";

}
