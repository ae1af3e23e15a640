// Stand-in for RWidgetHelper (not served): RTextViewHelper, which gives a TextView a rounded,
// bordered background (normal and disabled colours) and text colours from its layout attributes.
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class RTextViewHelper {
    private static final int[] DISABLED = {-android.R.attr.state_enabled};

    private final TextView view;
    private int backgroundColorNormal;
    private int backgroundColorUnable;
    private int borderWidthNormal;
    private int borderColorNormal;
    private float cornerRadius;

    public RTextViewHelper(Context context, TextView view, AttributeSet attrs) {
        this.view = view;
        TypedArray a = obtain(context, attrs, "rv_backgroundColorNormal", "rv_backgroundColorUnable",
                "rv_borderWidthNormal", "rv_borderColorNormal", "rv_cornerRadius", "rv_textColorNormal",
                "rv_textColorUnable");
        boolean hasBackground = false;
        for (int i = 0; i < 5; i++) {
            hasBackground |= a.hasValue(i);
        }
        backgroundColorNormal = a.getColor(0, 0);
        backgroundColorUnable = a.getColor(1, backgroundColorNormal);
        borderWidthNormal = a.getDimensionPixelSize(2, 0);
        borderColorNormal = a.getColor(3, 0);
        cornerRadius = a.getDimension(4, 0);
        if (a.hasValue(5)) {
            int color = a.getColor(5, 0);
            view.setTextColor(new ColorStateList(new int[][]{DISABLED, {}}, new int[]{a.getColor(6, color), color}));
        }
        a.recycle();
        if (hasBackground) {
            applyBackground();
        }
    }

    /** Reads the named attributes of the app's resources (no styleable needed); unknown names read as unset. */
    static TypedArray obtain(Context context, AttributeSet attrs, String... names) {
        int[] ids = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            ids[i] = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
        }
        return context.obtainStyledAttributes(attrs, ids);
    }

    public void setBorderColorNormal(int color) {
        borderColorNormal = color;
        applyBackground();
    }

    private void applyBackground() {
        StateListDrawable background = new StateListDrawable();
        background.addState(DISABLED, shape(backgroundColorUnable));
        background.addState(new int[0], shape(backgroundColorNormal));
        view.setBackground(background);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(cornerRadius);
        shape.setStroke(borderWidthNormal, borderColorNormal);
        return shape;
    }
}
