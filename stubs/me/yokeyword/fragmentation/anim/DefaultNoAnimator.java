// Stand-in for Fragmentation (not served): DefaultNoAnimator, no fragment transition.
package me.yokeyword.fragmentation.anim;

public class DefaultNoAnimator extends FragmentAnimator {
}
