/*
 * Binds a text-only article row, view type 34, from a SupportResourceItem. convert shows the
 * publisher as a logo loaded at the publisher's width and height. When there is no display image,
 * it shows the store name instead. It then sets the title and publication date and registers the
 * share icon for child clicks; no cover image is loaded.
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

public class ListArticleProvider extends BaseItemProvider<SupportResourceItem, MyViewHolder>
        implements StatusCode {
    @Override
    public int viewType() {
        return 34;
    }

    @Override
    public int layout() {
        return R.layout.item_common_article_list;
    }

    @Override
    public void convert(MyViewHolder helper, SupportResourceItem item, int position) {
        SimplePublisher publisher = item.getStore();
        if (publisher == null) {
            // A null store is swapped for a blank SimplePublisher so the getters below have an
            // object.
            publisher = new SimplePublisher();
        }
        // Setting both visibilities in each branch resets any state left on a recycled row.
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
        helper.setText(R.id.tv_article_title, item.getTitle())
                .setText(R.id.tv_article_intro, item.getArticlePubDate())
                .addOnClickListener(R.id.iv_article_share);
    }
}
