/*
 * Feeds home page items to a provider-based adapter, where each SupportResourceItem is drawn by
 * the provider registered for its template type. getViewType returns that template type for each
 * row. registerItemProvider adds fifteen providers for the kinds of home page blocks, such as
 * publisher names, article lists and grids, numbered articles, magazine and horizontal resource
 * strips, cards, columns and divider lines. The constructor calls finishInitialize after super,
 * the step that sets up this provider dispatch.
 */
package com.quavevex.reading.mvp.ui.main.adapter;

import androidx.annotation.Nullable;

import app.adapter.provider.HomepageArticleCardProvider;
import app.adapter.provider.HomepageArticleColumnProvider;
import app.adapter.provider.HomepageBigCoverArticleProvider;
import app.adapter.provider.HomepageLineProvider;
import app.adapter.provider.GridArticleProvider;
import app.adapter.provider.ListArticleProvider;
import app.adapter.provider.ListNoLogoAltArticleProvider;
import app.adapter.provider.ListNoLogoImageAltArticleProvider;
import app.adapter.provider.ListWithImageArticleProvider;
import app.adapter.provider.NumberArticleProvider;
import app.adapter.provider.PublisherNameProvider;
import app.adapter.provider.HorizontalResourceProvider;
import app.adapter.provider.MagazineResourceProvider;
import app.adapter.provider.ResourceSourceProvider;
import app.adapter.provider.ThemeResourceProvider;

import com.quavevex.reading.app.adapter.MyViewHolder;
import com.quavevex.reading.app.adapter.SupportMultipleItemRvAdapter;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;

import java.util.List;

/**
 * 主页信息适配器
 */
public class HomepageAdapter extends SupportMultipleItemRvAdapter<SupportResourceItem, MyViewHolder> {


    public HomepageAdapter(@Nullable List<SupportResourceItem> data) {
        super(data);
        // Runs after super(data) so the base adapter already holds its data when the provider
        // setup is applied.
        finishInitialize();
    }

    @Override
    public int getViewType(SupportResourceItem item) {
        // The template type carried by each item is the key that selects its provider, so a new
        // template needs both a provider registered below and items sent with that type.
        return item.getTemplateType();
    }

    @Override
    public void registerItemProvider() {
        providerDelegate.registerProvider(new PublisherNameProvider());
        providerDelegate.registerProvider(new HomepageBigCoverArticleProvider());

        providerDelegate.registerProvider(new GridArticleProvider());
        providerDelegate.registerProvider(new ListWithImageArticleProvider());
        providerDelegate.registerProvider(new ListArticleProvider());
        providerDelegate.registerProvider(new ResourceSourceProvider());
        providerDelegate.registerProvider(new NumberArticleProvider());
        providerDelegate.registerProvider(new ThemeResourceProvider());
        providerDelegate.registerProvider(new MagazineResourceProvider());
        providerDelegate.registerProvider(new HorizontalResourceProvider());
        providerDelegate.registerProvider(new HomepageArticleCardProvider());
        providerDelegate.registerProvider(new HomepageArticleColumnProvider());
        providerDelegate.registerProvider(new HomepageLineProvider());
        providerDelegate.registerProvider(new ListNoLogoAltArticleProvider());
        providerDelegate.registerProvider(new ListNoLogoImageAltArticleProvider());
    }
}
