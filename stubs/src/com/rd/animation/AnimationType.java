// Stand-in for PageIndicatorView's AnimationType: how the selected dot moves between pages.
package com.rd.animation;

/**
 * Ways a page indicator shows the move from one page to the next.
 */
public enum AnimationType {

    /** The selected dot stretches toward the next dot, then its tail follows. */
    WORM
}
