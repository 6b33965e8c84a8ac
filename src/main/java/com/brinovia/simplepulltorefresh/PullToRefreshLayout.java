/*
 * A frame layout that lets the user pull its single content view down from the top of its scroll
 * to ask for a refresh. Touch events flow from onInterceptTouchEvent, which only takes over a
 * clear downward drag while the content cannot scroll up, to onTouchEvent. onTouchEvent turns the
 * drag into setPull calls, and on release it either starts refreshing or springs back. setPull
 * moves the content's top margin and the header's height together. animateTo records the starting
 * margin in animationFrom so the two animations, given this layout as their RefreshParent, can
 * interpolate through getOffsetForProgress. The refreshing flag blocks new pulls until
 * stopRefreshing clears it.
 */
package com.brinovia.simplepulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.brinovia.simplepulltorefresh.animation.HeightAnimation;
import com.brinovia.simplepulltorefresh.animation.TopMarginAnimation;
import com.brinovia.simplepulltorefresh.indicator.Indicator;
import com.brinovia.simplepulltorefresh.indicator.IndicatorFactory;

/**
 * Wraps one content view. Pulling the content down while it is scrolled to its top moves it down
 * and grows a header above it, whose indicator shows how far the pull is toward the threshold.
 * A release past the threshold starts the indicator and calls the listener's onRefresh; a release
 * short of it, and stopRefreshing(), animate the content back.
 */
public class PullToRefreshLayout extends FrameLayout implements RefreshParent {

    /** The content moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;

    /**
     * 64 dp converted to pixels, e.g. 128 px at density 2; a pull must reach it on release to
     * refresh, and twice it caps the pull.
     */
    private final int refreshThreshold;
    /**
     * The system's scaled distance a finger must travel downward before this layout steals the
     * gesture from its child.
     */
    private final int touchSlop;
    private final RelativeLayout header;
    private final Indicator indicator;
    /**
     * The first child found after inflation; null until onFinishInflate, which canPull checks for.
     */
    private View content;
    private PullToRefreshListener listener;
    private boolean refreshing;
    /**
     * The content's top margin from its layout XML, i.e. its rest position; the header is placed
     * at the same margin so it opens from there.
     */
    private int initialTopMargin;
    /**
     * The content's top margin when the latest animateTo began, the start point
     * getOffsetForProgress interpolates from.
     */
    private int animationFrom;
    /**
     * Y of the last ACTION_DOWN, the origin every later move is measured against.
     */
    private float downY;
    /**
     * Distance of the current pull in pixels, already scaled and clamped; release reads it and
     * then resets it to 0.
     */
    private float pullDistance;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        refreshThreshold = (int) (64 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The indicator is drawn 32 dp in size; the other arguments are passed through to the
        // factory unchanged.
        indicator = IndicatorFactory.create(context, Color.parseColor("#1E88E5"), (int) (32 * density), 1000, null);
        header = new RelativeLayout(context);
        header.addView(indicator.getView());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Read before the header is added, so index 0 is still the content; afterwards the header
        // takes index 0 and the content moves to index 1.
        content = getChildAt(0);
        initialTopMargin = ((MarginLayoutParams) content.getLayoutParams()).topMargin;
        // The header starts at height 0, so nothing shows above the content until a pull grows it.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        params.topMargin = initialTopMargin;
        addView(header, 0, params);
    }

    public void setPullToRefreshListener(PullToRefreshListener listener) {
        this.listener = listener;
    }

    public void stopRefreshing() {
        refreshing = false;
        animateTo(initialTopMargin);
    }

    @Override
    public int getOffsetForProgress(int offset, float progress) {
        // Linear interpolation from animationFrom to offset, truncated to int: from 100 toward 0
        // at progress 0.5 gives 100 + (0 - 100) * 0.5 = 50.
        return (int) (animationFrom + (offset - animationFrom) * progress);
    }

    @Override
    public int getInitialTopMargin() {
        return initialTopMargin;
    }

    private boolean canPull() {
        // A pull may only start when the layout is enabled, no refresh is running and the content
        // is already scrolled to its top (cannot scroll toward negative y).
        return isEnabled() && !refreshing && content != null && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The down is only recorded, not intercepted, so taps and the child's own scrolling
            // still reach the child.
            downY = ev.getY();
            return false;
        }
        // Intercepts only a move more than touchSlop below the down point; from then on the
        // gesture goes to onTouchEvent. An upward move never qualifies.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Claims the gesture only when a pull is possible; if the child did not consume
                // the down, later moves then come straight here.
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (refreshing) {
                    return false;
                }
                // Finger travel times DRAG_RATE, clamped to 0..2 * threshold: with threshold 128,
                // a 300 px drag gives 150, a 600 px drag gives 300 capped to 256, and dragging
                // above the down point gives 0.
                setPull(Math.max(0, Math.min(2 * refreshThreshold, (ev.getY() - downY) * DRAG_RATE)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing) {
                    // The release uses the distance of the last move, not the up event's position,
                    // since up does not call setPull.
                    release();
                }
                return true;
            default:
                return false;
        }
    }

    private void setPull(float distance) {
        pullDistance = distance;
        MarginLayoutParams params = (MarginLayoutParams) content.getLayoutParams();
        params.topMargin = initialTopMargin + (int) distance;
        content.setLayoutParams(params);
        // Header height equals the pull, so it exactly fills the gap opened above the content.
        header.getLayoutParams().height = (int) distance;
        header.requestLayout();
        // Progress is the pull's fraction of the threshold, capped at 1: 64 px of a 128 px
        // threshold gives 0.5.
        indicator.setProgress(Math.min(1f, distance / refreshThreshold));
    }

    private void release() {
        if (pullDistance >= refreshThreshold) {
            // Set before the listener runs, so touches during the refresh are ignored and the
            // listener may call stopRefreshing at once.
            refreshing = true;
            // A refreshing pull settles exactly one threshold below the rest margin, keeping the
            // header open while the indicator runs.
            animateTo(initialTopMargin + refreshThreshold);
            indicator.start();
            if (listener != null) {
                listener.onRefresh(this);
            }
        } else {
            animateTo(initialTopMargin);
        }
        // Cleared so a later release without new moves cannot refresh on a stale distance.
        pullDistance = 0;
    }

    private void animateTo(int topMargin) {
        // Captured before either animation starts, so both animate from the same margin toward the
        // same target.
        animationFrom = ((MarginLayoutParams) content.getLayoutParams()).topMargin;
        content.startAnimation(new TopMarginAnimation(this, content, topMargin));
        header.startAnimation(new HeightAnimation(this, header, topMargin));
    }
}
