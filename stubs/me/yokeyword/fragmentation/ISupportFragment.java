// Stand-in for Fragmentation (not served): ISupportFragment, a fragment that takes part in the
// back-press dispatch of SupportActivity.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    /** Returns true when the fragment consumed the back press. */
    boolean onBackPressedSupport();
}
