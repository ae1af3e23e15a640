/*
 * Lists publishers found by a search. Each row shows the publisher's cover image as an avatar next
 * to its name, in a shared publisher list layout.
 */
package com.quavevex.reading.mvp.ui.search.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.MyViewHolder;
import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;

import java.util.List;

public class SearchPublisherAdapter extends SupportQuickAdapter<SimplePublisher, MyViewHolder> {

    public SearchPublisherAdapter(@Nullable List<SimplePublisher> data) {
        super(R.layout.item_common_publisher_list, data);
    }

    @Override
    public void convert(@NonNull MyViewHolder helper, SimplePublisher item) {
        // The placeholder colour fills the avatar until the image loads. The name comes from
        // getResourceName, not the store name that the article rows show.
        helper.loadImage(R.id.iv_publisher_avatar, item.getCoverImage(), R.color.color_img_placeholder)
                .setText(R.id.tv_publisher_name, item.getResourceName());
    }

}
