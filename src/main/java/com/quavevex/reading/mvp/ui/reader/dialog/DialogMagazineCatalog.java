/*
 * Bottom-anchored dialog that shows a magazine issue's cover and catalog and hands a picked
 * article back to the host activity. newInstance stores the MagazineResource as a Serializable
 * argument; initData reads it, and showResource fills the RecyclerView through buildSupportItems
 * and loads the cover. buildSupportItems flattens the issue into one list: an issue header, then
 * for each column an optional divider and title followed by its articles, each row tagged with a
 * template type. Only rows tagged 34 react to a click; each is passed to the activity if it
 * implements ResultCallback, and then the dialog closes.
 */
package com.quavevex.reading.mvp.ui.reader.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.BaseDialogFragment;
import app.ui.helper.ImageLoadUtils;
import app.callback.ResultCallback;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavevex.reading.R;
import com.quavevex.reading.mvp.model.entity.magazine.MagazineResource;
import com.quavevex.reading.mvp.model.entity.magazine.MagazineResourceItem;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.quavevex.reading.mvp.ui.magazine.adapter.MagazineItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogMagazineCatalog extends BaseDialogFragment implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_resource_cover)
    public ImageView ivResourceCover;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public MagazineItemAdapter adapter;
    /**
     * Taken from AppComponent in setupFragmentComponent and cleared in onDestroy.
     */
    public ImageLoader imageComponent;

    public static DialogMagazineCatalog newInstance(MagazineResource magazine) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("magazine", magazine);
        DialogMagazineCatalog dialog = new DialogMagazineCatalog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        this.imageComponent = appComponent.imageLoader();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setGravity(Gravity.BOTTOM);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_reader_magazine_catalog, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        MagazineResource magazineResource = null;
        if (bundle != null) {
            // The key and the cast must match what newInstance stored.
            magazineResource = (MagazineResource) bundle.getSerializable("magazine");
        }
        showResource(magazineResource);
    }

    public void showResource(MagazineResource magazine) {
        // A new adapter is built on every call, replacing any earlier list.
        adapter = new MagazineItemAdapter(buildSupportItems(magazine));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Item clicks come back to onItemClick, which filters them by template type.
        adapter.setOnItemClickListener(this);
        ImageLoadUtils.loadImage(getContext(), ivResourceCover, magazine.getCoverImage());
    }

    @OnClick(R.id.btn_dialog_close)
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_dialog_close) {
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
        this.imageComponent = null;
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending cover load and detaches the adapter before super tears down the view,
        // while ivResourceCover and recyclerView are still set.
        ImageLoadUtils.cancelImage(getContext(), ivResourceCover);
        adapter.onDetachedFromRecyclerView(recyclerView);
        super.onDestroyView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SupportResourceItem item = (SupportResourceItem) adapter.getItem(position);
        // Rows of type 4, 5 and 3 built below are ignored; only article rows stamped 34 go on.
        if (item.getTemplateType() != 34) {
            return;
        }
        // A host without ResultCallback gets nothing, but the dialog still closes.
        if (getActivity() instanceof ResultCallback) {
            ((ResultCallback) getActivity()).onResult(this.adapter.getData().get(position));
        }
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 构建导读页面上的数据
     */
    private List<SupportResourceItem> buildSupportItems(MagazineResource entity) {
        List<SupportResourceItem> list = new ArrayList<>();
        // 1、期号和标题
        if (entity.getPublisher() == null) {
            // Gives an issue without a publisher an empty SimplePublisher, changing the passed
            // entity, so getMainColor can be called next.
            entity.setPublisher(new SimplePublisher());
        }
        String mainColor = entity.getPublisher().getMainColor();
        List<MagazineResourceItem> items = entity.getItems();
        // The header exists only when there is at least one item; year Y and issue N give the
        // title Y年第N期, with the summary below it.
        if (items != null && items.size() > 0) {
            SupportResourceItem issueItem = new SupportResourceItem();
            issueItem.setTitle(entity.getYear() + "年第" + entity.getIssue() + "期");
            issueItem.setSubTitle(entity.getSummary());
            issueItem.setMainColor(mainColor);
            issueItem.setTemplateType(4);
            list.add(issueItem);
        }
        // Null items give an empty list; an empty items list also ends with an empty list, because
        // the header was skipped and the loop does not run.
        if (items == null) {
            return list;
        }
        // 2、各个栏目拆解
        for (int i = 0; i < items.size(); i++) {
            MagazineResourceItem item = items.get(i);
            // 栏目不为空
            if (!TextUtils.isEmpty(item.getColumn())) {
                // The first entry gets no divider, so dividers only separate columns: columns A
                // and B give title A, A's articles, divider, title B, B's articles.
                if (i != 0) {
                    SupportResourceItem divider = new SupportResourceItem();
                    divider.setMainColor(mainColor);
                    divider.setTemplateType(5);
                    list.add(divider);
                }
                SupportResourceItem title = new SupportResourceItem();
                title.setTitle(item.getColumn());
                title.setMainColor(mainColor);
                title.setTemplateType(3);
                list.add(title);
            }
            List<SupportResourceItem> articles = item.getArticles();
            // Each article is stamped with type 34, which makes it clickable, and with its column
            // name, even when that name is empty.
            for (SupportResourceItem article : articles) {
                article.setTemplateType(34);
                article.setColumn(item.getColumn());
                String summary = article.getSummary();
                //去除换行
                summary = summary.replaceAll("\n", "");
                article.setSummary(summary);
                list.add(article);
            }
        }
        return list;
    }


}
