// Stand-in for RWidgetHelper (not served): RImageView, an ImageView drawn round or with rounded
// corners by RImageViewHelper.
package com.ruffian.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ruffian.library.widget.helper.RImageViewHelper;

public class RImageView extends ImageView {
    private final RImageViewHelper helper;

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RImageViewHelper(context, this, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (helper.isNormal()) {
            super.onDraw(canvas);
        } else {
            helper.onDraw(canvas);
        }
    }
}
