/*
 * Binds a numbered homepage article row, view type 35. convert first styles the number badge from
 * the item's main colour. It then shows the publisher as a sized logo or as its store name. It
 * ends by setting the title and publication date and registering the share icon for child clicks.
 */
package app.adapter.provider;

import android.text.TextUtils;
import android.view.View;

import app.config2.StatusCode;
import app.ui.helper.DisplayUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.quavevex.reading.R;
import com.quavevex.reading.app.adapter.MyViewHolder;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.ruffian.library.widget.RTextView;

public class NumberArticleProvider extends BaseItemProvider<SupportResourceItem, MyViewHolder>
        implements StatusCode {
    @Override
    public int viewType() {
        return 35;
    }

    @Override
    public int layout() {
        return R.layout.item_main_homepage_article_number;
    }

    @Override
    public void convert(MyViewHolder helper, SupportResourceItem item, int position) {
        // Number badge uses the item's main colour, or a default orange
        int mainColor = DisplayUtils.parseColorSafe(TextUtils.isEmpty(item.getMainColor()) ? "#FF721A" : item.getMainColor());
        // The badge is an RTextView, so its border colour can be set through getHelper(). The
        // border and the text both use mainColor; for example, an item with an empty main colour
        // gets "#FF721A" for both.
        RTextView textView = helper.getView(R.id.tv_article_number);
        textView.getHelper().setBorderColorNormal(mainColor);
        textView.setTextColor(mainColor);
        // getIndex() is shown through String.valueOf, so index 3 reads "3".
        textView.setText(String.valueOf(item.getIndex()));

        SimplePublisher publisher = item.getStore();
        if (publisher == null) {
            // A null store becomes a blank SimplePublisher so the branch below has an object.
            publisher = new SimplePublisher();
        }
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
