/*
 * Login screen that shows either PhoneLoginFragment or LoginMainFragment in fl_container, chosen
 * by the isPhoneLogin intent extra. start opens the main variant, while startWithPhoneFlag lets
 * the caller choose. onCreate configures UMShareAPI, onActivityResult forwards results to it and
 * onDestroy releases it. Fragment transitions are turned off, and finish fades the activity out.
 */
package com.quavevex.reading.mvp.ui.login.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;

import com.quavevex.reading.R;
import com.quavevex.reading.mvp.ui.login.fragment.LoginMainFragment;
import com.quavevex.reading.mvp.ui.login.fragment.PhoneLoginFragment;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import com.jess.arms.di.component.AppComponent;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class LoginActivity extends BaseActivity {

    /**
     * Read from the intent in initData; it is false when the extra is absent.
     */
    public boolean isPhoneLogin;

    public static void start(Context context) {
        startWithPhoneFlag(context, false);
    }

    public static void startWithPhoneFlag(Context context, Boolean isPhoneLogin) {
        Intent intent = new Intent(context,LoginActivity.class);
        intent.putExtra("isPhoneLogin",isPhoneLogin);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // DefaultNoAnimator turns off the fragment library's transition animations for this
        // activity.
        return new DefaultNoAnimator();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        isPhoneLogin = getIntent().getBooleanExtra("isPhoneLogin", false);
        BaseFragment fragment;
        // A restored fragment of the chosen kind is reused; a new one is made only when none
        // exists.
        if(isPhoneLogin){
            fragment = findFragment(PhoneLoginFragment.class);
            if (fragment == null) {
                fragment = PhoneLoginFragment.newInstance();
            }
        }else{
            fragment = findFragment(LoginMainFragment.class);
            if (fragment == null) {
                fragment = LoginMainFragment.newInstance();
            }
        }
        // A reused fragment may already be attached, so it is loaded only when it is not added
        // yet; this avoids adding it a second time.
        if (!fragment.isAdded()) {
            loadRootFragment(R.id.fl_container, fragment);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The closing screen fades out through public_anim_alpha_out, and the screen underneath
        // does not animate.
        overridePendingTransition(0,R.anim.public_anim_alpha_out);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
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
}
