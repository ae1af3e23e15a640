package app.reading.core.mvp.ui.publisher.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.entity.resource.SimpleResource;
import com.quavevex.reading.mvp.ui.magazine.adapter.MagazineAdapter;

import java.util.List;

/**
 * Header with a horizontal, paged strip of a magazine's issues.
 */
public class MagazineListHeaderView extends FrameLayout {

    public RecyclerView recyclerView;
    public SupportQuickAdapter adapter;

    public MagazineListHeaderView(@NonNull Context context) {
        super(context);
        inflate(context, R.layout.view_magazine_list_header, this);
        recyclerView = findViewById(R.id.rv_magazine_list);
        adapter = new MagazineAdapter(null);
        recyclerView.setAdapter(adapter);
    }

    public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    /**
     * Called when the strip is scrolled to its end.
     */
    public void setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener listener) {
        adapter.setOnLoadMoreListener(listener, recyclerView);
    }

    public void setNewData(@Nullable List<SimpleResource> data) {
        adapter.setNewData(data);
    }

    public void addData(List<SimpleResource> data) {
        adapter.addData(data);
    }

    /**
     * A page failed to load: the load-more item turns into a retry.
     */
    public void showLoading() {
        adapter.loadMoreFail();
    }

    public void finishLoadMore() {
        adapter.loadMoreComplete();
    }

    /**
     * Every issue is loaded.
     */
    public void showEmpty() {
        adapter.loadMoreEnd();
    }

    /**
     * Detaches the adapter and drops the references; no call may follow.
     */
    public void release() {
        adapter.onDetachedFromRecyclerView(recyclerView);
        adapter = null;
        recyclerView = null;
    }
}
