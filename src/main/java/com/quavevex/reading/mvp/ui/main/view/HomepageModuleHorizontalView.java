/*
 * Shows one homepage column as a heading, an optional subtitle and a horizontally scrolling row of
 * its resources. Each constructor runs initViews, which inflates layout_homepage_module_horizontal
 * into this frame, looks up the three child views and attaches a HomepageAdapter, a horizontal
 * LinearLayoutManager and the edge-aware spacing decoration. Callers pass a ColumnResource to
 * setNewData, which fills the heading views and hands the column's resources to the adapter. Click
 * listeners registered here are forwarded to that adapter. The static buildItems is a separate
 * path that flattens a column into one list with a leading header item.
 */
package com.quavevex.reading.mvp.ui.main.view;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.helper.DisplayUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavevex.reading.R;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.model.entity.resource.ColumnResource;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.quavevex.reading.mvp.ui.main.adapter.HomepageAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomepageModuleHorizontalView extends FrameLayout {

    /**
     * These fields are assigned once in initViews from the inflated layout and are public so
     * hosting code can reach the list, adapter and text views directly.
     */
    public RecyclerView recyclerView;

    public HomepageAdapter adapter;
    public TextView titleView;
    public TextView subtitleView;

    public HomepageModuleHorizontalView(Context context) {
        super(context);
        initViews();
    }

    public HomepageModuleHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HomepageModuleHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HomepageModuleHorizontalView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Every constructor calls this. It must run before any other method, because setNewData and
     * the listener setters dereference the adapter and the text views it assigns.
     */
    private void initViews() {
        inflate(getContext(), R.layout.layout_homepage_module_horizontal, this);

        titleView = findViewById(R.id.tv_title);
        subtitleView = findViewById(R.id.tv_subtitle);
        recyclerView = findViewById(R.id.child_recycler_view);

        // The adapter starts with no data, and content arrives only through setNewData.
        // openLoadAnimation turns on the adapter's item entrance animation.
        adapter = new HomepageAdapter(null);
        adapter.openLoadAnimation();
        recyclerView.addItemDecoration(new HorizontalSpacingDecoration());
        // The manager is made horizontal so the row scrolls sideways. The decoration added above
        // asks this manager for each child's adapter position.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * TextUtils.isEmpty treats null and empty alike, so a missing subtitle collapses its view with
     * GONE instead of leaving a gap. A present one is set and made VISIBLE again, which matters
     * when the same view later shows another column.
     */
    private void setTitle(ColumnResource columnResource) {
        titleView.setText(columnResource.getResourceName());
        if (TextUtils.isEmpty(columnResource.getSubTitle())) {
            subtitleView.setVisibility(GONE);
        } else {
            subtitleView.setText(columnResource.getSubTitle());
            subtitleView.setVisibility(VISIBLE);
        }
    }

    /**
     * Passes the column's resource list straight to the adapter, without the header item that
     * buildItems would add, because the heading is shown by titleView instead.
     */
    public void setNewData(ColumnResource columnResource) {
        setTitle(columnResource);
        adapter.setNewData(columnResource.getResources());
    }

    /**
     * Returns an empty list for a null column. Otherwise the first element is a new template-101
     * item copying the column's id (as both resource and column id), its name (as resource name
     * and title), subtitle, resource type and main colour, plus a SimplePublisher built from the
     * id, name and follow/dislike flags. The column's resources follow in their original order,
     * unchanged.
     */
    public static List<SupportResourceItem> buildItems(ColumnResource columnResource) {
        List<SupportResourceItem> items = new ArrayList<>();
        if (columnResource != null) {
            SupportResourceItem moduleItem = new SupportResourceItem();
            moduleItem.setTemplateType(101); // 栏目标题
            moduleItem.setResourceId(columnResource.getResourceId());
            moduleItem.setColumnId(columnResource.getResourceId());
            moduleItem.setResourceName(columnResource.getResourceName());
            moduleItem.setTitle(columnResource.getResourceName());
            moduleItem.setSubTitle(columnResource.getSubTitle());
            moduleItem.setResourceType(columnResource.getResourceType());
            SimplePublisher publisher = new SimplePublisher();
            publisher.setStoreId(columnResource.getResourceId());
            publisher.setStoreName(columnResource.getResourceName());
            publisher.setIsFollow(columnResource.getIsFollow());
            publisher.setIsDislike(columnResource.getIsDislike());
            moduleItem.setStore(publisher);
            moduleItem.setMainColor(columnResource.getMainColor());
            items.add(moduleItem);
            items.addAll(columnResource.getResources());
        }
        return items;
    }

    public void setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener) {
        adapter.setOnItemChildClickListener(listener);
    }

    public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    /**
     * Spacing is chosen by adapter position: 16dp at the outer edges and 9dp on each inner side,
     * so neighbouring items end up 9 + 9 = 18dp apart. A row with a single item takes the first
     * branch and gets 16dp left and 9dp right.
     */
    public class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {

        public HorizontalSpacingDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int itemCount = parent.getAdapter().getItemCount();
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            int position = layoutManager.getPosition(view);
            layoutManager.getItemViewType(view);

            if (position == 0) {
                outRect.left = DisplayUtils.dpToPx(16);
                outRect.right = DisplayUtils.dpToPx(9);
            } else if (position == itemCount - 1) {
                outRect.left = DisplayUtils.dpToPx(9);
                outRect.right = DisplayUtils.dpToPx(16);
            } else {
                outRect.left = DisplayUtils.dpToPx(9);
                outRect.right = DisplayUtils.dpToPx(9);
            }
        }
    }
}
