/*
 * Binds a list article row that has both a publisher area and a cover image, view type 340.
 * convert chooses between a sized logo and the store name. It then loads the cover with the
 * placeholder colour, sets the title and publication date, and registers the share icon for child
 * clicks.
 */
package app.adapter.provider;

import android.text.TextUtils;
import android.view.View;

import app.config2.StatusCode;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.MyViewHolder;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;

public class ListWithImageArticleProvider extends BaseItemProvider<SupportResourceItem, MyViewHolder>
        implements StatusCode {
    @Override
    public int viewType() {
        return 340;
    }

    @Override
    public int layout() {
        return R.layout.item_common_article_list_with_image;
    }

    @Override
    public void convert(MyViewHolder helper, SupportResourceItem item, int position) {
        SimplePublisher publisher = item.getStore();
        if (publisher == null) {
            // A null store becomes a blank SimplePublisher, so no getter below runs on null.
            publisher = new SimplePublisher();
        }
        // An empty or null display image shows the name and hides the logo; otherwise the logo
        // loads at the publisher's width and height. Both visibilities are set every time because
        // rows are recycled.
        if (TextUtils.isEmpty(publisher.getDisplayImage())) {
            helper.setVisibility(R.id.iv_publisher_logo, View.INVISIBLE)
                    .setVisibility(R.id.iv_publisher_name, View.VISIBLE)
                    .setText(R.id.iv_publisher_name, publisher.getStoreName());
        } else {
            helper.loadSizedImage(R.id.iv_publisher_logo,
                            publisher.getDisplayImage(),
                            publisher.getWidth(),
                            publisher.getHeight()
                            )
                    .setVisibility(R.id.iv_publisher_name, View.INVISIBLE)
                    .setVisibility(R.id.iv_publisher_logo, View.VISIBLE);
        }
        helper.loadImage(R.id.iv_article_cover, item.getCoverImage(), R.color.color_img_placeholder)
                .setText(R.id.tv_article_title, item.getTitle())
                .setText(R.id.tv_article_intro, item.getArticlePubDate())
                .addOnClickListener(R.id.iv_article_share);
    }

}
