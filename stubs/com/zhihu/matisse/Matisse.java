// Stand-in for Matisse (not served): starts a picker for a result and reads the picked items.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return choose(mimeTypes, true);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes);
    }

    /**
     * The picked item's Uri: the stand-in picker (the system one) returns it as the intent's data.
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /**
     * File paths for file: Uris, the Uri string for any other.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            paths.add("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
        }
        return paths;
    }

    void startForResult(Intent intent, int requestCode) {
        Fragment f = fragment.get();
        if (f != null) {
            f.startActivityForResult(intent, requestCode);
        } else if (activity.get() != null) {
            activity.get().startActivityForResult(intent, requestCode);
        }
    }
}
