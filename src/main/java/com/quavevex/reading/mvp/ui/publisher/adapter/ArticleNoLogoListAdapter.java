/*
 * Renders article rows without a publisher logo: the title, an intro line built from the
 * publication date and author, and a cover image for type 340 rows. Only the share icon is
 * registered as a child click.
 */
package com.quavevex.reading.mvp.ui.publisher.adapter;

import androidx.annotation.NonNull;

import android.text.TextUtils;

import app.config2.StatusCode;

import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.MyViewHolder;
import com.quavevex.reading.app.adapter.SupportMultiItemQuickAdapter;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;

import java.util.List;

public class ArticleNoLogoListAdapter extends SupportMultiItemQuickAdapter<SupportResourceItem, MyViewHolder>
        implements StatusCode {

    public ArticleNoLogoListAdapter(List<SupportResourceItem> data) {

        super(data);
        addItemType(34, R.layout.item_common_article_list_no_logo);
        addItemType(340, R.layout.item_common_article_list_no_logo_with_image);
    }

    @Override
    public void convert(@NonNull MyViewHolder helper, SupportResourceItem item) {
        // The author is joined with a middle dot only when present, giving "pubDate·author" or
        // just "pubDate".
        StringBuilder introStr = new StringBuilder(item.getArticlePubDate());
        if (!TextUtils.isEmpty(item.getAuthor())) {
            introStr.append("·").append(item.getAuthor());
        }

        helper.setText(R.id.tv_article_title, item.getTitle())
                .setText(R.id.tv_article_intro, introStr)
                .addOnClickListener(R.id.iv_article_share);

        if (helper.getItemViewType() == 340) {
            helper.loadImage(R.id.iv_article_cover, item.getCoverImage(), R.color.color_img_placeholder);
        }
    }
}
