/*
 * Animates a fan-out menu. A backdrop view fades in or out, each entry except the last slides
 * between its resting place and a fixed offset above it, and the last entry spins once. Callers
 * pass SHOW_MENU_PATH to open and HIDE_MENU_PATH to close. When closing, listeners set the
 * backdrop and the moved entries to GONE once their animations end. All offsets come from the
 * first entry's size and from a fifth of the screen width.
 */
package com.altalia.ui.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.altalia.utils.DeviceUtils;

import java.util.List;

/*
    旋转的菜单动画路径
 */


public final class MenuPath {

    /**
     * Only these two values are compared. Any other value fades the backdrop out without hiding
     * it, and moves the entries outward as when showing.
     */
    public static final int SHOW_MENU_PATH = 1;
    public static final int HIDE_MENU_PATH = -1;

    public void menuPathAnimation (final View backView, List<View> pathViews,int showOrHide) {
        // Alpha runs from 0 to 1 when showing and from 1 to 0 otherwise.
        float defaultValue = 1;
        float lastValue = 0;
        if (showOrHide == SHOW_MENU_PATH) {
            defaultValue = 0;
            lastValue = 1;
        }
        backView.clearAnimation();
        // The backdrop is made visible before the fade so that fading in can be seen. When hiding,
        // the listener sets it to GONE after the 200 ms fade.
        backView.setVisibility(View.VISIBLE);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(backView, "alpha", defaultValue, lastValue);
        alphaAnimator.setDuration(200);
        alphaAnimator.start();
        if (showOrHide == HIDE_MENU_PATH) {
            alphaAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    backView.setVisibility(View.GONE);
                    backView.clearAnimation();
                    animation.removeAllListeners();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        int firstViewWidth;
        int firstViewHeight;
        // pathViews must not be empty, because get(0) throws on an empty list.
        View firstView = pathViews.get(0);
        firstViewWidth = firstView.getWidth();
        // A view that has not been laid out yet reports 0, so it is measured with unspecified
        // specs to get its natural size.
        if (firstViewWidth == 0) {
            firstView.measure(0,0);
            firstViewWidth = firstView.getMeasuredWidth();
        }
        firstViewHeight = firstView.getHeight();
        if (firstViewHeight == 0) {
            firstView.measure(0,0);
            firstViewHeight = firstView.getMeasuredHeight();
        }
        int screenWidth = DeviceUtils.getScreenWidthAndHeight(backView.getContext(),true);
        // w is the vertical lift of the lower row; for example, a 1080 px wide screen gives 216
        // px.
        int w = screenWidth / 5;
        int h = firstViewHeight * 3 / 2;

        for (int i = 0,size = pathViews.size();i<size;i++) {
            final View view = pathViews.get(i);
            view.clearAnimation();
            view.setVisibility(View.VISIBLE);
            // Every entry except the last is translated, and index 4 and above all take the
            // right-hand lower-row offset.
            if (i < (size - 1)) {
                long startDuration = 0;
                long duration;
                int translateXBeginPath;
                int translateXEndPath;
                int translateYBeginPath;
                int translateYEndPath;
                // Closing starts each entry at its open offset and returns it to 0, with no
                // stagger.
                if (showOrHide == HIDE_MENU_PATH) {
                    if (i == 0) {
                        translateXBeginPath = -firstViewWidth;
                        translateYBeginPath = -firstViewHeight * 2;
                        translateXEndPath = 0;
                        translateYEndPath = 0;
                    } else if (i == 1) {
                        translateXBeginPath = firstViewWidth;
                        translateYBeginPath = -firstViewHeight * 2;
                        translateXEndPath = 0;
                        translateYEndPath = 0;
                    } else {
                        if (i == 2) {
                            translateXBeginPath = -firstViewWidth * 2;
                            translateYBeginPath = -w;
                        } else if (i == 3) {
                            translateXBeginPath = 0;
                            translateYBeginPath = -w;
                        } else {
                            translateXBeginPath = firstViewWidth * 2;
                            translateYBeginPath = -w;
                        }
                        translateXEndPath = 0;
                        translateYEndPath = 0;
                    }
                } else {
                    // Opening staggers entries by 30 ms each. For a first entry W wide and H high,
                    // index 0 ends at (-W, -2H), index 1 at (W, -2H), index 2 at (-2W, -w), index
                    // 3 at (0, -w) and later ones at (2W, -w).
                    startDuration = i * 30;
                    if (i == 0) {
                        translateYBeginPath = 0;
                        translateXBeginPath = 0;
                        translateXEndPath = -firstViewWidth;
                        translateYEndPath = -firstViewHeight * 2;
                    } else if (i == 1) {
                        translateYBeginPath = 0;
                        translateXBeginPath = 0;
                        translateYEndPath = -firstViewHeight * 2;
                        translateXEndPath = firstViewWidth;
                    } else if (i == 2){
                        translateXEndPath = -firstViewWidth * 2;
                        translateYEndPath = -w;
                        translateXBeginPath = 0;
                        translateYBeginPath = 0;
                    } else if (i == 3){
                        translateYBeginPath = 0;
                        translateXBeginPath = 0;
                        translateYEndPath = -w;
                        translateXEndPath = 0;
                    } else {
                        translateXEndPath = firstViewWidth * 2;
                        translateYEndPath = -w;
                        translateYBeginPath = 0;
                        translateXBeginPath = 0;
                    }
                }
                // The stagger also lengthens each run: index 3 waits 90 ms and then moves for 290
                // ms, finishing at 380 ms. Closing uses 200 ms for every entry.
                duration = 200 + startDuration;
                ObjectAnimator translateXAnimator = ObjectAnimator.ofFloat(view, "translationX", translateXBeginPath, translateXEndPath);
                translateXAnimator.setDuration(duration);
                translateXAnimator.setStartDelay(startDuration);
                ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(view, "translationY", translateYBeginPath, translateYEndPath);
                translateYAnimator.setDuration(duration);
                translateYAnimator.setStartDelay(startDuration);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(translateXAnimator,translateYAnimator);
                animatorSet.start();
                // Only the X animator carries the hide listener. X and Y share the same duration
                // and delay, so its end marks the end of the whole move.
                if (showOrHide == HIDE_MENU_PATH) {
                    translateXAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            view.setVisibility(View.GONE);
                            view.clearAnimation();
                            animation.removeAllListeners();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                }
            } else {
                // The last entry does not move; it turns one full rotation over 300 ms when
                // showing and when hiding.
                ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(view, "rotation", 0, 360);
                rotationAnimator.setDuration(300);
                rotationAnimator.start();
            }
        }
    }
}
