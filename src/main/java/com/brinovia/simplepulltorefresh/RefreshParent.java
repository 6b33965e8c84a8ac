package com.brinovia.simplepulltorefresh;

/**
 * What the pull animations ask of the layout they move.
 */
public interface RefreshParent {

    /**
     * The content's top margin at the given progress (0 to 1) of an animation that moves it from
     * where it was when the animation started to the target offset.
     */
    int getOffsetForProgress(int offset, float progress);

    /** The content's top margin when nothing is pulled. */
    int getInitialTopMargin();
}
