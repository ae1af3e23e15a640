// Stand-in for MVPArms (not served): loads images through the configured strategy.
package com.jess.arms.http.imageloader;

import android.content.Context;

import com.jess.arms.utils.Preconditions;

public final class ImageLoader {
    private final BaseImageLoaderStrategy strategy;

    /** @param strategy GlobalConfigModule.provideImageLoaderStrategy() */
    public ImageLoader(BaseImageLoaderStrategy strategy) {
        this.strategy = strategy;
    }

    public <T extends ImageConfig> void loadImage(Context context, T config) {
        Preconditions.checkNotNull(strategy, "Please set GlobalConfigModule.Builder#imageLoaderStrategy in the ConfigModule");
        strategy.loadImage(context, config);
    }
}
