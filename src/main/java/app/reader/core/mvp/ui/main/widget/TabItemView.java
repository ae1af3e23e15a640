/*
 * Tab item holding one centred ImageView whose image follows the checked flag. setChecked stores
 * the flag and shows the matching resource; setIcons reapplies the stored flag, so new icons show
 * at once.
 */
package app.reader.core.mvp.ui.main.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * 底部导航条目：选中与未选中各一张图标
 */
public class TabItemView extends BaseTabItem {

    public ImageView icon;
    public int normalRes;
    public int selectedRes;
    public boolean checked;

    public TabItemView(Context context) {
        super(context);
        icon = new ImageView(context);
        addView(icon, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Until this runs, both resource ids are 0.
     */
    public void setIcons(int normal, int selected) {
        normalRes = normal;
        selectedRes = selected;
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        icon.setImageResource(checked ? selectedRes : normalRes);
    }
}
