/*
 * Animates a view's height each frame from the parent's offset for the current interpolated
 * progress.
 */
package com.brinovia.simplepulltorefresh.animation;

import android.view.View;
import android.view.animation.Transformation;

import com.brinovia.simplepulltorefresh.RefreshParent;

public class HeightAnimation extends BaseAnimation {

    public HeightAnimation(RefreshParent parent, View target,
                           int offset) {
        super(parent, target, offset);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The parent's initial top margin is subtracted from that offset, and the result is
        // written into the existing layout params without a setLayoutParams call.
        viewRef.get().getLayoutParams().height = parentRef.get().getOffsetForProgress(offset, interpolatedTime)
                - parentRef.get().getInitialTopMargin();

    }
}
