/*
 * Animates a view's top margin to the parent's offset for each frame's interpolated progress.
 */
package com.brinovia.simplepulltorefresh.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;

import com.brinovia.simplepulltorefresh.RefreshParent;

public class TopMarginAnimation extends BaseAnimation {

    public TopMarginAnimation(RefreshParent parent,
                              View target,
                              int offset) {
        super(parent, target, offset);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The target's layout params must be MarginLayoutParams, or this cast throws a
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewRef.get().getLayoutParams();
        params.topMargin = parentRef.get().getOffsetForProgress(offset, interpolatedTime);
        // Setting the params back makes the view request a new layout with the changed margin.
        viewRef.get().setLayoutParams(params);
    }
}
