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
        super.onCreate();
        // The component must be built after super.onCreate() and before any injected field is
        // used. It becomes null again after onTerminate, despite the @NonNull getter.
        appComponent = AppComponentImpl.builder()
                .initialize(this)
                .build();
        appComponent.inject(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        appComponent = null;
    }
}
