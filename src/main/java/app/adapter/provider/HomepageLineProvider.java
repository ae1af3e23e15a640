/*
 * Binds the homepage line row in a multi-type list: it reports its view type and layout, and
 * convert sets nothing on the holder, so the row shows only its layout.
 */
package app.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.MyViewHolder;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;

import app.config2.StatusCode;

public class HomepageLineProvider extends BaseItemProvider<SupportResourceItem, MyViewHolder> implements StatusCode {

    @Override
    public int viewType() {
        return 105;
    }

    @Override
    public int layout() {
        return R.layout.item_main_homepage_line;
    }

    @Override
    public void convert(MyViewHolder helper, SupportResourceItem data, int position) {

    }
}
