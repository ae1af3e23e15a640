/*
 * Binds a theme resource card. The cover is sized to the item's own width and height, set over a
 * background in the item's main color, with a title, summary, date and a tag built from the
 * resource name.
 */
package app.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.MyViewHolder;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;

import app.config2.StatusCode;
import app.ui.helper.DisplayUtils;

public class ThemeResourceProvider extends BaseItemProvider<SupportResourceItem, MyViewHolder> implements StatusCode {

    @Override
    public int viewType() {
        return 37;
    }

    @Override
    public int layout() {
        return R.layout.item_main_homepage_resource_theme;
    }

    @Override
    public void convert(MyViewHolder holder, SupportResourceItem item, int position) {
        holder.setViewSize(R.id.iv_resource_cover, item.getWidth(), item.getHeight())
                .loadImage(R.id.iv_resource_cover, item.getCoverImage(), R.color.color_img_placeholder)
                .setBackgroundColor(R.id.layout_resource_bg, DisplayUtils.parseColorSafe(item.getMainColor()))
                .setText(R.id.tv_resource_name, item.getTitle())
                .setText(R.id.tv_resource_intro, item.getSummary())
                .setText(R.id.tv_resource_tag, "打开" + item.getResourceName())
                .setText(R.id.tv_resource_date, item.getArticlePubDate());
    }
}
