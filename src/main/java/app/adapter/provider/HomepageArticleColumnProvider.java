/*
 * Binds the column heading row of the homepage list, view type 103. convert writes only the item's
 * resource name into tv_article_column and does no publisher, image or click handling.
 */
package app.adapter.provider;

import app.config2.StatusCode;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.MyViewHolder;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;

public class HomepageArticleColumnProvider extends BaseItemProvider<SupportResourceItem, MyViewHolder>
        implements StatusCode {
    @Override
    public int viewType() {
        return 103;
    }

    @Override
    public int layout() {
        return R.layout.item_main_homepage_article_column;
    }

    @Override
    public void convert(MyViewHolder helper, SupportResourceItem item, int position) {
        helper.setText(R.id.tv_article_column, item.getResourceName());
    }
}
