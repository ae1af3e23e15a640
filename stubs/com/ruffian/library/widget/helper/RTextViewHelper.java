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
        backgroundColorNormal = color(context, attrs, "rv_backgroundColorNormal", 0);
        backgroundColorUnable = color(context, attrs, "rv_backgroundColorUnable", backgroundColorNormal);
        borderWidthNormal = (int) dimension(context, attrs, "rv_borderWidthNormal");
        borderColorNormal = color(context, attrs, "rv_borderColorNormal", 0);
        cornerRadius = dimension(context, attrs, "rv_cornerRadius");
        int textColor = color(context, attrs, "rv_textColorNormal", 0);
        if (textColor != 0) {
            view.setTextColor(new ColorStateList(new int[][]{DISABLED, {}},
                    new int[]{color(context, attrs, "rv_textColorUnable", textColor), textColor}));
        }
        if (backgroundColorNormal != 0 || borderColorNormal != 0) {
            applyBackground();
        }
    }

    /** Reads one named attribute of the app's resources (no styleable needed); null when undeclared. */
    private static TypedArray obtain(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return id == 0 || attrs == null ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    static int color(Context context, AttributeSet attrs, String name, int defValue) {
        TypedArray a = obtain(context, attrs, name);
        if (a == null) {
            return defValue;
        }
        int value = a.getColor(0, defValue);
        a.recycle();
        return value;
    }

    static float dimension(Context context, AttributeSet attrs, String name) {
        TypedArray a = obtain(context, attrs, name);
        if (a == null) {
            return 0;
        }
        float value = a.getDimension(0, 0);
        a.recycle();
        return value;
    }

    static boolean bool(Context context, AttributeSet attrs, String name) {
        TypedArray a = obtain(context, attrs, name);
        if (a == null) {
            return false;
        }
        boolean value = a.getBoolean(0, false);
        a.recycle();
        return value;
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
