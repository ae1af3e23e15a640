// Stand-in for RWidgetHelper (not served): RImageViewHelper, which draws an ImageView's picture
// clipped to a circle or to rounded corners set in its layout attributes.
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RImageViewHelper {
    private final ImageView view;
    private final boolean circle;
    private final float cornerRadius;
    private final Path clip = new Path();

    public RImageViewHelper(Context context, ImageView view, AttributeSet attrs) {
        this.view = view;
        circle = RTextViewHelper.bool(context, attrs, "is_circle");
        cornerRadius = RTextViewHelper.dimension(context, attrs, "corner_radius");
    }

    /** True when there is nothing to clip, so the view draws as a plain ImageView. */
    public boolean isNormal() {
        return !circle && cornerRadius <= 0;
    }

    /** Draws the drawable the way ImageView does (padding, image matrix) inside the clip. */
    public void onDraw(Canvas canvas) {
        Drawable drawable = view.getDrawable();
        if (drawable == null) {
            return;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        clip.reset();
        if (circle) {
            clip.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        } else {
            clip.addRoundRect(new RectF(0, 0, width, height), cornerRadius, cornerRadius, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clip);
        canvas.translate(view.getPaddingLeft(), view.getPaddingTop());
        canvas.concat(view.getImageMatrix());
        drawable.draw(canvas);
        canvas.restoreToCount(save);
    }
}
