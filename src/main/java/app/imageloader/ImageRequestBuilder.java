/*
 * Mutable request, filled through chained setters that each return this, and read field by field
 * by ImageLoaderStrategy. build returns the same instance, so setters called after build still
 * change the request.
 */
package app.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.jess.arms.http.imageloader.ImageConfig;

/**
 * One image request for ImageLoaderStrategy: what to load, how to decode and size it, and where.
 */
public class ImageRequestBuilder extends ImageConfig {
    public boolean asBitmap;
    public boolean asDrawable;
    public boolean asGif;
    public Drawable placeholder;
    public int width;
    public int height;
    public boolean centerCrop;
    /** Shows the whole image inside the view (fit centre). */
    public boolean option;

    public static ImageRequestBuilder builder() {
        return new ImageRequestBuilder();
    }

    public ImageRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public ImageRequestBuilder imageView(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    /**
     * Ignored when asGif is also true, since the strategy tests asGif first.
     */
    public ImageRequestBuilder asBitmap(boolean asBitmap) {
        this.asBitmap = asBitmap;
        return this;
    }

    public ImageRequestBuilder asDrawable(boolean asDrawable) {
        this.asDrawable = asDrawable;
        return this;
    }

    public ImageRequestBuilder asGif(boolean asGif) {
        this.asGif = asGif;
        return this;
    }

    public ImageRequestBuilder placeholder(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /**
     * Both values are stored as given; the strategy resizes only when both are above 0, so
     * resize(300, 0) applies no override.
     */
    public ImageRequestBuilder resize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /**
     * When true, the strategy skips option, so the crop wins.
     */
    public ImageRequestBuilder centerCrop(boolean centerCrop) {
        this.centerCrop = centerCrop;
        return this;
    }

    public ImageRequestBuilder option(boolean option) {
        this.option = option;
        return this;
    }

    /**
     * Nothing is checked here; a request without an ImageView is dropped later by the strategy.
     */
    public ImageRequestBuilder build() {
        return this;
    }
}
