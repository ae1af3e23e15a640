/*
 * Extends WebView so it can act as a nested scrolling child and show a thin load-progress bar
 * along its top edge. Every constructor runs initView, which creates the
 * NestedScrollingChildHelper, enables nested scrolling, configures the settings, installs
 * ProgressChromeClient and adds the bar as a child view. ProgressChromeClient drives the bar from
 * page progress and passes page titles to an optional InterfaceWebViewLoadCallback. onTouchEvent
 * turns vertical drags into nested pre-scroll and scroll dispatches, and keeps lastTouchY and
 * nestedOffsetY across the events of one gesture.
 */
package com.quavevex.reading.mvp.ui.app.view;

import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import app.ui.helper.DisplayUtils;

import com.quavevex.reading.R;

public class BrowserWebView extends WebView implements NestedScrollingChild {

    public final String logTag = BrowserWebView.class.getSimpleName();

    public ProgressBar progressBar;

    /**
     * Y of the previous touch in the view's own coordinates, corrected by whatever the parent
     * consumed, so the next ACTION_MOVE delta is measured from it.
     */
    public int lastTouchY;
    /**
     * Total vertical shift the parent has applied during the current gesture; it is reset on
     * ACTION_DOWN and added to each copied event, so the WebView gets coordinates as if it had not
     * moved.
     */
    public int nestedOffsetY;
    /**
     * Every NestedScrollingChild override delegates to this helper, so it must exist before any of
     * them is called.
     */
    public NestedScrollingChildHelper nestedScrollingHelper;
    /**
     * Both arrays are reused for every ACTION_MOVE (index 0 for x, 1 for y), so no array is
     * allocated per event.
     */
    public final int[] scrollConsumed = new int[2];
    public final int[] scrollOffset = new int[2];

    public ProgressChromeClient chromeClient;

    /**
     * Stays null until setWebViewLoadCallback is called; onReceivedTitle checks for null, so
     * titles are dropped while none is set.
     */
    public InterfaceWebViewLoadCallback loadCallback;

    public BrowserWebView(Context context) {
        super(context);
        initView(context, null);
    }

    public BrowserWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public BrowserWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // This must come before setNestedScrollingEnabled on the next line, because that override
        // calls into the helper.
        nestedScrollingHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
        setVerticalScrollBarEnabled(true);

        WebSettings settings = getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);

        // Mixed content mode is changed only above API level 21; on 21 and below the WebView
        // default is kept.
        if (Build.VERSION.SDK_INT > 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The client's callbacks write to progressBar, which initProgressBar assigns right after.
        chromeClient = new ProgressChromeClient();
        setWebChromeClient(chromeClient);
        initProgressBar();
    }

    public void setWebViewLoadCallback(InterfaceWebViewLoadCallback callback) {
        loadCallback = callback;
    }

    /**
     * Gets the page title from ProgressChromeClient.onReceivedTitle.
     */
    public interface InterfaceWebViewLoadCallback {
        void onTitleReceived(String title);
    }

    /**
     * An inner class rather than a static one, so it can reach progressBar and loadCallback of the
     * enclosing view.
     */
    public class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
            // The bar shows for any progress other than 100 and hides at 100: progress 35 shows
            // the bar filled to 35 of its max of 100, and progress 100 hides it.
            if (newProgress != 100) {
                progressBar.setVisibility(VISIBLE);
            } else {
                progressBar.setVisibility(GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (loadCallback != null) {
                loadCallback.onTitleReceived(title);
            }
        }
    }

    /**
     * This override and the ones after it pass each call straight through to
     * nestedScrollingHelper.
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollingHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollingHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedScrollingHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        nestedScrollingHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollingHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    // Shares vertical drags with a nested scrolling parent, shifting a copy of the event by the offset it consumed.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stays false for any action the switch does not list, such as a second pointer going
        // down; those events never reach WebView.onTouchEvent.
        boolean returnValue = false;
        // The offsets below are applied to a copy, so the caller's event is left unchanged; the
        // copy is recycled before returning.
        MotionEvent mirrorEvent = MotionEvent.obtain(event);
        int action = MotionEventCompat.getActionMasked(mirrorEvent);
        // A new gesture starts with no shift from the parent.
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        // The raw Y is read before the offset is applied, so lastTouchY and deltaY stay in the
        // view's own coordinates.
        int eventY = (int) mirrorEvent.getY();

        mirrorEvent.offsetLocation(0, nestedOffsetY);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                returnValue = super.onTouchEvent(mirrorEvent);
                lastTouchY = eventY;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is positive when the finger moves up: going from lastTouchY 300 to
                // eventY 280 gives deltaY 20, a scroll of 20 px in the positive direction.
                int deltaY = lastTouchY - eventY;
                // The parent may take part of the delta first; when it does, the remaining delta,
                // the reference Y, the copied event and nestedOffsetY are all adjusted by the
                // returned amounts before the WebView handles the move.
                if (dispatchNestedPreScroll(0, deltaY, scrollOffset, scrollConsumed)) {
                    deltaY -= scrollOffset[1];
                    lastTouchY = eventY - scrollConsumed[1];
                    mirrorEvent.offsetLocation(0, -scrollConsumed[1]);
                    nestedOffsetY += scrollConsumed[1];
                }

                // The WebView scrolls itself with whatever movement is left.
                returnValue = super.onTouchEvent(mirrorEvent);

                // The leftover delta is then offered to the parent after the WebView has scrolled;
                // any shift it reports is added to the event, to nestedOffsetY and to lastTouchY.
                if (dispatchNestedScroll(0, scrollConsumed[1], 0, deltaY, scrollConsumed)) {
                    mirrorEvent.offsetLocation(0, scrollConsumed[1]);
                    nestedOffsetY += scrollConsumed[1];
                    lastTouchY -= scrollConsumed[1];
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            // Cancel and up both end the nested scroll, so the parent is not left waiting for more
            // deltas.
            case MotionEvent.ACTION_UP:
                returnValue = super.onTouchEvent(mirrorEvent);
                stopNestedScroll();
                break;
        }
        mirrorEvent.recycle();
        return returnValue;
    }

    private void initProgressBar() {
        // The bar is horizontal with a max of 100, matching WebChromeClient's progress range. It
        // is full width and 2 dp tall, and it sits at x 0, y 0 through AbsoluteLayout params,
        // which is the layout WebView extends.
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        Drawable drawable = getResources().getDrawable(R.drawable.bg_webview_progress_bar);
        progressBar.setProgressDrawable(drawable);
        AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(2.0), 0, 0);
        addView(progressBar, layoutParams);
    }
}
