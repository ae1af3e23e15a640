/*
 * Rewrites the template type of support resource items in place. ensureTemplateTypes keeps 31, 32
 * and 34 and turns any other value into 34, whereas formatTemplate and formatTemplates turn every
 * item into 34. In both paths a 34 item with a non-empty cover image becomes 340.
 */
package com.quavevex.reading.app.util;

import android.text.TextUtils;

import app.config2.StatusCode;

import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;

import java.util.ArrayList;
import java.util.List;

public class ArticleTemplateFormatUtils implements StatusCode {

    public static final List<Integer> ALLOWED_TEMPLATE_TYPES = new ArrayList<Integer>() {{
        add(31);
        add(32);
        add(34);
    }};

    /**
     * Null becomes a new empty list; otherwise the same list is mutated and returned.
     */
    public static List<SupportResourceItem> formatTemplates(List<SupportResourceItem> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        for (int i = 0; i < items.size(); i++) {
            formatTemplate(items.get(i));
        }
        return items;
    }

    /**
     * Re-running is stable: 340 is not in the allowed list, so it drops to 34 and returns to 340
     * only while the cover is still non-empty.
     */
    public static List<SupportResourceItem> ensureTemplateTypes(List<SupportResourceItem> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        for (int i = 0; i < items.size(); i++) {
            SupportResourceItem item = items.get(i);
            // unsupported template types fall back to 34; type 34 with a cover image becomes 340
            if (!ALLOWED_TEMPLATE_TYPES.contains(item.getTemplateType())) {
                item.setTemplateType(34);
            }
            if (item.getTemplateType() == 34) {
                if (!TextUtils.isEmpty(item.getCoverImage())) {
                    item.setTemplateType(340);
                }
            }
        }
        return items;
    }

    /**
     * The item must be non-null. Example: type 31 with a cover goes 31 to 34 to 340.
     */
    public static SupportResourceItem formatTemplate(SupportResourceItem item) {
        if (item.getTemplateType() != 34) {
            item.setTemplateType(34);
        }
        if (item.getTemplateType() == 34) {
            if (!TextUtils.isEmpty(item.getCoverImage())) {
                item.setTemplateType(340);
            }
        }
        return item;
    }
}
