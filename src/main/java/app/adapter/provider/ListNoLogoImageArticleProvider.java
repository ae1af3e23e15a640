/*
 * Binds a SupportResourceItem into the no-logo list row that carries a cover image, view type 340.
 * There is no publisher area. convert loads the cover with R.color.color_img_placeholder as its
 * placeholder, fills the title and publication date, and registers the share icon for child
 * clicks.
 */
package app.adapter.provider;

import app.config2.StatusCode;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.MyViewHolder;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;

public class ListNoLogoImageArticleProvider extends BaseItemProvider<SupportResourceItem, MyViewHolder>
        implements StatusCode {
    @Override
    public int viewType() {
        return 340;
    }

    @Override
    public int layout() {
        return R.layout.item_common_article_list_no_logo_with_image;
    }

    @Override
    public void convert(MyViewHolder helper, SupportResourceItem item, int position) {
        helper.loadImage(R.id.iv_article_cover, item.getCoverImage(), R.color.color_img_placeholder)
                .setText(R.id.tv_article_title, item.getTitle())
                .setText(R.id.tv_article_intro, item.getArticlePubDate())
                .addOnClickListener(R.id.iv_article_share);
    }

}
