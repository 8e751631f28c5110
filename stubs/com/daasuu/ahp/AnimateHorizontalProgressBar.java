// Stand-in for daasuu's AnimateHorizontalProgressBar (not served): a horizontal ProgressBar that animates setProgressWithAnim and tells its listener when the animation starts and ends.
package com.daasuu.ahp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AnimateHorizontalProgressBar extends ProgressBar {

    private long animDuration = 1500;
    private AnimateProgressListener animateProgressListener;
    private ValueAnimator progressAnimator;

    public AnimateHorizontalProgressBar(Context context, AttributeSet attrs) {
        // Only the platform horizontal style is applied; the library's own ahp_ attributes in
        // attrs, such as its colours, are not read here.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    /** Duration of the progress animation; also applies to one that is running. */
    public void setAnimDuration(long animDuration) {
        this.animDuration = animDuration;
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.setDuration(animDuration);
        }
    }

    public void setAnimateProgressListener(AnimateProgressListener animateProgressListener) {
        this.animateProgressListener = animateProgressListener;
    }

    /** Animates the progress from its current value to the given one; ignored while animating. */
    public void setProgressWithAnim(int progress) {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            return;
        }
        progressAnimator = ValueAnimator.ofInt(getProgress(), progress);
        progressAnimator.setDuration(animDuration);
        progressAnimator.addUpdateListener(animation -> setProgress((Integer) animation.getAnimatedValue()));
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (animateProgressListener != null) {
                    animateProgressListener.c();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animateProgressListener != null) {
                    animateProgressListener.a();
                }
            }
        });
        progressAnimator.start();
    }

    /** a() = the progress animation ended, c() = it started. */
    public interface AnimateProgressListener {
        void a();

        void c();
    }
}
