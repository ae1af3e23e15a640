/*
 * Hosts the three main tabs (home, magazine, user) as child fragments in one container and
 * switches between them from a bottom navigation bar. On first creation it makes all three
 * fragments and loads them with home shown. After a restore it looks up the existing children
 * instead, so no duplicates are added. The fragments array is indexed by the TAB_ constants, and
 * onSelected uses the bar's indices directly, so the order of the tab items must match those
 * constants.
 */
package com.quavevex.reading.mvp.ui.main.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import app.ui.base.BaseFragment;

import com.quavevex.reading.R;

import com.jess.arms.di.component.AppComponent;

import me.yokeyword.fragmentation.SupportFragment;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

import app.reader.core.mvp.ui.main.widget.TabItemView;

public class MainFragment extends BaseFragment implements me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener {

  @BindView(R.id.bottom_bar)
  public PageNavigationView bottomBar;

  public static final int TAB_HOME     = 0;
  public static final int TAB_MAGAZINE = 1;
  public static final int TAB_USER     = 2;

  /**
   * The slots follow TAB_HOME, TAB_MAGAZINE and TAB_USER; they are filled in onActivityCreated.
   */
  public SupportFragment[]   fragments = new SupportFragment[3];

  public me.majiajie.pagerbottomtabstrip.NavigationController navigationController;

  public static MainFragment newInstance() {
    Bundle args = new Bundle();
    MainFragment fragment = new MainFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Builds one tab button from a normal icon resource and a selected icon resource.
   */
  private me.majiajie.pagerbottomtabstrip.item.BaseTabItem createTabItem(int normal, int selected) {
    TabItemView item = new TabItemView(getContext());
    item.setIcons(normal, selected);
    return item;
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {

  }

  @Override
  public void setData(@Nullable Object data) {

  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_main, container, false);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Finding a HomepageFragment among the children tells a restore with saved state apart from a
    // fresh start.
    SupportFragment fragment = findChildFragment(HomepageFragment.class);
    if (fragment == null) {
      fragments[TAB_HOME] = HomepageFragment.newInstance();
      fragments[TAB_MAGAZINE] = MagazineFragment.newInstance();
      fragments[TAB_USER] = UserFragment.newInstance();

      // Passing TAB_HOME as the position to show makes home the visible fragment; the other two
      // are added hidden.
      loadMultipleRootFragment(R.id.fl_main_container, TAB_HOME, fragments[0], fragments[1], fragments[2]);
    } else {
      fragments[TAB_HOME] = fragment;
      fragments[TAB_MAGAZINE] = findChildFragment(MagazineFragment.class);
      fragments[TAB_USER] = findChildFragment(UserFragment.class);
    }

    // The order of the items added here must match the TAB_ indices used for the fragments array.
    navigationController = bottomBar.custom()
        .addItem(createTabItem(R.drawable.ic_main_tab_home_normal, R.drawable.ic_main_tab_home_selected))
        .addItem(createTabItem(R.drawable.ic_main_tab_magazine_normal, R.drawable.ic_main_tab_magazine_selected))
        .addItem(createTabItem(R.drawable.ic_main_tab_user_normal, R.drawable.ic_main_tab_user_selected))
        .build();

    navigationController.addTabItemSelectedListener(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void initData(@Nullable Bundle bundle) {

  }

  @Override
  public void onSelected(int index, int old) {
    // For example, tapping magazine while home is shown gives index 1 and old 0, which shows
    // fragments[1] and hides fragments[0].
    showHideFragment(fragments[index], fragments[old]);
  }

  @Override
  public void onRepeat(int index) {

  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
  }

  public void selectFragment(SupportFragment fragment) {
    // Starts the given fragment on top of this one through the Fragmentation stack, not as a tab.
    start(fragment);
  }
}
