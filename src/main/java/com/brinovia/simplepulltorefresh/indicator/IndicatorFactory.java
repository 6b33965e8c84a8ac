/*
 * Picks which Indicator to build from whether a drawable is supplied, and passes the size and
 * duration to either kind.
 */
package com.brinovia.simplepulltorefresh.indicator;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Utility class to generate a progress indicator with specific params
 */
public abstract class IndicatorFactory {

    public static Indicator create(final Context context,
                                   final int color,
                                   final int size,
                                   final int animationDuration,
                                   final Drawable indicatorDrawable) {

        // A null drawable gives the colored circular wheel; when a drawable is given, the color
        // argument goes unused.
        if (indicatorDrawable == null) {
            return new CircleProgressIndicator(context, color, size,
                    animationDuration);
        } else {
            return new DrawableIndicator(context, indicatorDrawable, size,
                    animationDuration);
        }
    }
}
