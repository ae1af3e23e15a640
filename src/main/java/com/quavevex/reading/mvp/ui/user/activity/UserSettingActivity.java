/*
 * Hosts the settings fragment in fl_container and ties the share SDK's lifecycle to this activity.
 * onCreate sets UMShareAPI to require authorization when it fetches user info. It then adds
 * UserSettingFragment only if none exists yet, so a recreated activity keeps its restored fragment
 * instead of stacking a second one. onActivityResult forwards results to the SDK, and onDestroy
 * releases it.
 */
package com.quavevex.reading.mvp.ui.user.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ui.base.BaseActivity;

import com.quavevex.reading.R;
import com.quavevex.reading.mvp.ui.user.fragment.UserSettingFragment;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Hosts UserSettingFragment. Both setupActivityComponent and initData are empty, so nothing is injected here.
 */
public class UserSettingActivity extends BaseActivity {

  public static void start(Context context) {
    Intent starter = new Intent(context, UserSettingActivity.class);
    context.startActivity(starter);
  }

  @Override
  public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_user_setting;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {

  }

  @Override
  public FragmentAnimator onCreateFragmentAnimator() {
    // Fragment transitions inside this activity slide horizontally.
    return new DefaultHorizontalAnimator();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    UMShareConfig config = new UMShareConfig();
    config.isNeedAuthOnGetUserInfo(true);
    UMShareAPI.get(this).setShareConfig(config);

    // After recreation the fragment manager restores the fragment, so this lookup finds it and the
    // load below is skipped.
    UserSettingFragment fragment = findFragment(UserSettingFragment.class);
    if (fragment == null) {
      loadRootFragment(R.id.fl_container, UserSettingFragment.newInstance());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // The SDK is released after super.onDestroy, once the hosted fragment has been torn down.
    UMShareAPI.get(this).release();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarding lets auth and share flows started from the settings screen receive their results.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }
}
