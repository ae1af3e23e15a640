/*
 * Fills each item_common_magazine_grid cell with a SimpleResource's cover and a year-and-issue
 * label. It leaves out the name text that the list adapter shows.
 */
package com.quavevex.reading.mvp.ui.magazine.adapter;

import androidx.annotation.Nullable;

import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.MyViewHolder;
import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.entity.resource.SimpleResource;

import java.util.List;

/**
 * 杂志网格列表
 */
public class MagazineGridAdapter extends SupportQuickAdapter<SimpleResource,MyViewHolder>{

    public MagazineGridAdapter(@Nullable List<SimpleResource> data) {
        super(R.layout.item_common_magazine_grid, data);
    }

    @Override
    public void convert(MyViewHolder helper, SimpleResource item) {
        // Uses the same label format as the list adapter, so year 2021 and issue 12 give 2021年12期.
        helper.loadImage(R.id.iv_resource_cover, item.getCoverImage(), R.color.color_img_placeholder)
                .setText(R.id.tv_resource_intro,item.getYear() + "年" + item.getIssue() + "期");
    }
}
