/*
 * Pushes a view down by adding to its top margin, at most once per view: a boolean tag under
 * R.id.tag_key_offset_view marks a view already shifted, and both methods check and set that same
 * tag.
 */
package app.ui.helper;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.quavevex.reading.R;

/**
 * view的相关偏移
 */
public class ViewOffsetUtils {
    public static void addStatusBarOffset(View view) {
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final Object objectOffset = view.getTag(R.id.tag_key_offset_view);
            // Because the tag is shared, a view already moved by addTopOffset is not moved again
            // for the status bar, and vice versa.
            if (objectOffset != null && ((boolean) objectOffset)) {
                return;
            }
            // Requires the view's layout params to be MarginLayoutParams, or the cast throws.
            final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Adds the ScreenMetrics status bar height, which stays 0 until ScreenMetrics.init has
            // found it.
            params.setMargins(params.leftMargin, params.topMargin + ScreenMetrics.getStatusBarHeight(),
                    params.rightMargin, params.bottomMargin);
            view.setTag(R.id.tag_key_offset_view, true);
        }
    }

    public static void addTopOffset(View view, int offset) {
        if (view != null) {
            final Object objectOffset = view.getTag(R.id.tag_key_offset_view);
            if (objectOffset != null && ((boolean) objectOffset)) {
                return;
            }
            final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // A negative offset moves the view up instead, and the tag is still set afterwards.
            params.setMargins(params.leftMargin, params.topMargin + offset,
                    params.rightMargin, params.bottomMargin);
            view.setTag(R.id.tag_key_offset_view, true);
        }
    }
}
