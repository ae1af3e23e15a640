// Stand-in for Fragmentation (not served): DefaultHorizontalAnimator, a sideways fragment
// transition (not played by this stand-in).
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
}
