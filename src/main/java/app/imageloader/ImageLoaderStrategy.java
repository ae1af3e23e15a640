/*
 * Builds one Glide request from an ImageRequestBuilder: picks the decode type, gathers
 * placeholder, size and scaling into RequestOptions, then loads the URL into the request's
 * ImageView.
 */
package app.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

/**
 * Loads ImageRequestBuilder requests with Glide.
 */
public class ImageLoaderStrategy implements BaseImageLoaderStrategy<ImageRequestBuilder> {

    @Override
    public void loadImage(Context context, ImageRequestBuilder config) {
        // Without a context, a request or a target view, the call returns quietly and nothing is
        // loaded.
        if (context == null || config == null || config.getImageView() == null) {
            return;
        }
        RequestManager glide = Glide.with(context);
        // asGif wins over asBitmap; with neither set, the image is decoded as a Drawable.
        RequestBuilder<?> request = config.asGif ? glide.asGif() : config.asBitmap ? glide.asBitmap() : glide.asDrawable();
        RequestOptions options = new RequestOptions();
        if (config.placeholder != null) {
            options = options.placeholder(config.placeholder);
        }
        if (config.width > 0 && config.height > 0) {
            options = options.override(config.width, config.height);
        }
        // With both centerCrop and option set, only the crop applies.
        if (config.centerCrop) {
            options = options.centerCrop();
        } else if (config.option) {
            options = options.fitCenter();
        }
        request.load(config.getUrl()).apply(options).into(config.getImageView());
    }
}
