/*
 * Lays out one homepage column as a flat two-span grid inside a RecyclerView created in code.
 * setNewData turns a ColumnResource into a list of SupportResourceItem through buildItems. That
 * list puts a header item first, then either expands grouped content via buildGroupedItems or
 * normalizes each resource with normalizeTemplate, adding trailing template-102 items for some
 * columns. The grid's span lookup and the spacing decoration both read the adapter's view types,
 * deciding whether an item takes half or all of a row and how much space goes under it. Click
 * listeners are forwarded to the shared adapter.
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

import androidx.recyclerview.widget.GridLayoutManager;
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

public class HomepageModuleVerticalView extends FrameLayout {

    public RecyclerView recyclerView;

    public HomepageAdapter adapter;

    public HomepageModuleVerticalView(Context context) {
        super(context);
        initViews();
    }

    public HomepageModuleVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HomepageModuleVerticalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HomepageModuleVerticalView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Every constructor calls this. It sets the gradient background, adds a RecyclerView that
     * fills the frame, and attaches the adapter, the decoration and a two-span GridLayoutManager.
     */
    private void initViews() {
        setBackgroundResource(R.drawable.bg_gradient_ffffff_f4f4f4);
        recyclerView = new RecyclerView(getContext());
        recyclerView.setId(R.id.child_recycler_view);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(recyclerView, params);
        adapter = new HomepageAdapter(null);
        adapter.openLoadAnimation();
        recyclerView.addItemDecoration(new VerticalSpacingDecoration());
        // Two spans are used: a view type of 32 takes one span, so two such items sit side by
        // side, and every other type fills the row. The lookup asks the adapter at layout time, so
        // it follows whatever list setNewData supplied last.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // 类型32占1格，其余占满一行
                int type = adapter.getItemViewType(position);
                if (type == 32) {
                    return 1;
                }
                return 2;
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * No separate title views exist here, so the heading arrives as the first item of the built
     * list. A null column yields an empty list, which clears the grid.
     */
    public void setNewData(ColumnResource columnResource) {
        adapter.setNewData(buildItems(columnResource));
    }

    /**
     * The header is a new template-101 item carrying the column's id (as both resource and column
     * id), its name, subtitle, resource type and main colour. It also holds a SimplePublisher
     * built from the column's id, name and follow/dislike flags.
     */
    public static List<SupportResourceItem> buildItems(ColumnResource columnResource) {
        List<SupportResourceItem> items = new ArrayList<>();
        if (columnResource != null) {
            SupportResourceItem moduleItem = new SupportResourceItem();
            moduleItem.setTemplateType(101); // 栏目标题
            moduleItem.setResourceId(columnResource.getResourceId());
            moduleItem.setColumnId(columnResource.getResourceId());
            moduleItem.setResourceName(columnResource.getResourceName());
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

            // A column of template type 38 hands its whole resource list to buildGroupedItems. The
            // per-item pass and the trailing items below apply only to other columns.
            if (columnResource.getTemplateType() == 38) {
                // 模板38按分组展开
                items.addAll(buildGroupedItems(columnResource));
            } else {
                // The resources are the column's own objects and are modified in place before
                // being added, so the column's list sees the same template, index, column id and
                // colour changes. Null entries are skipped.
                for (int i = 0; i < columnResource.getResources().size(); i++) {
                    SupportResourceItem item = columnResource.getResources().get(i);
                    if (item != null) {
                        // 容错：模板类型为0时默认为34
                        normalizeTemplate(item);

                        // 模板37且资源类型为6时，使用栏目名称
                        if (item.getTemplateType() == 37 && item.getResourceType() == 6) {
                            item.setResourceName(columnResource.getResourceName());
                        }

                        // The index is one-based and taken from the position in the column's list,
                        // so skipped nulls still count. For [a, null, b], a gets 1 and b gets 3.
                        item.setIndex(i + 1);
                        item.setColumnId(columnResource.getResourceId());
                        // Items of template 39 or 37 keep their own main colour, and all others
                        // take the column's. The check runs after normalizeTemplate, so an item
                        // that started at 0 is compared as 34 or 340.
                        if (item.getTemplateType() != 39 && item.getTemplateType() != 37) {
                            item.setMainColor(columnResource.getMainColor());
                        }
                        items.add(item);
                    }
                }

                // The two trailing blocks are independent, so a column with resource type 9 or 16
                // and template type 41, 40 or 46 gets two template-102 items. This first one
                // carries the column's id. The second does not, and stores the column's template
                // type in its resource type.
                if (columnResource.getResourceType() == 9 || columnResource.getResourceType() == 16) {
                    // 末尾追加模板102的项
                    SupportResourceItem shareItem = new SupportResourceItem();
                    shareItem.setTemplateType(102);
                    shareItem.setColumnId(columnResource.getResourceId());
                    shareItem.setResourceName(columnResource.getResourceName());
                    shareItem.setResourceId(columnResource.getResourceId());
                    shareItem.setResourceType(columnResource.getResourceType());
                    shareItem.setMainColor(columnResource.getMainColor());
                    items.add(shareItem);
                }

                if (columnResource.getTemplateType() == 41
                        || columnResource.getTemplateType() == 40
                        || columnResource.getTemplateType() == 46) {
                    // 末尾追加模板102的项，资源类型取栏目模板类型
                    SupportResourceItem shareItem = new SupportResourceItem();
                    shareItem.setTemplateType(102);
                    shareItem.setResourceName(columnResource.getResourceName());
                    shareItem.setResourceType(columnResource.getTemplateType());
                    shareItem.setMainColor(columnResource.getMainColor());
                    items.add(shareItem);
                }
            }
        }
        return items;
    }

    /**
     * Walks the resources in order, tracking the current group number (starting at -1) and the
     * latest group head. An item of resource type 20 whose group differs from the current one
     * opens a group: it is added unchanged, followed by a template-103 item with a fixed label,
     * and becomes the head. Any other item becomes a body item of template 341, or 342 when it has
     * a cover image. For example, H1(group 1, type 20), A(1), B(1), H2(2, type 20), C(2) gives H1,
     * 103, A, 105, B, 102 from H1, H2, 103, C, 102 from H2.
     */
    public static List<SupportResourceItem> buildGroupedItems(ColumnResource columnResource) {
        List<SupportResourceItem> items = new ArrayList<>();

        int currentGroup = -1; // 记录当前组
        // 按次序遍历列表项
        SupportResourceItem lastSummaryItem = null;
        for (int i = 0; i < columnResource.getResources().size(); i++) {
            final SupportResourceItem currentItem = columnResource.getResources().get(i);
            // 新分组中资源类型为20的项作为组首项
            if (currentItem.getGroup() == currentGroup
                    || currentItem.getResourceType() != 20) {
                currentItem.setTemplateType(341);
                if (!TextUtils.isEmpty(currentItem.getCoverImage())) {
                    currentItem.setTemplateType(342);
                }
                items.add(currentItem);

                // 下一项仍属当前组时追加105，否则在组末追加102
                int nextPos = i + 1;
                if (nextPos != columnResource.getResources().size()
                        && (columnResource.getResources().size() <= nextPos || columnResource.getResources().get(nextPos).getGroup() == currentGroup)) {
                    SupportResourceItem shareItem = new SupportResourceItem();
                    shareItem.setTemplateType(105);
                    items.add(shareItem);
                } else if (lastSummaryItem != null) {
                    SimplePublisher publisher = lastSummaryItem.getStore();
                    SupportResourceItem shareItem = new SupportResourceItem();
                    shareItem.setTemplateType(102);
                    shareItem.setResourceName(lastSummaryItem.getTitle());
                    shareItem.setResourceId(lastSummaryItem.getArticleId());
                    shareItem.setStore(publisher);
                    shareItem.setResourceType(38);
                    shareItem.setMainColor(columnResource.getMainColor());
                    items.add(shareItem);
                }
            } else {
                items.add(currentItem);
                // 组首项后追加标题项
                SupportResourceItem moduleItem = new SupportResourceItem();
                moduleItem.setTemplateType(103);
                moduleItem.setResourceName("本期看点");
                items.add(moduleItem);

                currentGroup = currentItem.getGroup();
                lastSummaryItem = currentItem;
            }
        }
        return items;
    }

    /**
     * Maps template type 0 to 34, then upgrades 34 to 340 when a cover image is present, so a
     * type-0 item with a cover becomes 340 in a single call. Other types pass through unchanged.
     * The same item is mutated and returned.
     */
    public static SupportResourceItem normalizeTemplate(SupportResourceItem item) {
        if (item.getTemplateType() == 0) {
            item.setTemplateType(34);
        }
        if (item.getTemplateType() == 34 && !TextUtils.isEmpty(item.getCoverImage())) {
            item.setTemplateType(340);
        }
        return item;
    }

    public void setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener) {
        adapter.setOnItemChildClickListener(listener);
    }

    public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    /**
     * Only bottom spacing is set, chosen by view type: 15dp under type 101, 12dp under type 103
     * and 18dp under everything else, including each half-width type-32 cell. Left and right stay
     * at the zero RecyclerView starts with.
     */
    public class VerticalSpacingDecoration extends RecyclerView.ItemDecoration {

        public VerticalSpacingDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            parent.getAdapter().getItemCount();
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            layoutManager.getPosition(view);
            int viewType = layoutManager.getItemViewType(view);
            switch (viewType) {
                case 101:
                    outRect.bottom = DisplayUtils.dpToPx(15);
                    break;
                case 103:
                    outRect.bottom = DisplayUtils.dpToPx(12);
                    break;
                default:
                    outRect.bottom = DisplayUtils.dpToPx(18f);
                    break;
            }

        }
    }
}
