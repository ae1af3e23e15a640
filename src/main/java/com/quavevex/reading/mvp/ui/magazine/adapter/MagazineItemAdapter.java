/*
 * Renders a magazine's contents as a mixed list in which each SupportResourceItem becomes one of
 * four row kinds. The constructor maps view types 4, 3, 5 and 34 to their layouts, and convert
 * picks the binding from the holder's view type, so an item's type and its layout must agree.
 * Title rows show a name, an optional subtitle and a colored line. Column rows show a colored
 * heading, article rows show a title and an author, and line rows are only a colored divider.
 * Colors come from each item's main color string.
 */
package com.quavevex.reading.mvp.ui.magazine.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.constant.magazine.MagazineConstants;
import app.ui.helper.DisplayUtils;

import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.MyViewHolder;
import com.quavevex.reading.app.adapter.SupportMultiItemQuickAdapter;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;

import java.util.List;

public class MagazineItemAdapter extends SupportMultiItemQuickAdapter<SupportResourceItem,MyViewHolder> implements MagazineConstants{

    public MagazineItemAdapter(List<SupportResourceItem> data) {
        super(data);
        addItemType(4, R.layout.item_magazine_name);
        addItemType(3, R.layout.item_magazine_article_column);
        addItemType(5, R.layout.item_magazine_article_line);
        addItemType(34, R.layout.item_magazine_article);
    }


    @Override
    public void convert(@NonNull MyViewHolder helper, SupportResourceItem item) {
        // The holder's view type, not the item, chooses the branch; a type outside these four
        // binds nothing.
        int itemType = helper.getItemViewType();
        switch (itemType) {
            case 4:
                helper.setText(R.id.tv_resource_name, item.getTitle())
                        .setText(R.id.tv_resource_intro, item.getSubTitle())
                        .setGone(R.id.tv_resource_intro, !TextUtils.isEmpty(item.getSubTitle()))
                        .setBackgroundColor(R.id.v_line, DisplayUtils.parseColorSafe(item.getMainColor()));
                break;
            case 3:
                helper.setText(R.id.tv_article_column, item.getTitle())
                        .setTextColor(R.id.tv_article_column, DisplayUtils.parseColorSafe(item.getMainColor()));
                break;
            case 34:
                helper.setText(R.id.tv_article_title, item.getTitle())
                        .setText(R.id.tv_article_intro, item.getAuthor())
                        .setVisible(R.id.tv_article_intro, !TextUtils.isEmpty(item.getAuthor()));
                break;
            case 5:
                helper.setBackgroundColor(R.id.v_article_line, DisplayUtils.parseColorSafe(item.getMainColor()));
                break;
        }
    }


}
