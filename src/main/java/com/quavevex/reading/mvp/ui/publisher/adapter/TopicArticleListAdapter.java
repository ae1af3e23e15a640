/*
 * Shows topic articles in a multi-type list where each item's template type selects which of the
 * four registered providers draws it.
 */
package com.quavevex.reading.mvp.ui.publisher.adapter;

import androidx.annotation.Nullable;

import app.adapter.provider.GridArticleProvider;
import app.adapter.provider.HomepageBigCoverArticleProvider;
import app.adapter.provider.ListArticleProvider;
import app.adapter.provider.ListWithImageArticleProvider;

import com.quavevex.reading.app.adapter.MyViewHolder;
import com.quavevex.reading.app.adapter.SupportMultipleItemRvAdapter;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;

import java.util.List;

public class TopicArticleListAdapter extends SupportMultipleItemRvAdapter<SupportResourceItem, MyViewHolder> {

    public TopicArticleListAdapter(@Nullable List<SupportResourceItem> data) {

        super(data);
        // Runs after super so the providers from registerItemProvider are set up before the list
        // is used.
        finishInitialize();
    }

    @Override
    public int getViewType(SupportResourceItem t) {
        // The template type must equal the view type of one registered provider.
        return t.getTemplateType();
    }

    @Override
    public void registerItemProvider() {

        providerDelegate.registerProvider(new HomepageBigCoverArticleProvider());
        providerDelegate.registerProvider(new GridArticleProvider());
        providerDelegate.registerProvider(new ListWithImageArticleProvider());
        providerDelegate.registerProvider(new ListArticleProvider());
    }
}
