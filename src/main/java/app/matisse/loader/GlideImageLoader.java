package app.matisse.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import app.imageloader.ImageRequestBuilder;

/**
 * Each call builds a request from uri.toString(), so uri must not be null, and passes it to the
 * loader reached through the context.
 */
public class GlideImageLoader implements com.zhihu.matisse.engine.ImageEngine {

    /**
     * Square bitmap of resize by resize, centre-cropped, with the placeholder shown until it
     * loads. The a overload below builds the same request.
     */
    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageRequestBuilder.builder()
                .asBitmap(true)
                .url(uri.toString())
                .placeholder(placeholder)
                .resize(resize, resize)
                .centerCrop(true)
                .imageView(imageView)
                .build());
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageRequestBuilder.builder()
                .asBitmap(true)
                .url(uri.toString())
                .placeholder(placeholder)
                .resize(resize, resize)
                .centerCrop(true)
                .imageView(imageView)
                .build());
    }

    /**
     * Loaded as a drawable at resizeX by resizeY, with no placeholder and no crop.
     */
    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageRequestBuilder.builder()
                .asDrawable(true)
                .url(uri.toString())
                .resize(resizeX, resizeY)
                .imageView(imageView)
                .build());
    }

    /**
     * Same sizing as above but decoded as a GIF, still without a placeholder.
     */
    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageRequestBuilder.builder()
                .url(uri.toString())
                .resize(resizeX, resizeY)
                .asGif(true)
                .imageView(imageView)
                .build());
    }

    @Override
    public boolean supportAnimatedGif() {
        return true;
    }

}
