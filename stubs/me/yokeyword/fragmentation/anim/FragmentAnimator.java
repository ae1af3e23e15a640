// Stand-in for Fragmentation (not served): FragmentAnimator, the fragment transition an activity
// asks for. This stand-in plays no fragment animations.
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
