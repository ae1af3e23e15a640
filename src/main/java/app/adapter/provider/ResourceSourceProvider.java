/*
 * Binds the module source row: a single text view showing the resource name. Its text and its
 * compound drawable are both tinted with the item's main color, and taps on it are reported
 * through the adapter's child-click listener.
 */
package app.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.MyViewHolder;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.xw.repo.VectorCompatTextView;

import app.config2.StatusCode;
import app.ui.helper.DisplayUtils;

public class ResourceSourceProvider extends BaseItemProvider<SupportResourceItem, MyViewHolder> implements StatusCode {

    @Override
    public int viewType() {
        return 102;
    }

    @Override
    public int layout() {
        return R.layout.item_main_homepage_module_more;
    }

    @Override
    public void convert(MyViewHolder holder, SupportResourceItem item, int position) {
        // The color is parsed once and reused for the drawable tint and the text color, so the two
        // always match.
        int color = DisplayUtils.parseColorSafe(item.getMainColor());
        VectorCompatTextView textView = (VectorCompatTextView) holder.getView(R.id.tv_resource_source);
        textView.setDrawableCompatColor(color);
        holder.setText(R.id.tv_resource_source, item.getResourceName())
                .setTextColor(R.id.tv_resource_source, color)
                .addOnClickListener(R.id.tv_resource_source);
    }
}
