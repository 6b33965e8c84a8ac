/*
 * Wraps a ProgressWheel as an Indicator. The wheel is centered in a RelativeLayout parent and gets
 * its size and color at construction. It fills with pull progress and spins once started, and its
 * own spinning state is the only running state kept.
 */
package com.brinovia.simplepulltorefresh.indicator;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.pnikosis.materialishprogress.ProgressWheel;

public class CircleProgressIndicator implements Indicator {

    private ProgressWheel progressView;

    public CircleProgressIndicator(final Context context,
                                   final int color,
                                   final int radius,
                                   final int animationDuration) {

        progressView = new ProgressWheel(context);
        // The radius is used as both the width and the height of the view's box.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(radius, radius);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        setDuration(animationDuration);
        progressView.setLayoutParams(params);
        progressView.setBarColor(color);
        progressView.setCircleRadius(radius);
        progressView.setProgress(0);
    }

    @Override
    public void setProgress(float progress) {
        // Once the wheel is spinning, progress goes through setInstantProgress instead of
        // setProgress.
        if (progressView.isSpinning()) {
            progressView.setInstantProgress(progress);
        } else {
            progressView.setProgress(progress);
        }
    }

    @Override
    public void start() {
        progressView.spin();
    }

    @Override
    public boolean isRunning() {
        return progressView.isSpinning();
    }

    @Override
    public void setDuration(int duration) {
        // The duration in milliseconds becomes its reciprocal in seconds: 500 ms gives 1 / 0.5 =
        // 2. A zero duration divides to positive infinity in float arithmetic.
        progressView.setSpinSpeed(1 / ((float) duration / 1000));
    }

    @Override
    public View getView() {
        return progressView;
    }

    public void setColor(int color) {
        progressView.setBarColor(color);
    }

    public void setRadius(int radius) {
        progressView.setCircleRadius(radius);
    }
}
