/*
 * Binds a SupportResourceItem into the item_common_article_grid row of a multi-type list adapter,
 * which sends items to this provider by view type 32. convert fills the publisher area with either
 * a sized logo or the store name. It then loads the cover, sets the title and publication date,
 * and registers the share icon as a child click target.
 */
package app.adapter.provider;

import android.text.TextUtils;
import android.view.View;

import app.config2.StatusCode;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.MyViewHolder;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;

public class GridArticleProvider extends BaseItemProvider<SupportResourceItem, MyViewHolder>
        implements StatusCode {
    @Override
    public int viewType() {
        return 32;
    }

    @Override
    public int layout() {
        return R.layout.item_common_article_grid;
    }

    @Override
    public void convert(MyViewHolder helper, SupportResourceItem item, int position) {
        SimplePublisher publisher = item.getStore();
        // A missing store is replaced with a blank SimplePublisher so the getters below have an
        // object to call.
        if (publisher == null) {
            publisher = new SimplePublisher();
        }
        // Each branch sets the visibility of both the logo and the name, because a recycled row
        // may still carry the other branch's state. INVISIBLE keeps the hidden view's space in the
        // layout.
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
        helper.loadImage(R.id.iv_article_cover, item.getCoverImage(), R.color.color_img_placeholder)
                .setText(R.id.tv_article_title, item.getTitle())
                .setText(R.id.tv_article_intro, item.getArticlePubDate())
                .addOnClickListener(R.id.iv_article_share);
    }
}
