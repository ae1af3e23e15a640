/*
 * Hosts the search screen. start opens it, initView supplies the layout, and onCreate puts
 * MainFragment in fl_container as the root of the Fragmentation back stack, with transitions
 * turned off.
 */
package com.quavevex.reading.mvp.ui.search.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ui.base.BaseSimpleActivity;

import com.jess.arms.di.component.AppComponent;

import com.quavevex.reading.R;
import com.quavevex.reading.mvp.ui.search.fragment.MainFragment;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SearchActivity extends BaseSimpleActivity {

    public static void start (Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    /**
     * Both hooks are left empty, so the activity itself injects nothing and loads no data.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MainFragment goes into fl_container only when findFragment(MainFragment.class) returns null.
        if (null == findFragment(MainFragment.class)){
            loadRootFragment(R.id.fl_container, MainFragment.newInstance());
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultNoAnimator();
    }
}
