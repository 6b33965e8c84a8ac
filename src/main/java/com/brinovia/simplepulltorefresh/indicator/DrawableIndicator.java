/*
 * Indicator built on an ImageView. During a pull, the image is turned by a fraction of a full
 * turn, and after start it spins without end under a linear rotation animation. The running flag
 * and the stored duration are the only state besides the view.
 */
package com.brinovia.simplepulltorefresh.indicator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class DrawableIndicator implements Indicator {

    private ImageView imageView;
    private boolean running = false;
    private int duration;

    public DrawableIndicator(final Context context,
                             final Drawable drawable,
                             final int size,
                             final int animationDuration) {

        imageView = new ImageView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        imageView.setLayoutParams(params);
        imageView.setImageDrawable(drawable);

        // The duration is read only when start builds a new animation, so setDuration affects the
        // next start and not a spin already running.
        this.duration = animationDuration;
    }

    private Animation createRotateAnimation() {
        // The animation turns on top of the view's rotation, which holds the pull's angle, so the
        // spin starts at 0 here and continues from wherever the pull left the image.
        float rotateFrom = 0f;
        float rotateTo = 360f;

        // The pivot is the image's center, at half its width and half its height.
        RotateAnimation rotate = new RotateAnimation(rotateFrom, rotateTo,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The spin repeats until clearAnimation in setProgress or start removes it.
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setRepeatMode(Animation.RESTART);
        rotate.setDuration(duration);
        rotate.setInterpolator(new LinearInterpolator());

        return rotate;
    }

    @Override
    public void setProgress(float progress) {
        running = false;
        imageView.clearAnimation();
        // Progress maps linearly to degrees: 0.25 gives 90 and 1 gives a full 360.
        imageView.setRotation(progress * 360f);
    }

    @Override
    public void start() {
        running = true;
        imageView.clearAnimation();
        imageView.startAnimation(createRotateAnimation());
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public View getView() {
        return imageView;
    }
}
