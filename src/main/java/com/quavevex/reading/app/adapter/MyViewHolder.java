/*
 * Extends the list library's row holder with chainable helpers that set a child view's visibility,
 * selected state and size, or load an image into it with Glide. Each helper finds the view by id
 * through getView and returns the holder, so calls can be strung together in an adapter's convert.
 */
package com.quavevex.reading.app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import net.soulwolf.widget.ratiolayout.RatioDatumMode;
import net.soulwolf.widget.ratiolayout.RatioMeasureDelegate;

/**
 * The app's row holder: BaseViewHolder plus visibility, selection, size and image helpers.
 */
public class MyViewHolder extends BaseViewHolder {

    public MyViewHolder(View view) {
        super(view);
    }

    public MyViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    /** A state of 1 marks the view selected. */
    public MyViewHolder setSelected(int viewId, int state) {
        getView(viewId).setSelected(state == 1);
        return this;
    }

    /**
     * Width and height must both be positive. If either is zero or negative, the view keeps its
     * current layout params untouched.
     */
    public MyViewHolder setViewSize(int viewId, int width, int height) {
        View view = getView(viewId);
        if (width > 0 && height > 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
        return this;
    }

    public MyViewHolder loadImage(int viewId, String url, int placeholderRes) {
        ImageView view = getView(viewId);
        // The placeholder resource shows until the image at the URL arrives, and Glide ties the
        // load to the view's context.
        Glide.with(view.getContext()).load(url).placeholder(placeholderRes).into(view);
        return this;
    }

    /** Keeps the image's width to height ratio on a ratio view, then loads it. */
    public MyViewHolder loadSizedImage(int viewId, String url, int width, int height) {
        // For example, a 600 by 300 image sets a 600:300 ratio on a ratio view; a plain ImageView
        // or a missing size skips the ratio and only loads.
        ImageView view = getView(viewId);
        if (view instanceof RatioMeasureDelegate && width > 0 && height > 0) {
            ((RatioMeasureDelegate) view).setRatio(RatioDatumMode.DATUM_HEIGHT, width, height);
        }
        Glide.with(view.getContext()).load(url).into(view);
        return this;
    }
}
