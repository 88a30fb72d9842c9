/*
 * An image view that turns once every 10 seconds at constant speed, and each playMusic call
 * starts, pauses or resumes that turning in turn.
 */
package com.brivivia.editvideovoice.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A record disc: playMusic() starts it turning, the next call pauses it, and so on.
 */
public class RotateImageView extends AppCompatImageView {

    private ObjectAnimator animator;

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playMusic() {
        // The animator is built on the first call only, so rotation resumes from where it paused
        // instead of restarting at 0°.
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            animator.setDuration(10000);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        } else if (animator.isPaused()) {
            animator.resume();
        } else {
            animator.pause();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the endless animator from running on after the view has left the
        // window.
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }
}
