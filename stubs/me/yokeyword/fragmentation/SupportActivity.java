// Stand-in for Fragmentation (not served): SupportActivity, an AppCompatActivity that hosts a
// stack of ISupportFragments and sends back presses to them first.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {

    /** Adds the root fragment to the container; it is the first back-stack entry. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportHelper.loadRoot(getSupportFragmentManager(), containerId, 0, true, toFragment);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.find(getSupportFragmentManager(), fragmentClass);
    }

    public ISupportFragment getTopFragment() {
        return SupportHelper.top(getSupportFragmentManager());
    }

    public void pop() {
        SupportHelper.pop(getSupportFragmentManager());
    }

    /** The shown fragments, deepest first, may consume the press; otherwise onBackPressedSupport runs. */
    @Override
    public void onBackPressed() {
        for (Fragment f = SupportHelper.active(getSupportFragmentManager(), null); f != null; f = f.getParentFragment()) {
            if (f instanceof ISupportFragment && ((ISupportFragment) f).onBackPressedSupport()) {
                return;
            }
        }
        onBackPressedSupport();
    }

    /** Pops while more than the root is on the back stack, else finishes. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /** Fragment animations are not played by this stand-in. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }
}
