// Stand-in for PagerBottomTabStrip (not served): OnTabItemSelectedListener, told when a tab item
// is selected or tapped again.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {
    void onSelected(int index, int old);

    void onRepeat(int index);
}
