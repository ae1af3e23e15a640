/*
 * Binds each SimplePublisher row from item_users_publisher. The two flags decide which toggle icon
 * is on screen, and taps on either icon go to the adapter's item-child click listener. The flags
 * are read at each bind, so changing one affects only rows bound afterwards.
 */
package com.quavevex.reading.mvp.ui.user.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.MyViewHolder;
import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;

import java.util.List;

/**
 * The user's followed or disliked publishers: logo, name and the like or dislike toggle, whichever
 * the screen turns on. A toggle is selected while the publisher is followed or disliked.
 */
public class UsersPublisherAdapter extends SupportQuickAdapter<SimplePublisher, MyViewHolder> {
    public boolean likeVisible;
    public boolean dislikeVisible;

    public UsersPublisherAdapter(@Nullable List<SimplePublisher> data) {
        super(R.layout.item_users_publisher, data);
    }

    public void setLikeVisible(boolean likeVisible) {
        this.likeVisible = likeVisible;
    }

    public void setDislikeVisible(boolean dislikeVisible) {
        this.dislikeVisible = dislikeVisible;
    }

    @Override
    public void convert(@NonNull MyViewHolder helper, SimplePublisher item) {
        // setSelected selects a toggle only when the row's value is 1. setGone shows an icon when
        // its flag is true and removes it from the layout otherwise.
        helper.loadImage(R.id.iv_publisher_avatar, item.getDisplayImage(), R.color.color_img_placeholder)
                .setSelected(R.id.iv_publisher_like, item.getIsFollow())
                .setSelected(R.id.iv_publisher_dislike, item.getIsDislike())
                .setText(R.id.tv_publisher_name, item.getStoreName())
                .setGone(R.id.iv_publisher_like, likeVisible)
                .setGone(R.id.iv_publisher_dislike, dislikeVisible)
                .addOnClickListener(R.id.iv_publisher_like, R.id.iv_publisher_dislike);
    }
}
