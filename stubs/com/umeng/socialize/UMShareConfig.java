// Stand-in for UMeng share (not served): sign-in options; the stand-in has no authorisation step,
// so there is nothing to set.
package com.umeng.socialize;

public class UMShareConfig {
    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
