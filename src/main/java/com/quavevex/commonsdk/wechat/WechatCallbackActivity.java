/*
 * WeChat callback screen that closes with no exit animation by clearing the transition right after
 * finish.
 */
package com.quavevex.commonsdk.wechat;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WechatCallbackActivity extends WXCallbackActivity {

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
