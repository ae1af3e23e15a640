// Stand-in for UMeng share (not served): one share to a platform. Nothing is sent: the share
// succeeds when the platform's app is installed, and the last one is kept (getLast).
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private static ShareAction last;

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public static ShareAction getLast() {
        return last;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public UMWeb getMedia() {
        return media;
    }

    public void share() {
        last = this;
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        if (UMShareAPI.installed(activity)) {
            callback.onResult(platform);
        } else {
            callback.onError(platform, new IllegalStateException("WeChat is not installed"));
        }
    }
}
