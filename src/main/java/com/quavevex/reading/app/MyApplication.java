package com.quavevex.reading.app;

import androidx.annotation.NonNull;

import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;

import com.jess.arms.base.BaseApplication;

public class MyApplication extends BaseApplication {

    public AppComponent appComponent;

    @NonNull
    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        // The component must be built before super.onCreate(), which starts the app lifecycles
        // that use it. It becomes null again after onTerminate, despite the @NonNull getter.
        appComponent = AppComponentImpl.builder()
                .initialize(this)
                .build();
        appComponent.inject(this);
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        appComponent = null;
    }
}
