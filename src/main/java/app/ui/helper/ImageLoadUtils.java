package app.ui.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading into views with Glide.
 */
public class ImageLoadUtils {

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Cancels the view's pending load and clears its image.
     */
    public static void cancelImage(Context context, ImageView imageView) {
        Glide.with(context).clear(imageView);
    }

    /**
     * Loads the avatar cropped to a circle; an empty URL leaves the view empty.
     */
    public static void loadAvatar(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
