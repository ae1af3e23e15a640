/*
 * Binds a SupportResourceItem into the homepage article card layout, view type 39. convert first
 * shows the publisher as a sized logo or as its store name. It then paints the card background
 * from the item's main colour. Last, it sizes and loads the cover and fills the title, summary and
 * date. Unlike the grid and list providers, it registers no share click.
 */
package app.adapter.provider;

import android.text.TextUtils;
import android.view.View;

import app.config2.StatusCode;
import app.ui.helper.DisplayUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.MyViewHolder;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;

public class HomepageArticleCardProvider extends BaseItemProvider<SupportResourceItem, MyViewHolder>
        implements StatusCode {
    @Override
    public int viewType() {
        return 39;
    }

    @Override
    public int layout() {
        return R.layout.item_main_homepage_article_card;
    }

    @Override
    public void convert(MyViewHolder helper, SupportResourceItem item, int position) {
        SimplePublisher publisher = item.getStore();
        // A null store becomes a blank SimplePublisher so the publisher getters can be called.
        if (publisher == null) {
            publisher = new SimplePublisher();
        }
        // Both branches set the visibility of the logo and the name, so a recycled card never
        // keeps the previous item's choice.
        if (TextUtils.isEmpty(publisher.getDisplayImage())) {
            helper.setVisibility(R.id.iv_publisher_logo, View.INVISIBLE)
                    .setVisibility(R.id.iv_publisher_name, View.VISIBLE)
                    .setText(R.id.iv_publisher_name, publisher.getStoreName());
        } else {
            helper.loadSizedImage(R.id.iv_publisher_logo,
                            publisher.getDisplayImage(),
                            publisher.getWidth(),
                            publisher.getHeight()
                    )
                    .setVisibility(R.id.iv_publisher_name, View.INVISIBLE)
                    .setVisibility(R.id.iv_publisher_logo, View.VISIBLE);
        }
        // Fall back to a gradient background when the item has no main colour
        if (TextUtils.isEmpty(item.getMainColor())) {
            helper.setBackgroundRes(
                    R.id.layout_resource_bg,
                    R.drawable.bg_gradient_cacbcc_7f8485
            );
        } else {
            // A non-empty main colour string, for example "#336699", goes through
            // DisplayUtils.parseColorSafe and the resulting int becomes the background of
            // layout_resource_bg.
            helper.setBackgroundColor(
                    R.id.layout_resource_bg,
                    DisplayUtils.parseColorSafe(
                            item.getMainColor()
                    )
            );
        }
        // setViewSize is chained before loadImage, so the cover view gets the item's width and
        // height before the image request starts.
        helper.setViewSize(R.id.iv_resource_cover, item.getWidth(), item.getHeight())
                .loadImage(R.id.iv_resource_cover, item.getCoverImage(), R.color.color_img_placeholder)
                .setText(R.id.tv_resource_name, item.getTitle())
                .setText(R.id.tv_resource_intro, item.getSummary())
                .setGone(R.id.tv_resource_intro, !TextUtils.isEmpty(item.getSummary()))
                .setText(R.id.tv_resource_date, item.getArticlePubDate());
    }
}
