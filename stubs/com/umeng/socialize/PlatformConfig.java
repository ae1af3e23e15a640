// Stand-in for UMeng share (not served): platform keys; no platform is contacted, so none are
// needed.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }
}
