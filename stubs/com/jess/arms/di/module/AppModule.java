// Stand-in for MVPArms (not served): holds the app's Gson configuration hook.
package com.jess.arms.di.module;

import android.content.Context;

import com.google.gson.GsonBuilder;

public abstract class AppModule {
    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }
}
