// Stand-in for MVPArms (not served): what to load and where; strategies take subclasses of it.
package com.jess.arms.http.imageloader;

import android.widget.ImageView;

public class ImageConfig {
    protected String url;
    protected ImageView imageView;

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
