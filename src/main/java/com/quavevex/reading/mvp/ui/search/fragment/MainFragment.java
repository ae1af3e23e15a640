/*
 * Hosts the search screen: a toolbar search box with a cancel button above a child container. That
 * container starts with the history list, and result pages stack on top of it. A search from the
 * keyboard or from a tapped history row goes through search. search updates the box, reuses a
 * result page already on top or starts a new one, and records the keyword in history. Cancel
 * leaves the screen when history is on top; otherwise it clears the box and pops the result page.
 */
package com.quavevex.reading.mvp.ui.search.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.BaseFragment;

import com.quavevex.reading.R;
import com.ruffian.library.widget.REditText;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import com.jess.arms.di.component.AppComponent;

/**
 * 搜索页面
 */
public class MainFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.edt_toolbar_search)
    public REditText edtToolbarSearch;
    @BindView(R.id.btn_toolbar_search_cancel)
    public TextView btnToolbarSearchCancel;

    /**
     * Set when this fragment adds or finds the history child. search and onClick use it.
     */
    public HistoryFragment historyFragment;

    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment instance = new MainFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_main, container, false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The history child is added only when findChildFragment returns null. Otherwise
        // the existing child is reused. The editor listeners are set up in both cases.
        historyFragment = findChildFragment(HistoryFragment.class);
        if (historyFragment == null) {
            historyFragment = HistoryFragment.newInstance();
            loadRootFragment(R.id.fl_search_container, historyFragment);
        }
        initListeners();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) { }

    /**
     * 添加输入框的事件
     */
    private void initListeners() {
        edtToolbarSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action with non-empty text is consumed. Every other
                // case returns false, so the event goes on to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = edtToolbarSearch.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        search(keyword);
                        return true;
                    }
                }
                return false;
            }
        });

        edtToolbarSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus reveals the cancel button, and losing focus hides the keyboard.
                // The cancel button is hidden again only by resetSearch.
                if (hasFocus) {
                    btnToolbarSearchCancel.setVisibility(View.VISIBLE);
                } else {
                    hideSoftInput();
                }
            }
        });
    }

    public void search(String keyword) {
        // Empty or null keywords are ignored before any change to the UI.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        hideSoftInput();

        if (btnToolbarSearchCancel != null) {
            btnToolbarSearchCancel.setVisibility(View.VISIBLE);
        }

        if (edtToolbarSearch != null) {
            edtToolbarSearch.clearFocus();
            // Writing the keyword back into the box makes a search started from a history row show
            // the same text as a typed one.
            edtToolbarSearch.setText(keyword);
        }

        // A result page already on top gets the new keyword in place. Otherwise a new page is
        // started from the history child, so it stacks above history. For example, two searches in
        // a row start one result page and then update it.
        ISupportFragment topFragment = getTopChildFragment();
        if (topFragment instanceof ResultFragment) {
            ((ResultFragment) topFragment).setData(keyword);
        } else {
            historyFragment.start(ResultFragment.newInstance(keyword));
        }

        // Every accepted search is also recorded in history, where setData saves the keyword and
        // shows the history section.
        historyFragment.setData(keyword);
    }

    /**
     * Returns the screen to idle: keyboard hidden, cancel button gone, box empty, and any result
     * page found is popped so history is back on top.
     */
    private void resetSearch() {
        hideSoftInput();
        if (btnToolbarSearchCancel != null) {
            btnToolbarSearchCancel.setVisibility(View.GONE);
        }
        if (edtToolbarSearch != null) {
            edtToolbarSearch.clearFocus();
            edtToolbarSearch.setText("");
        }
        ResultFragment resultFragment = findChildFragment(ResultFragment.class);
        if (resultFragment != null) {
            resultFragment.pop();
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @OnClick(R.id.btn_toolbar_search_cancel)
    @Override
    public void onClick(View v) {
        // With history on top there is no search to clear, so cancel acts as back and leaves the
        // screen. With a result page on top, it resets instead.
        if (getTopChildFragment() == historyFragment) {
            _mActivity.onBackPressed();

        } else {
            resetSearch();
        }
    }

    /**
     * Starts the given fragment from this screen itself, not from the history child.
     */
    public void onSearchEvent(SupportFragment event) {
        start(event);
    }

}
