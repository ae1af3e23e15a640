package app.matisse;

import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.MimeType;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

/**
 * Holds the activity and the optional fragment only weakly, so a pending picker request does not
 * keep either alive after it is destroyed.
 */
public final class MatisseLauncher {

    public final WeakReference<Activity> activityRef;
    public final WeakReference<Fragment> fragmentRef;

    public MatisseLauncher(Activity activity) {
        this(activity, null);
    }

    public static MatisseLauncher from(Activity activity) {
        return new MatisseLauncher(activity);
    }

    public MatisseLauncher(Fragment fragment) {
        // If the fragment is not attached, getActivity() returns null and getActivity() here will
        // also return null.
        this(fragment.getActivity(), fragment);
    }

    public static MatisseLauncher from(Fragment fragment) {
        return new MatisseLauncher(fragment);
    }

    @Nullable
    public Activity getActivity() {
        return activityRef.get();
    }

    @Nullable
    public Fragment getFragment() {
        // Returns null when no fragment was given or it has been collected.
        return fragmentRef != null ? fragmentRef.get() : null;
    }

    public MatisseLauncher(Activity activity, Fragment fragment) {
        activityRef = new WeakReference<Activity>(activity);
        fragmentRef = new WeakReference<Fragment>(fragment);
    }

    public SelectionCreator choose(Set<MimeType> mediaTypes) {
        // Uses true for mode.
        return choose(mediaTypes, true);
    }

    public SelectionCreator choose(Set<MimeType> mediaTypes, boolean mode) {
        return new SelectionCreator(this, mediaTypes, mode);
    }

    public static List<Uri> getSelectionUris(Intent intent) {
        // Returns null when the result intent lacks the extra.
        return intent.getParcelableArrayListExtra("extra_result_selection");
    }

    public static List<String> getSelectionPaths(Intent intent) {
        return intent.getStringArrayListExtra("extra_result_selection_path");
    }

    public static boolean isOriginalEnabled(Intent intent) {
        // Returns false when the extra is absent.
        return intent.getBooleanExtra("extra_result_original_enable", false);
    }

}
