/*
 * Base for the layout animations: it keeps the refresh parent and target view behind weak
 * references, stores the offset the subclasses hand to the parent each frame, and fixes the
 * duration at 300 ms.
 */
package com.brinovia.simplepulltorefresh.animation;

import android.view.View;
import android.view.animation.Animation;

import com.brinovia.simplepulltorefresh.RefreshParent;

import java.lang.ref.WeakReference;

abstract class BaseAnimation extends Animation {

    WeakReference<RefreshParent> parentRef;
    WeakReference<View> viewRef;
    int offset;

    BaseAnimation(RefreshParent parent, View target, int offset) {
        parentRef = new WeakReference<>(parent);
        viewRef = new WeakReference<>(target);
        this.offset = offset;
        setDuration(300);
    }

    /**
     * Returning true tells the framework that this animation changes the view's layout bounds.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
