/*
 * A static page: a toolbar with the about-us title in the dark theme, and a label that shows the
 * app's version code from DeviceInfo.
 */
package com.quavevex.reading.mvp.ui.app.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.ui.base.BaseActivity;
import app.ui.helper.DeviceInfo;

import com.jess.arms.di.component.AppComponent;

import com.quavevex.reading.R;

/**
 * The about page: the app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, AboutUsActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The toolbar is set up from the layout's R.id.toolbar before its title and theme are
        // changed.
        setupToolbarDefault(R.id.toolbar);
        toolbar.setToolbarTitle("关于我们");
        toolbar.applyDarkTheme();
        TextView version = findViewById(R.id.tv_version);
        // Shows the numeric version code, not a version name, after the label text.
        version.setText("版本 " + DeviceInfo.getInstance().getVersionCode(this));
    }
}
