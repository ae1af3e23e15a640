/*
 * Shows a publisher's magazine columns as swipeable pages under a tab strip. newInstance packs the
 * column list, color and ids into the arguments bundle, and initData reads them back before
 * calling initViews. initViews picks tab text colors from the color string and builds one
 * MagazineArticleFragment and one tab title per column. It then hands both lists to a
 * PublisherPagerAdapter, which the ViewPager and SlidingTabLayout share.
 */
package com.quavevex.reading.mvp.ui.publisher.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIColorHelper;

import app.ui.base.BaseFragment;
import com.quavevex.reading.app.util.ThemeHelper;

import com.flyco.tablayout.SlidingTabLayout;
import com.quavevex.reading.R;
import com.quavevex.reading.mvp.model.entity.publisher.PublisherColumn;
import com.quavevex.reading.mvp.ui.common.adapter.PublisherPagerAdapter;
import com.quavevex.reading.mvp.ui.publisher.fragment.child.MagazineArticleFragment;

import java.util.ArrayList;
import java.util.List;

public class MagazineMediaFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    public PublisherPagerAdapter pagerAdapter;
    /**
     * Index-aligned with titles: entry i of each list belongs to column i, in the order of
     * columns, and PublisherPagerAdapter receives both lists.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public String color;
    public String resourceId;
    public String resourceName;
    public String publisherId;
    /**
     * Stays null when there are no arguments, and initViews loops over it without a null check, so
     * the bundle must carry a columns list.
     */
    public List<PublisherColumn> columns;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_publisher_magazine_media, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            color = args.getString("color");
            resourceId = args.getString("resourceId");
            resourceName = args.getString("resourceName");
            publisherId = args.getString("publisherId");
            columns = args.getParcelableArrayList("columns");
        }
        // Runs only after the arguments are read, because it depends on color, columns, resourceId
        // and publisherId.
        initViews();
    }

    private void initViews() {
        // Selected tab text is fully opaque. Unselected text uses the same base color, passed
        // through QMUIColorHelper.a with 0.6f.
        if (ThemeHelper.isDarkColor(color)) {
            // Tab text is black for a color that ThemeHelper reports as dark, and white for any
            // other color.
            tabLayout.setTextSelectColor(Color.BLACK);
            tabLayout.setTextUnselectColor(QMUIColorHelper.setColorAlpha(ContextCompat.getColor(getContext(), android.R.color.black), 0.6f));
        } else {
            tabLayout.setTextSelectColor(Color.WHITE);
            tabLayout.setTextUnselectColor(QMUIColorHelper.setColorAlpha(ContextCompat.getColor(getContext(), android.R.color.white), 0.6f));
        }
        // An empty list gives no tabs and a pager with zero pages; each page is built from its
        // column id plus this fragment's resourceId and publisherId.
        for (PublisherColumn column : columns) {
            titles.add(column.getColumnName());
            fragments.add(MagazineArticleFragment.newInstance(column.getColumnId(), resourceId, publisherId));
        }
        // The child fragment manager ties the pages' lifecycle to this fragment.
        pagerAdapter = new PublisherPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // Set after setAdapter, because the tab strip takes its pages from the pager's adapter.
        tabLayout.setViewPager(viewPager);
    }

    public static MagazineMediaFragment newInstance(List<PublisherColumn> items,String color,
                                                    String resourceId,
                                                    String resourceName,
                                                    String publisherId) {
        MagazineMediaFragment fragment = new MagazineMediaFragment();
        Bundle bundle = new Bundle();
        // The cast only succeeds when items is really an ArrayList; any other List type throws
        // ClassCastException here.
        bundle.putParcelableArrayList("columns", (ArrayList<? extends Parcelable>) items);
        bundle.putString("color", color);
        bundle.putString("resourceId", resourceId);
        bundle.putString("resourceName", resourceName);
        bundle.putString("publisherId", publisherId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
