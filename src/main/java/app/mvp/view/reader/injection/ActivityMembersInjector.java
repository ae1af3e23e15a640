/*
 * Its one static method, injectAnalyticsTracker, writes the given loader straight into the
 * activity's field, with no check.
 */
package app.mvp.view.reader.injection;

import com.jess.arms.http.imageloader.ImageLoader;

import com.quavevex.reading.mvp.ui.reader.activity.ReaderActivity;

/**
 * Sets ReaderActivity's image loader field.
 */
public final class ActivityMembersInjector {

    public static void injectAnalyticsTracker(ReaderActivity instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
