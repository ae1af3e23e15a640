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
        TypedArray a = read(view, attrs, defStyleAttr, 0);
        mode = RatioDatumMode.values()[a == null ? 0 : a.getInt(0, 0)];
        float width = value(read(view, attrs, defStyleAttr, 1));
        float height = value(read(view, attrs, defStyleAttr, 2));
        aspectRatio = width > 0 && height > 0 ? width / height : value(read(view, attrs, defStyleAttr, 3));
        a = read(view, attrs, defStyleAttr, 4);
        square = a != null && a.getBoolean(0, false);
    }

    /** One named attribute of the app's resources; null when the name isn't declared. */
    private static TypedArray read(View view, AttributeSet attrs, int defStyleAttr, int index) {
        Context context = view.getContext();
        int id = context.getResources().getIdentifier(ATTRS[index], "attr", context.getPackageName());
        return id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id}, defStyleAttr, 0);
    }

    private static float value(TypedArray a) {
        return a == null ? 0 : a.getFloat(0, 0);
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
