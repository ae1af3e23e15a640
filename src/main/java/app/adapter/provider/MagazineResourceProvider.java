/*
 * Fills a magazine-style homepage card with the same publisher logo-or-name switch as the
 * horizontal card. It also tints the card background with the item's main color, sets the cover,
 * summary and date, and binds a share button. Taps on that button are reported through the
 * adapter's child-click listener.
 */
package app.adapter.provider;

import android.text.TextUtils;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.MyViewHolder;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;

import app.config2.StatusCode;
import app.ui.helper.DisplayUtils;

public class MagazineResourceProvider extends BaseItemProvider<SupportResourceItem, MyViewHolder> implements StatusCode {

    @Override
    public int viewType() {
        return 38;
    }

    @Override
    public int layout() {
        return R.layout.item_main_homepage_resource_magazine;
    }

    @Override
    public void convert(MyViewHolder holder, SupportResourceItem item, int position) {
        SimplePublisher publisher = item.getStore();
        // Falls back to an empty publisher so the getters below are not called on null.
        if (publisher == null) publisher = new SimplePublisher();
        // An empty display image shows the store name in place of the logo; INVISIBLE keeps the
        // hidden view's space.
        if (TextUtils.isEmpty(publisher.getDisplayImage())) {
            holder.setVisibility(R.id.iv_publisher_logo, View.INVISIBLE)
                    .setVisibility(R.id.iv_publisher_name, View.VISIBLE)
                    .setText(R.id.iv_publisher_name, publisher.getStoreName());
        } else {
            holder.loadSizedImage(R.id.iv_publisher_logo, publisher.getDisplayImage(), publisher.getWidth(), publisher.getHeight())
                    .setVisibility(R.id.iv_publisher_name, View.INVISIBLE)
                    .setVisibility(R.id.iv_publisher_logo, View.VISIBLE);
        }

        // The view with this id is cast to CardView, so the layout must declare it as a CardView
        // or the cast fails at bind time.
        CardView cardView = (CardView) holder.getView(R.id.layout_resource_bg);
        // parseColorSafe turns the main-color string into the int color the card needs.
        cardView.setCardBackgroundColor(DisplayUtils.parseColorSafe(item.getMainColor()));

        holder.loadImage(R.id.iv_resource_cover, item.getCoverImage(), R.color.color_img_placeholder)
                .setText(R.id.tv_resource_intro, item.getSummary())
                .setText(R.id.tv_resource_date, item.getArticlePubDate())
                .addOnClickListener(R.id.iv_article_share);
    }
}
