// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): item providers keyed by view type.
package com.chad.library.adapter.base.util;

import android.util.SparseArray;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class ProviderDelegate {
    private final SparseArray<BaseItemProvider> mItemProviders = new SparseArray<>();

    /** The first provider registered for a view type keeps it. */
    public void registerProvider(BaseItemProvider provider) {
        if (mItemProviders.get(provider.viewType()) == null) {
            mItemProviders.put(provider.viewType(), provider);
        }
    }

    public SparseArray<BaseItemProvider> getItemProviders() {
        return mItemProviders;
    }
}
