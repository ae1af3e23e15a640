// Stand-in for Tencent captcha (not served): there is no captcha service, so show() passes at once
// with a fresh ticket and randstr.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class TCaptchaDialog extends Dialog {
    private final String appId;
    private final TCaptchaVerifyListener listener;

    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String jsonString) {
        super(context);
        this.appId = appId;
        this.listener = listener;
    }

    @Override
    public void show() {
        JSONObject result = new JSONObject();
        try {
            result.put("ret", 0);
            result.put("appid", appId);
            result.put("ticket", UUID.randomUUID().toString());
            result.put("randstr", UUID.randomUUID().toString().substring(0, 8));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onVerifyCallback(result);
    }
}
