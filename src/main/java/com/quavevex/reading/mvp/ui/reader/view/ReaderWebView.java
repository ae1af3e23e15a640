/*
 * Extends the JavaScript-bridge WebView for the reader with a thin loading bar, its own link
 * handling and nested scrolling. init configures the settings, installs ReaderChromeClient to
 * drive the progress bar, and adds the bar as a child view. pageFinished tracks whether the latest
 * load has completed. onTouchEvent turns vertical drags into nested-scroll calls through
 * NestedScrollingChildHelper, so a parent such as a CoordinatorLayout can consume part of each
 * scroll before the page does.
 */
package com.quavevex.reading.mvp.ui.reader.view;

import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.app.web.bridge.js.JsWebViewClient;
import com.app.web.bridge.js.JsBridgeWebView;
import app.ui.helper.DisplayUtils;

import com.quavevex.reading.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ReaderWebView extends JsBridgeWebView implements NestedScrollingChild {

    public final String TAG = ReaderWebView.class.getSimpleName();
    public ProgressBar progressBar;
    public ReaderChromeClient chromeClient;
    public boolean pageFinished;

    /**
     * These static accessors let the inner client classes reach the bar and the flag;
     * setPageFinished returns the value it stored.
     */
    public static ProgressBar getProgressBar(ReaderWebView readerWebView) {
        return readerWebView.progressBar;
    }

    public static boolean setPageFinished(ReaderWebView readerWebView, boolean pageFinished) {
        readerWebView.pageFinished = pageFinished;
        return pageFinished;
    }

    public boolean isPageFinished() {
        return pageFinished;
    }

    private void initProgressBar() {
        // A max of 100 matches the 0 to 100 range that WebChromeClient reports. The bar is placed
        // at 0,0 with full width and a height of 2 dp, so it forms a strip along the top edge of
        // the page.
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        Drawable drawable = getResources().getDrawable(R.drawable.bg_webview_progress_bar);
        progressBar.setProgressDrawable(drawable);
        addView(progressBar, new AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(2.0),
                0, 0));
    }

    public ReaderWebView(Context context) {
        super(context);
        init(context, null);
    }

    public ReaderWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ReaderWebView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // mHelper must exist before setNestedScrollingEnabled runs, because this class overrides
        // that method to delegate to mHelper. Swapping these two lines would throw a
        // NullPointerException.
        mHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
        setVerticalScrollBarEnabled(true);
        WebSettings webSettings = getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setGeolocationEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT > 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        chromeClient = new ReaderChromeClient();
        setWebChromeClient(chromeClient);
        initProgressBar();
    }

    @Override
    public void loadUrl(String url) {
        // isPageFinished stays false from here until ReaderWebViewClient's onPageLoaded sets
        // it back to true.
        pageFinished = false;
        super.loadUrl(url);
    }

    public class ReaderChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            ReaderWebView.getProgressBar(ReaderWebView.this).setProgress(newProgress);
            // The bar is shown for any progress under 100 and hidden once progress reaches 100. A
            // later load that reports less than 100 shows it again.
            if (newProgress != 100) {
                ReaderWebView.getProgressBar(ReaderWebView.this).setVisibility(VISIBLE);
            } else {
                ReaderWebView.getProgressBar(ReaderWebView.this).setVisibility(GONE);
            }
        }
    }

    public class ReaderWebViewClient extends JsWebViewClient {
        public ReaderWebViewClient(JsBridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean handleUrl(String url) {
            // If decoding fails, the exception is printed and url keeps its encoded form for the
            // checks below.
            try {
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }

            // A URL with either prefix goes to the system as an Intent that carries only the data
            // URI. True is returned even when no activity can take the Intent, so the page never
            // navigates to that URL.
            if (url.startsWith("hulus") || url.startsWith("hulu-")) {
                try {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(url));
                    ReaderWebView.this.getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if (url.contains("bookservice.example")) {
                return true;
            }

            return super.handleUrl(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageLoaded(WebView view, String url) {
            super.onPageLoaded(view, url);
            ReaderWebView.setPageFinished(ReaderWebView.this, true);
        }
    }

    //WebView 嵌套滑动
    @Override
    public boolean startNestedScroll(int axes) {
        return mHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        mHelper.stopNestedScroll();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        mHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return mHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return mHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    /**
     * lastTouchY holds the previous event's Y, corrected for how far the view has moved in the
     * window. nestedOffsetY sums those window shifts over the current gesture.
     */
    public int lastTouchY;
    public int nestedOffsetY;
    public NestedScrollingChildHelper mHelper;
    /**
     * Both arrays are reused on every move, so nested-scroll dispatch allocates nothing; index 1
     * holds the vertical value.
     */
    public final int[] mScrollOffset = new int[2];
    public final int[] mScrollConsumed = new int[2];
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean returnValue = false;

        // The event is copied because its location is shifted below. The copy is recycled before
        // returning, so the caller's event is left unchanged.
        MotionEvent event = MotionEvent.obtain(ev);
        final int action = MotionEventCompat.getActionMasked(event);

        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }

        int eventY = (int) event.getY();
        // Adding the accumulated shift keeps coordinates in the frame where the gesture began,
        // since a parent that scrolls this view moves it under the finger.
        event.offsetLocation(0, nestedOffsetY);

        switch (action) {
            case MotionEvent.ACTION_MOVE:
                int deltaY = lastTouchY - eventY;

                //NestedPreScroll
                if (dispatchNestedPreScroll(0, deltaY, mScrollConsumed, mScrollOffset)) {
                    deltaY -= mScrollConsumed[1];
                    lastTouchY = eventY - mScrollOffset[1];
                    event.offsetLocation(0, -mScrollOffset[1]);
                    nestedOffsetY += mScrollOffset[1];
                }

                returnValue = super.onTouchEvent(event);
                //NestedScroll
                if (dispatchNestedScroll(0, mScrollOffset[1], 0, deltaY, mScrollOffset)) {
                    event.offsetLocation(0, mScrollOffset[1]);
                    nestedOffsetY += mScrollOffset[1];
                    lastTouchY -= mScrollOffset[1];
                }
                break;

            case MotionEvent.ACTION_DOWN:
                returnValue = super.onTouchEvent(event);

                lastTouchY = eventY;
                //start NestedScroll
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);

                break;

            case MotionEvent.ACTION_UP:
            // Up and cancel end the nested scroll so the parent can settle. Other actions, such as
            // secondary pointers, match no case, so super never sees them and false is returned.
            case MotionEvent.ACTION_CANCEL:
                returnValue = super.onTouchEvent(event);
                stopNestedScroll();
                break;

        }
        event.recycle();
        return returnValue;
    }

}
