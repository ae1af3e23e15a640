/*
 * Home screen that hosts MainFragment in fl_container and handles the back key. Callers start it
 * with an optional app url in the appUrl extra, and start passes null for it. initData loads the
 * root fragment only when none is present. onBackPressedSupport pops nested fragments first and
 * exits only on a second back press within two seconds.
 */
package com.quavevex.reading.mvp.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.base.BaseActivity;

import com.quavevex.reading.R;
import com.quavevex.reading.mvp.ui.main.fragment.MainFragment;

/**
 * 首页
 */
public class MainActivity extends BaseActivity {


    /**
     * 上次按下返回键的时间
     */
    public double lastBackPressTime = 0.0;

    /**
     * 跳转至首页
     * @param context
     */
    public static void start(Context context) {
        startWithUrl(context,null);
    }

    /**
     * 带有url信息跳转至首页
     * @param context
     * @param appUrl
     */
    public static void startWithUrl(Context context, String appUrl) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("appUrl",appUrl);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Skips loading when a MainFragment is already present, so a recreated activity that holds
        // one does not add a second copy.
        if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.fl_container, MainFragment.newInstance());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
        // More than one entry means a fragment sits above the root, so back returns to it instead
        // of counting toward exit.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            double newTime = System.currentTimeMillis();
            // Exit needs two presses within 2000 ms. A press at 10000 shows the hint; a press at
            // 11500 (gap 1500) then exits, while one at 12500 (gap 2500) shows the hint again and
            // restarts the window. Starting from 0.0, the first press always shows the hint.
            if (newTime - lastBackPressTime > 2000) {
                com.jess.arms.utils.ArmsUtils.makeText(this,getResources().getString(R.string.double_click_exit));
                lastBackPressTime = newTime;
            } else {
                com.jess.arms.utils.ArmsUtils.exitApp();
            }
        }
    }
}
