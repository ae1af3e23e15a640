// Stand-in for VectorCompatTextView (not served): a TextView whose compound drawables
// (app:drawableLeftCompat etc., handled by AppCompatTextView) can be tinted in one colour.
package com.xw.repo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

public class VectorCompatTextView extends AppCompatTextView {

    public VectorCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableCompatColor(int color) {
        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color));
    }
}
