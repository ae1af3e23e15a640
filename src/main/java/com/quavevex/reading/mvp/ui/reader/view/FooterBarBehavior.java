/*
 * Lets a footer view in a CoordinatorLayout follow the AppBarLayout. Whenever the bar moves, the
 * footer shifts down by as many pixels as the bar has scrolled up, so the two leave the screen
 * together.
 */
package com.quavevex.reading.mvp.ui.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FooterBarBehavior extends CoordinatorLayout.Behavior<View> {

    public FooterBarBehavior(Context content, AttributeSet attributeSet) {
        super(content, attributeSet);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (child.getVisibility() == View.VISIBLE) {
            // For example, a bar top of -120 gives translationY 120, and a top of 0 returns the
            // footer to its resting place.
            int offset = Math.abs(dependency.getTop());
            child.setTranslationY(offset);
        }
        return true;
    }
}
