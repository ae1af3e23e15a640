// Stand-in for MVPArms (not served): the image loading engine behind ImageLoader.
package com.jess.arms.http.imageloader;

import android.content.Context;

public interface BaseImageLoaderStrategy<T extends ImageConfig> {
    void loadImage(Context context, T config);
}
