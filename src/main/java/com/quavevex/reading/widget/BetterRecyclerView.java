/*
 * Keeps touch gestures that move mostly sideways inside this list and lets an enclosing scrolling
 * parent take gestures that move mostly up or down. It stores the last raw pointer position and,
 * on each move, compares the step taken since the previous event.
 */
package com.quavevex.reading.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class BetterRecyclerView extends RecyclerView {
    public int lastRawX = -1;
    public int lastRawY = -1;

    public BetterRecyclerView(Context context) {
        super(context);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int rawX = (int) ev.getRawX();
        int rawY = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = rawX;
                lastRawY = rawY;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = 0;
                int deltaY = 0;
                deltaX += Math.abs(rawX - lastRawX);
                deltaY += Math.abs(rawY - lastRawY);
                // Ties go to this view. A step of 10 right and 4 down, or 5 and 5, blocks the
                // parent; a step of 3 right and 8 down lets the parent intercept.
                if (deltaX >= deltaY) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                lastRawX = rawX;
                lastRawY = rawY;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
