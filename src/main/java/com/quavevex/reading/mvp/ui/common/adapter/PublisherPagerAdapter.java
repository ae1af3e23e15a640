/*
 * Feeds a pager from two parallel lists held by reference. The fragment list decides the page
 * count, and the title list supplies each tab's label.
 */
package com.quavevex.reading.mvp.ui.common.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a publisher's column tabs; titles.get(i) is the tab title of fragments.get(i).
 */
public class PublisherPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;

    public PublisherPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, or asking for a later tab's title
        // throws IndexOutOfBoundsException.
        return titles.get(position);
    }
}
