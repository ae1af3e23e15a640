/*
 * Shows a list of SimpleResource items through a MagazineAdapter inside the inflated
 * layout_main_magazine_updated, next to a separate "more" button view. The frame starts hidden,
 * and setNewData switches its visibility with the data, so it appears only once a non-empty list
 * arrives. Item clicks go to the adapter's listener and taps on the button to the one set through
 * setOnMoreClickListener. release detaches the adapter and drops every view reference, after which
 * no other method may be called.
 */
package com.quavevex.reading.mvp.ui.main.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.helper.DisplayUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.entity.resource.SimpleResource;
import com.quavevex.reading.mvp.ui.magazine.adapter.MagazineAdapter;

import java.util.List;

public class MagazineUpdatedLayout extends FrameLayout {

    public RecyclerView recyclerView;
    public SupportQuickAdapter adapter;
    public View moreButton;

    public MagazineUpdatedLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    public MagazineUpdatedLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MagazineUpdatedLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MagazineUpdatedLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Visibility starts as GONE, and setNewData is the only method here that makes the frame
     * VISIBLE.
     */
    private void initViews() {
        setVisibility(GONE);
        inflate(getContext(), R.layout.layout_main_magazine_updated, this);
        recyclerView = findViewById(R.id.rv_updated_magazine);
        moreButton = findViewById(R.id.btn_more_updated_magazine);

        recyclerView.addItemDecoration(new UpdatedSpacingDecoration());
        // The field is typed as SupportQuickAdapter, but the instance is a MagazineAdapter created
        // with no data.
        adapter = new MagazineAdapter(null);

        recyclerView.setAdapter(adapter);
    }

    /**
     * Tells the adapter it is detached from this RecyclerView, then nulls the adapter, button and
     * list. The listener setters and setNewData dereference these fields, so release must be the
     * last call.
     */
    public void release() {
        adapter.onDetachedFromRecyclerView(recyclerView);
        adapter = null;
        moreButton = null;
        recyclerView = null;
    }

    public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void setOnMoreClickListener(View.OnClickListener listener) {
        moreButton.setOnClickListener(listener);
    }

    /**
     * Null and empty lists are treated alike: the frame is hidden and the adapter is cleared, so
     * no earlier magazines stay behind.
     */
    public void setNewData(@Nullable List<SimpleResource> data) {
        if (data == null || data.size() == 0) {
            setVisibility(GONE);
            adapter.setNewData(null);
        } else {
            setVisibility(VISIBLE);
            adapter.setNewData(data);
        }
    }

    /**
     * Edge items get 18dp on their outer side and 15dp on the inner side. Middle items get only
     * 15dp on the right, with their left staying at the zero RecyclerView starts with. With a
     * single item, position 0 wins, giving 18dp left and 15dp right.
     */
    public class UpdatedSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getLayoutManager().getPosition(view);
            int itemCount = parent.getAdapter().getItemCount();
            parent.getLayoutManager().getItemViewType(view);

            if (position == 0) {
                outRect.left = DisplayUtils.dpToPx(18);
                outRect.right = DisplayUtils.dpToPx(15);
            } else if (position == itemCount - 1) {
                outRect.left = DisplayUtils.dpToPx(15);
                outRect.right = DisplayUtils.dpToPx(18);
            } else {
                outRect.right = DisplayUtils.dpToPx(15);
            }
        }
    }
}
