/*
 * Renders article rows that show the source publisher as a logo or a name, plus title, intro,
 * favourite state and, for one row type, a cover image. Item types 34 and 340 pick the two
 * layouts, and convert adds the cover only for 340. Taps on favourite and share are registered as
 * child clicks for the host to handle.
 */
package com.quavevex.reading.mvp.ui.publisher.adapter;

import android.text.TextUtils;
import android.view.View;

import app.config2.StatusCode;

import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.MyViewHolder;
import com.quavevex.reading.app.adapter.SupportMultiItemQuickAdapter;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;

import java.util.List;

public class ArticleListAdapter extends SupportMultiItemQuickAdapter<SupportResourceItem, MyViewHolder>
        implements StatusCode {

    /**
     * When true the favourite icon is removed from the row with setGone.
     */
    public boolean hideFavorite;

    public ArticleListAdapter(List<SupportResourceItem> data) {
        this(data, false);
    }

    public ArticleListAdapter(List<SupportResourceItem> data, boolean hideFavorite) {

        super(data);
        this.hideFavorite = hideFavorite;
        // Rows of type 340 use the layout with an image; convert fills its cover.
        addItemType(34, R.layout.item_common_article_list);
        addItemType(340, R.layout.item_common_article_list_with_image);
    }

    @Override
    public void convert(MyViewHolder helper, SupportResourceItem item) {

        SimplePublisher publisher = item.getStore();
        // A missing store becomes an empty publisher, so the name and logo calls below always have
        // an object to read.
        if (publisher == null) {
            publisher = new SimplePublisher();
        }
        if (TextUtils.isEmpty(publisher.getDisplayImage())) {
            // INVISIBLE rather than GONE keeps the hidden view's space, so rows with a logo and
            // rows with a name keep the same layout.
            helper.setVisibility(R.id.iv_publisher_logo, View.INVISIBLE)
                    .setVisibility(R.id.iv_publisher_name, View.VISIBLE).setText(R.id.iv_publisher_name,
                    publisher.getStoreName());
        } else {
            helper.loadSizedImage(R.id.iv_publisher_logo, publisher.getDisplayImage(),
                    publisher.getWidth(), publisher.getHeight())
                    .setVisibility(R.id.iv_publisher_name, View.INVISIBLE)
                    .setVisibility(R.id.iv_publisher_logo, View.VISIBLE);
        }

        // Favourite and share are child click targets; the row itself has no extra listener here.
        helper.setSelected(R.id.iv_article_favorite, item.getIsLike())
                .setGone(R.id.iv_article_favorite, hideFavorite)
                .setText(R.id.tv_article_title, item.getTitle())
                .setText(R.id.tv_article_intro, item.getIntro())
                .addOnClickListener(R.id.iv_article_favorite)
                .addOnClickListener(R.id.iv_article_share);

        if (helper.getItemViewType() == 340) {
            helper.loadImage(R.id.iv_article_cover, item.getCoverImage(), R.color.color_img_placeholder);
        }
    }
}
