/*
 * Image view that hands drawing to an RImageViewHelper and measurement to a ratio delegate.
 * onMeasure lets the delegate rewrite both measure specs before the normal measure runs, and the
 * three ratio setters forward to the same delegate. Only the constructors that receive attributes
 * create the delegate, so a view built from code alone measures normally and ignores every ratio
 * setter.
 */
package com.quavevex.commonres.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import net.soulwolf.widget.ratiolayout.RatioLayoutDelegate;
import net.soulwolf.widget.ratiolayout.RatioMeasureDelegate;

import net.soulwolf.widget.ratiolayout.RatioDatumMode;

public class SupportImageView extends AppCompatImageView implements RatioMeasureDelegate {

    /**
     * Null when the one-argument constructor was used; every use below checks for that.
     */
    public RatioLayoutDelegate ratioHelper;
    public com.ruffian.library.widget.helper.RImageViewHelper helper;

    public SupportImageView(Context context) {
        super(context);
        helper = new com.ruffian.library.widget.helper.RImageViewHelper(context, this, null);
    }

    public SupportImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new com.ruffian.library.widget.helper.RImageViewHelper(context, this, attrs);
        ratioHelper = RatioLayoutDelegate.obtain(this, attrs);
    }

    public SupportImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new com.ruffian.library.widget.helper.RImageViewHelper(context, this, attrs);
        ratioHelper = RatioLayoutDelegate.obtain(this, attrs, defStyleAttr);
    }

    public com.ruffian.library.widget.helper.RImageViewHelper getHelper() {
        return helper;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The normal image drawing runs only when helper.isNormal() is true. Otherwise helper draws onto
        // the canvas instead.
        if (helper.isNormal()) {
            super.onDraw(canvas);
        } else helper.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioHelper != null) {
            ratioHelper.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The specs read back after the delegate's onMeasure are the ones passed to super, so
            // the delegate's computed size replaces the parent's constraints.
            widthMeasureSpec = ratioHelper.getWidthMeasureSpec();
            heightMeasureSpec = ratioHelper.getHeightMeasureSpec();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setAspectRatio(float aspectRatio) {
        if (ratioHelper != null) {
            ratioHelper.setAspectRatio(aspectRatio);
        }
    }

    @Override
    public void setSquare(boolean square) {
        if (ratioHelper != null) {
            ratioHelper.setSquare(square);
        }
    }

    @Override
    public void setRatio(RatioDatumMode datumMode, float width, float height) {
        if (ratioHelper != null) {
            ratioHelper.setRatio(datumMode, width, height);
        }
    }
}
