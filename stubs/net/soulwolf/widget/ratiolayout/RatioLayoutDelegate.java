// Stand-in for RatioLayout (not served): RatioLayoutDelegate, which turns a view's measure specs
// into exact ones that keep an aspect ratio (width / height).
package net.soulwolf.widget.ratiolayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.MeasureSpec;

public class RatioLayoutDelegate {
    /** Attributes read from the layout, looked up by name (enum datumRatio: 0 auto, 1 width, 2 height). */
    private static final String[] ATTRS = {"datumRatio", "widthRatio", "heightRatio", "aspectRatio", "square"};

    private final View view;
    private RatioDatumMode mode = RatioDatumMode.DATUM_AUTO;
    private float aspectRatio;
    private boolean square;
    private int widthMeasureSpec;
    private int heightMeasureSpec;

    private RatioLayoutDelegate(View view, AttributeSet attrs, int defStyleAttr) {
        this.view = view;
        Context context = view.getContext();
        int[] ids = new int[ATTRS.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = context.getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
        }
        TypedArray a = context.obtainStyledAttributes(attrs, ids, defStyleAttr, 0);
        mode = RatioDatumMode.values()[a.getInt(0, 0)];
        float width = a.getFloat(1, 0);
        float height = a.getFloat(2, 0);
        aspectRatio = width > 0 && height > 0 ? width / height : a.getFloat(3, 0);
        square = a.getBoolean(4, false);
        a.recycle();
    }

    public static RatioLayoutDelegate obtain(View view, AttributeSet attrs) {
        return obtain(view, attrs, 0);
    }

    public static RatioLayoutDelegate obtain(View view, AttributeSet attrs, int defStyleAttr) {
        return new RatioLayoutDelegate(view, attrs, defStyleAttr);
    }

    /** Keeps the datum side's size and derives the other one; without a ratio the specs pass through. */
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.widthMeasureSpec = widthMeasureSpec;
        this.heightMeasureSpec = heightMeasureSpec;
        float ratio = square ? 1 : aspectRatio;
        if (ratio <= 0) {
            return;
        }
        boolean byWidth = mode == RatioDatumMode.DATUM_WIDTH || mode == RatioDatumMode.DATUM_AUTO
                && (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                || MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (byWidth) {
            height = Math.round(width / ratio);
        } else {
            width = Math.round(height * ratio);
        }
        this.widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        this.heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
    }

    public int getWidthMeasureSpec() {
        return widthMeasureSpec;
    }

    public int getHeightMeasureSpec() {
        return heightMeasureSpec;
    }

    public void setRatio(RatioDatumMode mode, float datumWidth, float datumHeight) {
        this.mode = mode;
        aspectRatio = datumWidth > 0 && datumHeight > 0 ? datumWidth / datumHeight : 0;
        view.requestLayout();
    }

    public void setSquare(boolean square) {
        this.square = square;
        view.requestLayout();
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        view.requestLayout();
    }
}
