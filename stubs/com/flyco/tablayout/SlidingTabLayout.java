// Stand-in for FlycoTabLayout (not served): SlidingTabLayout, a scrolling row of tab titles bound
// to a ViewPager; a tap selects the page and a page change selects the tab.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabs;
    private ViewPager viewPager;
    private int textSelectColor = Color.WHITE;
    private int textUnselectColor = 0xAAFFFFFF;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** One tab per page of the pager's adapter, titled with getPageTitle. */
    public void setViewPager(ViewPager vp) {
        viewPager = vp;
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        tabs.removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(index));
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        updateTabs();
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabs();
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateTabs();
    }

    private void updateTabs() {
        int current = viewPager == null ? 0 : viewPager.getCurrentItem();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(i == current);
            tab.setTextColor(i == current ? textSelectColor : textUnselectColor);
        }
        View tab = tabs.getChildAt(current);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        updateTabs();
    }

    /**
     * This is empty in this stub, so the tabs scroll and recolor only once a page is selected.
     * FlycoTabLayout's SlidingTabLayout follows the drag here, moving its indicator and scrolling
     * the tab strip with the page offset.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
