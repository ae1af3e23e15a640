// Stand-in for Fragmentation (not served): SupportHelper, the fragment transactions behind
// SupportActivity and SupportFragment. Fragments are tagged with their class name.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

final class SupportHelper {

    /** Adds all fragments and hides all but the one at showPosition; a single root goes on the back stack. */
    static void loadRoot(FragmentManager fm, int containerId, int showPosition, boolean addToBackStack,
                         ISupportFragment... fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = (Fragment) fragments[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        if (addToBackStack) {
            ft.addToBackStack(fragments[showPosition].getClass().getName());
        }
        commit(fm, ft);
    }

    /** Adds the new fragment on top of from, in from's container, and hides from; back pops it. */
    static void start(Fragment from, ISupportFragment to) {
        String tag = to.getClass().getName();
        FragmentManager fm = from.getFragmentManager();
        commit(fm, fm.beginTransaction().add(from.getId(), (Fragment) to, tag).hide(from).addToBackStack(tag));
    }

    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        if (show != hide) {
            commit(fm, fm.beginTransaction().show((Fragment) show).hide((Fragment) hide));
        }
    }

    static void pop(FragmentManager fm) {
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            fm.executePendingTransactions();
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        return (T) fm.findFragmentByTag(fragmentClass.getName());
    }

    /** The last added ISupportFragment of this manager, hidden or not. */
    static ISupportFragment top(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ISupportFragment) {
                return (ISupportFragment) fragments.get(i);
            }
        }
        return null;
    }

    /** The deepest shown ISupportFragment, following shown children down from this manager. */
    static Fragment active(FragmentManager fm, Fragment parent) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && fragment.isAdded() && !fragment.isHidden()) {
                return active(fragment.getChildFragmentManager(), fragment);
            }
        }
        return parent;
    }

    /** Commits now, so the fragments can be found right after the call. */
    private static void commit(FragmentManager fm, FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }
}
