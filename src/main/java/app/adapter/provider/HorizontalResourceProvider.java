/*
 * Fills one horizontal homepage resource card from a SupportResourceItem. It shows a publisher
 * slot holding either a sized logo or a text name, then the cover, the title and the publication
 * date. The adapter picks this provider for items whose view type is 45.
 */
package app.adapter.provider;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.MyViewHolder;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;

import app.config2.StatusCode;

public class HorizontalResourceProvider extends BaseItemProvider<SupportResourceItem, MyViewHolder> implements StatusCode {

    @Override
    public int viewType() {
        return 45;
    }

    @Override
    public int layout() {
        return R.layout.item_main_homepage_resource_horizontal;
    }

    @Override
    public void convert(MyViewHolder holder, SupportResourceItem item, int position) {
        SimplePublisher publisher = item.getStore();
        // A missing store is replaced by an empty SimplePublisher, so the getters below can be
        // called without a null check.
        if (publisher == null) publisher = new SimplePublisher();
        // Exactly one of logo and name is shown. INVISIBLE rather than GONE keeps the hidden
        // view's space, so the row does not shift between the two cases.
        if (TextUtils.isEmpty(publisher.getDisplayImage())) {
            holder.setVisibility(R.id.iv_publisher_logo, View.INVISIBLE)
                    .setVisibility(R.id.iv_publisher_name, View.VISIBLE)
                    .setText(R.id.iv_publisher_name, publisher.getStoreName());
        } else {
            holder.loadSizedImage(R.id.iv_publisher_logo, publisher.getDisplayImage(), publisher.getWidth(), publisher.getHeight())
                    .setVisibility(R.id.iv_publisher_name, View.INVISIBLE)
                    .setVisibility(R.id.iv_publisher_logo, View.VISIBLE);
        }

        // The intro text view is filled with the publication date, not a summary.
        holder.loadImage(R.id.iv_resource_cover, item.getCoverImage(), R.color.color_img_placeholder)
                .setText(R.id.tv_resource_name, item.getTitle())
                .setText(R.id.tv_resource_intro, item.getArticlePubDate());
    }
}
