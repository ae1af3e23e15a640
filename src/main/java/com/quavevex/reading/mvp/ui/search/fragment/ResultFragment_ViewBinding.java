/*
 * Connects ResultFragment's seven view fields to ids in the inflated layout and sends clicks on
 * the two "more" buttons to its onClick. Each button gets a DebouncingOnClickListener, which
 * filters rapid repeated clicks before they reach the fragment. The buttons are kept in fields so
 * that unbind can remove their listeners after nulling the fragment's view fields. A second unbind
 * call throws.
 */
package com.quavevex.reading.mvp.ui.search.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavevex.commonres.widget.MySwipeRefreshLayout;
import com.quavevex.reading.R;

public class ResultFragment_ViewBinding implements Unbinder {

    /**
     * Becomes null after unbind, which marks the bindings as cleared.
     */
    public ResultFragment target;

    /**
     * Kept only so that unbind can detach this button's listener.
     */
    public View viewMoreArticle;
    public View viewMorePublisher;

    /**
     * Must run on the main thread because it looks up views and sets listeners on them.
     */
    @UiThread
    public ResultFragment_ViewBinding(final ResultFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.recyclerViewPublisher = Utils.findRequiredViewAsType(source, R.id.recycler_view_publisher, "field 'recyclerViewPublisher'", RecyclerView.class);
        target.layoutMorePublisher = Utils.findRequiredViewAsType(source, R.id.layout_more_publisher, "field 'layoutMorePublisher'", FrameLayout.class);
        target.layoutPublisher = Utils.findRequiredViewAsType(source, R.id.layout_publisher, "field 'layoutPublisher'", LinearLayout.class);
        target.recyclerViewArticle = Utils.findRequiredViewAsType(source, R.id.recycler_view_article, "field 'recyclerViewArticle'", RecyclerView.class);
        target.layoutMoreArticle = Utils.findRequiredViewAsType(source, R.id.layout_more_article, "field 'layoutMoreArticle'", FrameLayout.class);
        target.layoutArticle = Utils.findRequiredViewAsType(source, R.id.layout_article, "field 'layoutArticle'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);

        // The quoted text names the method being wired, for the error raised when the id is
        // absent.
        viewMorePublisher = Utils.findRequiredView(source, R.id.btn_more_publisher, "method 'onClick'");
        // Debouncing stops a quick double tap from opening the full-list page twice.
        viewMorePublisher.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Captures the final target parameter, so clicks keep reaching the fragment even
                // after the field is cleared.
                target.onClick(p0);
            }
        });

        viewMoreArticle = Utils.findRequiredView(source, R.id.btn_more_article, "method 'onClick'");
        viewMoreArticle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResultFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewPublisher = null;
        target.layoutMorePublisher = null;
        target.layoutPublisher = null;
        target.recyclerViewArticle = null;
        target.layoutMoreArticle = null;
        target.layoutArticle = null;
        target.swipeRefreshLayout = null;

        // Removing the listeners lets go of the fragment that the anonymous listeners capture.
        viewMorePublisher.setOnClickListener(null);
        viewMorePublisher = null;
        viewMoreArticle.setOnClickListener(null);
        viewMoreArticle = null;
    }
}
