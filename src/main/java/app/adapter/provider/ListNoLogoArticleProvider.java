/*
 * Binds a SupportResourceItem into the no-logo article list row with view type 34. convert sets
 * only the title and publication date and registers the share icon as a child click target.
 * ListNoLogoAltArticleProvider inherits this binding under another view type.
 */
package app.adapter.provider;

import app.config2.StatusCode;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.MyViewHolder;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;

public class ListNoLogoArticleProvider extends BaseItemProvider<SupportResourceItem, MyViewHolder>
        implements StatusCode {
    @Override
    public int viewType() {
        return 34;
    }

    @Override
    public int layout() {
        return R.layout.item_common_article_list_no_logo;
    }

    @Override
    public void convert(MyViewHolder helper, SupportResourceItem item, int position) {
        helper.setText(R.id.tv_article_title, item.getTitle())
                .setText(R.id.tv_article_intro, item.getArticlePubDate())
                .addOnClickListener(R.id.iv_article_share);
    }

}
