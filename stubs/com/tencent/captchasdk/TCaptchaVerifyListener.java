// Stand-in for Tencent captcha (not served): receives the captcha result.
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {
    void onVerifyCallback(JSONObject result);
}
