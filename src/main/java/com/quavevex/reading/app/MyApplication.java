package com.quavevex.reading.app;

import androidx.annotation.NonNull;

import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;

import c.j.a.b.e_2;

public class MyApplication extends e_2 {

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
