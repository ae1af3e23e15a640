/*
 * Binds a SupportResourceItem into the large-cover homepage article layout, view type 31. convert
 * shows the publisher as a sized logo or as its store name. It then sizes the cover view to the
 * item's width and height and loads the cover with a placeholder colour. Finally it sets the title
 * and publication date and registers the share icon for child clicks.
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

public class HomepageBigCoverArticleProvider extends BaseItemProvider<SupportResourceItem, MyViewHolder>
        implements StatusCode {

    @Override
    public int viewType() {
        return 31;
    }

    @Override
    public int layout() {
        return R.layout.item_main_homepage_article_big_cover;
    }

    @Override
    public void convert(MyViewHolder helper, SupportResourceItem item, int position) {
        SimplePublisher publisher = item.getStore();
        // A null store is replaced by a blank SimplePublisher, so the next branch can read it.
        if (publisher == null) {
            publisher = new SimplePublisher();
        }
        // Show the publisher's name when it has no logo image
        if (TextUtils.isEmpty(publisher.getDisplayImage())) {
            helper.setVisibility(R.id.iv_publisher_logo, View.INVISIBLE)
                    .setVisibility(R.id.iv_publisher_name, View.VISIBLE)
                    .setText(R.id.iv_publisher_name, publisher.getStoreName());
        } else {
            // The logo branch loads the image at the publisher's own width and height and hides
            // the name. Both views' visibility is set on every bind because rows are recycled.
            helper.loadSizedImage(R.id.iv_publisher_logo,
                            publisher.getDisplayImage(),
                            publisher.getWidth(),
                            publisher.getHeight()
                            )
                    .setVisibility(R.id.iv_publisher_name, View.INVISIBLE)
                    .setVisibility(R.id.iv_publisher_logo, View.VISIBLE);
        }
        helper.setViewSize(R.id.iv_article_cover, item.getWidth(), item.getHeight())
                .loadImage(R.id.iv_article_cover, item.getCoverImage(), R.color.color_img_placeholder)
                .setText(R.id.tv_article_title, item.getTitle())
                .setText(R.id.tv_article_intro, item.getArticlePubDate())
                .addOnClickListener(R.id.iv_article_share);
    }

}
