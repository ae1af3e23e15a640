// Stand-in for RWidgetHelper (not served): REditText, an EditText styled by RTextViewHelper.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ruffian.library.widget.helper.RTextViewHelper;

public class REditText extends EditText {

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        new RTextViewHelper(context, this, attrs);
    }
}
