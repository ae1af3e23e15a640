/*
 * Moves a view in step with the AppBarLayout as FooterBarBehavior does, but multiplies the bar's
 * scrolled distance by 3.55, so the view travels faster than the bar collapses.
 */
package com.quavevex.reading.mvp.ui.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FooterCoverBehavior extends CoordinatorLayout.Behavior<View> {
    public FooterCoverBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (child.getVisibility() == View.VISIBLE) {
            int offset = Math.abs(dependency.getTop());
            // For example, a bar top of -40 gives translationY 142. A view that is invisible or
            // gone keeps its last translation, and true is still returned.
            child.setTranslationY(offset * 3.55F);
        }
        return true;
    }
}
