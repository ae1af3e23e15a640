// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): an adapter that hands each row to the BaseItemProvider of its view type.
package com.chad.library.adapter.base;

import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    protected ProviderDelegate mProviderDelegate = new ProviderDelegate();

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    protected abstract int getViewType(T t);

    /** Registers the providers on mProviderDelegate. */
    public abstract void registerItemProvider();

    /** Call at the end of the subclass constructor. */
    public void finishInitialize() {
        registerItemProvider();
    }

    private BaseItemProvider provider(int viewType) {
        BaseItemProvider provider = mProviderDelegate.getItemProviders().get(viewType);
        if (provider == null) {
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
        provider(helper.getItemViewType()).convert(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount());
    }
}
