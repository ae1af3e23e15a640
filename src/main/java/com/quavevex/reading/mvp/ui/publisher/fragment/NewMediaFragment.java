/*
 * Lays out a publisher's new-media columns as a tabbed ViewPager. newInstance stores columns,
 * color and publisherId in the arguments, and initData restores them and runs initViews. initViews
 * sets the tab text colors and creates one NewMediaArticleFragment per column, with the column's
 * name as its tab title. It then wires a single PublisherPagerAdapter into both the pager and the
 * tab strip. The layout is the same one the magazine screen inflates, so the same two view ids are
 * bound.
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
import com.quavevex.reading.mvp.ui.publisher.fragment.child.NewMediaArticleFragment;

import java.util.ArrayList;
import java.util.List;

public class NewMediaFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    public PublisherPagerAdapter pagerAdapter;
    /**
     * Index-aligned with titles; both lists grow only in initViews, by one entry per column.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public String color;
    public String publisherId;
    /**
     * Stays null without arguments, and the loop in initViews then throws NullPointerException.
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
            publisherId = args.getString("publisherId");
            columns = args.getParcelableArrayList("columns");
        }
        // Needs color, columns and publisherId, which are set just above.
        initViews();
    }

    private void initViews() {
        // A color that ThemeHelper reports as dark gets black tab text, and any other color gets
        // white; unselected tabs use that color at 0.6 alpha.
        if (ThemeHelper.isDarkColor(color)) {
            tabLayout.setTextSelectColor(Color.BLACK);
            tabLayout.setTextUnselectColor(QMUIColorHelper.setColorAlpha(ContextCompat.getColor(getContext(), android.R.color.black), 0.6f));
        } else {
            tabLayout.setTextSelectColor(Color.WHITE);
            tabLayout.setTextUnselectColor(QMUIColorHelper.setColorAlpha(ContextCompat.getColor(getContext(), android.R.color.white), 0.6f));
        }
        // Each page gets only the column id and publisherId; an empty column list leaves the pager
        // with no pages.
        for (PublisherColumn column : columns) {
            titles.add(column.getColumnName());
            fragments.add(NewMediaArticleFragment.newInstance(column.getColumnId(), publisherId));
        }
        pagerAdapter = new PublisherPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // Bound after the adapter is set, because the tabs mirror the pager's pages.
        tabLayout.setViewPager(viewPager);
    }

    public static NewMediaFragment newInstance(List<PublisherColumn> items, String color,
                                               String publisherId) {
        NewMediaFragment fragment = new NewMediaFragment();
        Bundle bundle = new Bundle();
        // Throws ClassCastException unless items is really an ArrayList.
        bundle.putParcelableArrayList("columns", (ArrayList<? extends Parcelable>) items);
        bundle.putString("color", color);
        bundle.putString("publisherId", publisherId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
