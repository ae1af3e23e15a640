/*
 * Hosts DialogLoginFragment in fl_container and sets up the UMeng share SDK for its login flow.
 * onCreate makes UMShareAPI fetch user info only after authorization. onActivityResult hands every
 * result to UMShareAPI so replies from third-party login reach it, and onDestroy releases the SDK.
 * finish plays the dialog exit animation.
 */
package com.quavevex.reading.mvp.ui.login.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ui.base.BaseActivity;

import com.quavevex.reading.R;
import com.quavevex.reading.mvp.ui.login.fragment.DialogLoginFragment;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import com.jess.arms.di.component.AppComponent;

public class DialogLoginActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, DialogLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_dialog_login;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);

        // After a restore, the fragment manager brings the fragment back on its own, so a root
        // fragment is loaded only when none is found; loading one anyway would stack two copies.
        DialogLoginFragment fragment = findFragment(DialogLoginFragment.class);
        if (fragment == null) {
            loadRootFragment(R.id.fl_container, DialogLoginFragment.newInstance());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    public void finish() {
        super.finish();
        // An enter animation of 0 means the screen underneath does not animate; only this one
        // plays dialog_exit.
        overridePendingTransition(0,R.anim.dialog_exit);
    }
}
