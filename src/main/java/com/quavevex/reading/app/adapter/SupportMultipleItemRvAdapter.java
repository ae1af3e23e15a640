/*
 * Routes every row to an item provider chosen by the subclass's getViewType: the provider's layout
 * builds the holder and its convert fills it. Providers must already be in providerDelegate when
 * the first row is created, so finishInitialize has to have run by then.
 */
package com.quavevex.reading.app.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

/**
 * A list adapter that hands each row to the BaseItemProvider registered for its view type.
 */
public abstract class SupportMultipleItemRvAdapter<T, V extends MyViewHolder> extends SupportQuickAdapter<T, V> {
    protected ProviderDelegate providerDelegate = new ProviderDelegate();

    public SupportMultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    protected abstract int getViewType(T t);

    /** Registers the providers on providerDelegate. */
    public abstract void registerItemProvider();

    /** Call at the end of the subclass constructor. */
    public void finishInitialize() {
        registerItemProvider();
    }

    private BaseItemProvider provider(int viewType) {
        BaseItemProvider provider = providerDelegate.getItemProviders().get(viewType);
        if (provider == null) {
            // An unregistered type throws here instead of binding a row with no layout. A null
            // item's type, -0xff, throws too unless a provider is registered under it.
            throw new IllegalStateException("no item provider for view type " + viewType);
        }
        return provider;
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item != null ? getViewType(item) : -0xff;
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, provider(viewType).layout());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(V helper, T item) {
        // The provider gets the index in the data list, which is the layout position minus the
        // header rows; with one header, the first data row gets 0.
        provider(helper.getItemViewType()).convert(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount());
    }
}
