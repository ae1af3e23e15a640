/*
 * Splash screen that answers the presenter's DownloadView callbacks. When the download starts, the
 * default layout fades out. While it runs, the ad image is loaded and its jump URL is kept as the
 * image's tag. On completion the login screen opens, and on error the main screen opens with the
 * given URL; both then close the splash. Tapping the ad hands the stored URL to
 * presenter.navigateNext, while the skip button hands it null.
 */
package com.quavevex.reading.mvp.ui.splash.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.di.component2.SplashComponentImpl;
import app.mvp.contract.DownloadContract;
import app.ui.base.BaseActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.quavevex.reading.R;
import com.quavevex.reading.mvp.presenter.SplashPresenter;
import com.quavevex.reading.mvp.ui.login.activity.LoginActivity;
import com.quavevex.reading.mvp.ui.main.activity.MainActivity;

public class SplashActivity extends BaseActivity<SplashPresenter> implements DownloadContract.DownloadView, View.OnClickListener {

    @BindView(R.id.iv_splash_ads)
    public ImageView ivSplashAds;
    @BindView(R.id.btn_splash_skip)
    public TextView btnSplashSkip;
    @BindView(R.id.rl_splash_ads)
    public RelativeLayout rlSplashAds;
    @BindView(R.id.rl_splash_default)
    public RelativeLayout rlSplashDefault;

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the splash component from the app-wide component, with this activity as its view,
        // and injects this activity.
        SplashComponentImpl.builder().setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void launchActivity(@NonNull Intent data) {
        com.jess.arms.utils.ArmsUtils.startActivity(data);
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void showDownloadStart() {
        // The default layout fades out over 300 ms; playOn starts the animation at once and does
        // not wait for it to end.
        YoYo.with(Techniques.FadeOut)
                .duration(300)
                .playOn(rlSplashDefault);
    }

    @Override
    public void showDownloadProgress(String url, String jumpUrl) {
        // The jump URL is stored on the image before the image is set, so a later tap on the ad
        // can read it back in onClick. A null jumpUrl leaves no tag, and a tap then navigates with
        // null just as skip does.
        ivSplashAds.setTag(jumpUrl);
        ivSplashAds.setImageURI(Uri.parse(url));
    }

    @Override
    public void showDownloadComplete() {
        // finishAfterTransition closes the splash once any running exit transition ends, so back
        // from the login screen does not return here.
        LoginActivity.start(this);
        androidx.core.app.ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void showDownloadError(String url) {
        MainActivity.startWithUrl(this, url);
        androidx.core.app.ActivityCompat.finishAfterTransition(this);
    }

    @OnClick({R.id.iv_splash_ads, R.id.btn_splash_skip})
    @Override
    public void onClick(View view) {
        // One handler serves both views that SplashActivity_ViewBinding wires. The view id picks
        // the action, and any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_splash_skip:
                presenter.navigateNext(null);
                break;
            case R.id.iv_splash_ads:
                // The check keeps a missing tag as null, whereas String.valueOf on a null Object
                // would give the four-letter text "null".
                String rUrl = ivSplashAds.getTag() != null ? String.valueOf(ivSplashAds.getTag()) : null;
                presenter.navigateNext(rUrl);
                break;
        }
    }

    @Override
    public androidx.fragment.app.FragmentActivity getContext() {
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses return false without calling super.onKeyDown, so Activity's default back
        // handling, which begins on key down, is not started. All other keys keep the default
        // behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
