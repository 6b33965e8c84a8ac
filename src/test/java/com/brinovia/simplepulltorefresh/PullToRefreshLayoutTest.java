/*
 * Robolectric tests that drive a PullToRefreshLayout from the app's user_allposts layout with
 * synthetic touch events. They check how far the content and header move for a given finger
 * travel, whether a release reaches the threshold, and where the animations come to rest. pull is
 * public so other tests can pull the same way.
 */
package com.brinovia.simplepulltorefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.norlalia.akola.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Pulling, the threshold, and the animations back. */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshLayoutTest {

    private PullToRefreshLayout layout;
    /**
     * The view passed to onRefresh, or null while no refresh has fired.
     */
    private View refreshed;
    /**
     * Computed the same way as the layout's own threshold, so the tests hold at any screen
     * density.
     */
    private int threshold;

    /** Drags a finger down by dy pixels from near the top of the layout, then lifts it. */
    public static void pull(PullToRefreshLayout layout, int dy) {
        drag(layout, dy);
        // The up is sent at the final finger position; release only looks at the distance of the
        // last move.
        layout.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 10 + dy));
    }

    private static void drag(PullToRefreshLayout layout, int dy) {
        layout.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10));
        // Ten equal moves, e.g. dy 128 gives y 22.8, 35.6 ... 138, so the first step is large
        // enough to pass the touch slop and the last lands exactly dy below the down.
        for (int step = 1; step <= 10; step++) {
            layout.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 10 + dy * step / 10f));
        }
    }

    private static MotionEvent event(int action, float y) {
        long now = SystemClock.uptimeMillis();
        // The x coordinate stays at 10 and no meta keys are pressed; only y matters to the layout.
        return MotionEvent.obtain(now, now, action, 10, y, 0);
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.user_allposts, null);
        activity.setContentView(root);
        layout = root.findViewById(R.id.pulltorefresh);
        layout.setPullToRefreshListener(view -> refreshed = view);
        threshold = (int) (64 * activity.getResources().getDisplayMetrics().density);
    }

    private int contentTop() {
        // Index 1 because the layout inserts its header at index 0 when it finishes inflating.
        return ((ViewGroup.MarginLayoutParams) layout.getChildAt(1).getLayoutParams()).topMargin;
    }

    private int headerHeight() {
        return layout.getChildAt(0).getLayoutParams().height;
    }

    private void animate() {
        // Advances the main looper clock 500 ms so started animations have run to their end before
        // values are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void pullMovesContentAndGrowsHeader() {
        // A drag of threshold pixels moves the content threshold * 0.5, truncated: a threshold of
        // 105 gives 52, the same as 105 / 2.
        drag(layout, threshold);
        // The content moves half as far as the finger.
        assertEquals(threshold / 2, contentTop());
        assertEquals(threshold / 2, headerHeight());
    }

    @Test
    public void releasePastThresholdRefreshesAndStopAnimatesBack() {
        // Three thresholds of finger travel give 1.5 thresholds of pull, past the threshold but
        // under the 2x cap, so onRefresh fires with the layout itself.
        pull(layout, 3 * threshold);
        assertEquals(layout, refreshed);
        animate();
        // While refreshing, the content rests one threshold below its rest margin and the header
        // is that tall.
        assertEquals(threshold, contentTop());
        assertEquals(threshold, headerHeight());

        layout.stopRefreshing();
        animate();
        assertEquals(0, contentTop());
        assertEquals(0, headerHeight());
    }

    @Test
    public void releaseShortOfThresholdAnimatesBackWithoutRefresh() {
        // Finger travel of one threshold is only half a threshold of pull, so no refresh happens.
        pull(layout, threshold);
        assertEquals(null, refreshed);
        animate();
        assertEquals(0, contentTop());
        assertEquals(0, headerHeight());
    }

    @Test
    public void offsetForProgressRunsFromStartToTarget() {
        drag(layout, threshold);
        // The up is at the down point, yet the release still uses the half-threshold distance of
        // the last move.
        layout.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 10));
        // The release short of the threshold started an animation from the pulled margin to 0.
        assertTrue(contentTop() > 0);
        int from = contentTop();
        assertEquals(from, layout.getOffsetForProgress(0, 0f));
        // from + (0 - from) * 0.5 truncates to from / 2 for both odd and even values, e.g. 53
        // gives 26.
        assertEquals(from / 2, layout.getOffsetForProgress(0, 0.5f));
        assertEquals(0, layout.getOffsetForProgress(0, 1f));
        // The content in user_allposts has no top margin, which is why the rest positions asserted
        // above are 0.
        assertEquals(0, layout.getInitialTopMargin());
    }
}
