/*
 * Binds each SimpleResource to one item_common_magazine row, showing its cover, a year-and-issue
 * label and its name; convert runs once per row with that row's item.
 */
package com.quavevex.reading.mvp.ui.magazine.adapter;

import androidx.annotation.Nullable;

import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.MyViewHolder;
import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.entity.resource.SimpleResource;

import java.util.List;

/**
 * 杂志列表
 */
public class MagazineAdapter extends SupportQuickAdapter<SimpleResource,MyViewHolder>{

    public MagazineAdapter(@Nullable List<SimpleResource> data) {
        super(R.layout.item_common_magazine, data);
    }

    @Override
    public void convert(MyViewHolder helper, SimpleResource item) {
        // The label joins year and issue, so year 2020 and issue 5 read 2020年5期.
        helper.loadImage(R.id.iv_resource_cover, item.getCoverImage(), R.color.color_img_placeholder)
                .setText(R.id.tv_resource_intro,item.getYear() + "年" + item.getIssue() + "期")
                .setText(R.id.tv_resource_name,item.getResourceName());
    }


}
