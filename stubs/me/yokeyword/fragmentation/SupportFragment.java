// Stand-in for Fragmentation (not served): SupportFragment, an androidx Fragment with lazy init,
// child-fragment loading and start/pop on its own fragment manager.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class SupportFragment extends Fragment implements ISupportFragment {
    protected FragmentActivity _mActivity;
    private boolean activityCreated;
    private boolean lazyInitDone;
    private Bundle savedState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        savedState = savedInstanceState;
        if (!isHidden()) {
            // Posted, as the library does, so the fragment's own setup (initData) comes first.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (isAdded() && !isHidden()) {
                    lazyInit();
                }
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && activityCreated) {
            lazyInit();
        }
    }

    private void lazyInit() {
        if (!lazyInitDone) {
            lazyInitDone = true;
            onLazyInitView(savedState);
        }
    }

    /** Called once, the first time this fragment is shown after onActivityCreated. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportHelper.loadRoot(getChildFragmentManager(), containerId, 0, true, toFragment);
    }

    /** Adds all as children, shows the one at showPosition; no back-stack entry. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        SupportHelper.loadRoot(getChildFragmentManager(), containerId, showPosition, false, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        SupportHelper.showHide(getChildFragmentManager(), showFragment, hideFragment);
    }

    /** Puts toFragment over this one in the same container, with a back-stack entry. */
    public void start(ISupportFragment toFragment) {
        SupportHelper.start(this, toFragment);
    }

    public void pop() {
        SupportHelper.pop(getFragmentManager());
    }

    public ISupportFragment getTopChildFragment() {
        return SupportHelper.top(getChildFragmentManager());
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return SupportHelper.find(getChildFragmentManager(), fragmentClass);
    }

    public void hideSoftInput() {
        View view = getView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
