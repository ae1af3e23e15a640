// Stand-in for UMeng share (not served): sign-in through a platform. No platform is contacted: a
// platform counts as there when its app is installed, and sign-in answers with the stand-in's
// account (setAccount).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /**
     * Both platforms here (WEIXIN, WEIXIN_CIRCLE) are the WeChat app's.
     */
    static final String WECHAT_PACKAGE = "com.tencent.mm";

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> account;

    static {
        setAccount("stand-in-openid", "stand-in-unionid", "Stand-in user", "", "0");
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * The account getPlatformInfo reports, under the keys the platform gives.
     */
    public static void setAccount(String openid, String unionid, String name, String iconurl, String gender) {
        Map<String, String> info = new HashMap<>();
        info.put("uid", unionid);
        info.put("openid", openid);
        info.put("unionid", unionid);
        info.put("name", name);
        info.put("screen_name", name);
        info.put("iconurl", iconurl);
        info.put("gender", gender);
        account = info;
    }

    static boolean installed(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return installed(activity);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // 2 is the "get profile" action.
        listener.onStart(platform);
        if (installed(activity)) {
            listener.onComplete(platform, 2, new HashMap<>(account));
        } else {
            listener.onError(platform, 2, new IllegalStateException("WeChat is not installed"));
        }
    }

    public void setShareConfig(UMShareConfig config) {
    }

    /**
     * No platform screen is started, so there is no result to take.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
