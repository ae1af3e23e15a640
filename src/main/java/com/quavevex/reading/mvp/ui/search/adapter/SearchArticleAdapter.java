/*
 * Binds article search results into one of three item layouts, chosen by each item's template
 * type. The constructor registers the type-to-layout pairs with the multi-item base adapter. For
 * the two article list types, convert fills in the publisher, title, date and share button, and it
 * adds a cover image for the image variant.
 */
package com.quavevex.reading.mvp.ui.search.adapter;

import androidx.annotation.NonNull;

import android.text.TextUtils;
import android.view.View;

import app.config2.StatusCode;

import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.MyViewHolder;
import com.quavevex.reading.app.adapter.SupportMultiItemQuickAdapter;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;

import java.util.List;

public class SearchArticleAdapter extends SupportMultiItemQuickAdapter<SupportResourceItem, MyViewHolder> implements StatusCode {
    public SearchArticleAdapter(List<SupportResourceItem> items) {
        super(items);
        // Item layouts keyed by resource template type
        addItemType(105, R.layout.item_search_article_line);
        // Types 34 and 340 both map to article list layouts. Only the 340 layout carries a cover
        // image view, which is filled at the end of convert.
        addItemType(34, R.layout.item_common_article_list);
        addItemType(340, R.layout.item_common_article_list_with_image);
    }

    @Override
    public void convert(@NonNull MyViewHolder helper, SupportResourceItem item) {
        int type = item.getTemplateType();
        // Both list types share the publisher header, title and date binding. Template types
        // outside these two pass through convert with nothing bound.
        if (type == 34 || type == 340) {
            SimplePublisher publisher = item.getStore();
            // A missing store is replaced by a fresh publisher object, so the getters below can be
            // called on it without further null checks.
            if (publisher == null) {
                publisher = new SimplePublisher();
            }

            // With no logo URL, the logo is made INVISIBLE rather than GONE, so it keeps its space
            // while the store name is shown in its place. Otherwise the logo is loaded at the
            // publisher's own width and height, and the name is hidden.
            if (TextUtils.isEmpty(publisher.getDisplayImage())) {
                helper.setVisibility(R.id.iv_publisher_logo, View.INVISIBLE)
                        .setVisibility(R.id.iv_publisher_name, View.VISIBLE)
                        .setText(R.id.iv_publisher_name, publisher.getStoreName());
            } else {
                helper.loadSizedImage(R.id.iv_publisher_logo, publisher.getDisplayImage(),
                        publisher.getWidth(), publisher.getHeight())
                        .setVisibility(R.id.iv_publisher_name, View.INVISIBLE)
                        .setVisibility(R.id.iv_publisher_logo, View.VISIBLE);
            }

            // The intro line shows the publication date. The share icon is registered as a child
            // click, so the hosting screen's item-child listener receives it.
            helper.setText(R.id.tv_article_title, item.getTitle())
                    .setText(R.id.tv_article_intro, item.getArticlePubDate())
                    .addOnClickListener(R.id.iv_article_share);

            // Only the image variant has a cover view to fill, and it shows a placeholder colour
            // until the image arrives.
            if (item.getTemplateType() == 340) {
                helper.loadImage(R.id.iv_article_cover, item.getCoverImage(), R.color.color_img_placeholder);
            }
        }
    }
}
