// Stand-in for PagerBottomTabStrip (not served): NavigationController, which keeps the selected
// tab item and tells the listeners when a tap selects or repeats one.
package me.majiajie.pagerbottomtabstrip;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class NavigationController {
    private final List<BaseTabItem> items;
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    private int selected;

    NavigationController(List<BaseTabItem> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).setOnClickListener(v -> setSelect(index));
            items.get(i).setChecked(i == 0);
        }
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        listeners.add(listener);
    }

    /** Selecting the selected item again calls onRepeat; another one calls onSelected(index, old). */
    public void setSelect(int index) {
        int old = selected;
        if (index == old) {
            for (OnTabItemSelectedListener listener : listeners) {
                listener.onRepeat(index);
            }
            return;
        }
        selected = index;
        items.get(old).setChecked(false);
        items.get(index).setChecked(true);
        for (OnTabItemSelectedListener listener : listeners) {
            listener.onSelected(index, old);
        }
    }

    public int getSelected() {
        return selected;
    }
}
