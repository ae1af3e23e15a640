/*
 * Binds a homepage module header: the module name in the item's main color, an optional subtitle,
 * and, for some resource types, like and dislike buttons for the store. One boolean, built from
 * the store's follow state and the resource type, drives both the publisher layout's setGone flag
 * and whether the buttons are bound and tinted. Because one value drives both, the two stay
 * consistent.
 */
package app.adapter.provider;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.MyViewHolder;
import com.quavevex.reading.mvp.model.entity.publisher.BasePublisher;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;

import app.config2.StatusCode;
import app.ui.helper.DisplayUtils;

public class PublisherNameProvider extends BaseItemProvider<SupportResourceItem, MyViewHolder> implements StatusCode {

    @Override
    public int viewType() {
        return 101;
    }

    @Override
    public int layout() {
        return R.layout.item_main_homepage_module_name;
    }

    @Override
    public void convert(MyViewHolder holder, SupportResourceItem item, int position) {
        BasePublisher store = item.getStore();
        // True only when the store is not followed and the type is 9 or 16. For example, isFollow
        // 0 with type 16 gives true, while isFollow 1 or type 5 gives false.
        boolean shouldPublisherLayoutVisible = store.getIsFollow() != 1
                && (item.getResourceType() == 9 || item.getResourceType() == 16);
        holder.setGone(R.id.layout_publisher, shouldPublisherLayoutVisible)
                .setGone(R.id.tv_publisher_intro, !TextUtils.isEmpty(item.getSubTitle()))
                .setText(R.id.tv_module_column, item.getResourceName())
                .setText(R.id.tv_publisher_intro, item.getSubTitle())
                .setTextColor(R.id.tv_module_column, DisplayUtils.parseColorSafe(item.getMainColor()));

        if (shouldPublisherLayoutVisible) {
            holder.setSelected(R.id.iv_publisher_like, store.getIsFollow())
                    .setSelected(R.id.iv_publisher_dislike, store.getIsDislike())
                    .addOnClickListener(R.id.iv_publisher_like)
                    .addOnClickListener(R.id.iv_publisher_dislike);

            ((ImageView) holder.getView(R.id.iv_publisher_like)).setColorFilter(DisplayUtils.parseColorSafe(item.getMainColor()));
            ((ImageView) holder.getView(R.id.iv_publisher_dislike)).setColorFilter(DisplayUtils.parseColorSafe(item.getMainColor()));
        }
    }
}
