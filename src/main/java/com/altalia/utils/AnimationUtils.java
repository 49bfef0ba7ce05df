/*
 * Plays view animations: a slide-and-fade along Y built from property animators, and scale-down
 * and scale-back animations loaded from view animation resources. The Y animation makes the view
 * visible before it starts and sets it to GONE only after a hiding run ends. The optional listener
 * is called at that end point for the Y and scale-to-normal animations.
 */
package com.altalia.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.altalia.main.R;

/**
 * <p>
 * 描述：动画工具
 */
public final class AnimationUtils {

  private AnimationUtils() {
  }

  /**
   * Same slide-and-fade with no end callback.
   */
  public static void makeAnimationY(final View view, final boolean show, boolean isFromBottom) {
    makeAnimationY(view, show, isFromBottom, null);
  }

  /**
   * 纵向位移动画
   */
  public static void makeAnimationY(final View view, final boolean show, boolean isFromBottom,
      final OnAnimationListener onAnimationListener) {
    AnimatorSet animatorSet = new AnimatorSet();
    // Set VISIBLE first, even when hiding, so the view shows while sliding out and a GONE view can
    // be measured.
    ViewUtils.setViewVisibility(view, View.VISIBLE);
    int viewHeight = view.getHeight();
    // measure(0, 0) passes UNSPECIFIED specs, so the height is the natural content height of a
    // view that has not been laid out yet.
    if (viewHeight == 0) {// 为0的时候需要手动计算view高度
      view.measure(0, 0);
      viewHeight = view.getMeasuredHeight();
    }

    float fromYDelta, toYDelta;
    int alphaAnimEndInt, alphaAnimStartInt;
    // For a 120px view shown from the bottom, translationY runs 120 to 0 and alpha runs 0 to 1;
    // hiding toward the top runs 0 to -120 and alpha 1 to 0.
    if (isFromBottom) {
      if (show) {
        fromYDelta = viewHeight;
        toYDelta = 0;
        alphaAnimEndInt = 1;
        alphaAnimStartInt = 0;
      } else {
        fromYDelta = 0;
        toYDelta = viewHeight;
        alphaAnimEndInt = 0;
        alphaAnimStartInt = 1;
      }
    } else {
      if (show) {
        fromYDelta = -viewHeight;
        toYDelta = 0;
        alphaAnimEndInt = 1;
        alphaAnimStartInt = 0;
      } else {
        fromYDelta = 0;
        toYDelta = -viewHeight;
        alphaAnimEndInt = 0;
        alphaAnimStartInt = 1;
      }
    }
    ObjectAnimator objectAnimator =
        ObjectAnimator.ofFloat(view, "translationY", fromYDelta, toYDelta);
    ObjectAnimator alphaAnim =
        ObjectAnimator.ofFloat(view, "alpha", alphaAnimStartInt, alphaAnimEndInt);
    animatorSet.playTogether(objectAnimator, alphaAnim);
    animatorSet.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {

      }

      @Override public void onAnimationEnd(Animator animation) {
        // Listeners are dropped so this set calls back only once.
        animatorSet.removeAllListeners();
        if (!show) {
          // Only hiding ends with GONE; the final offset and zero alpha stay until the next call
          // starts from its own values.
          ViewUtils.setViewVisibility(view, View.GONE);
        }
        if (onAnimationListener != null) {
          onAnimationListener.onAnimationEnd();
        }
      }

      @Override public void onAnimationCancel(Animator animation) {
        // Cancel only marks the view with a Boolean tag; an Animator's end callback still follows
        // a cancel, so hiding and the listener still run.
        view.setTag(true);
      }

      @Override public void onAnimationRepeat(Animator animation) {

      }
    });

    animatorSet.setDuration(250);
    animatorSet.start();
  }

  /**
   * 缩小动画
   * @param context 上下文
   * @param view 控件
   */
  public static void makeScaleToSmallAnim(Context context, View view) {
    // The platform class is fully qualified because this class's own name shadows it.
    view.startAnimation(
        android.view.animation.AnimationUtils.loadAnimation(context, R.anim.scale_to_small));
  }

  /**
   * 恢复到正常大小的动画
   * @param context 上下文
   * @param view 控件
   * @param onAnimationListener 动画监听
   */
  public static void makeScaleToNormalAnim(Context context, View view,
      final OnAnimationListener onAnimationListener) {
    Animation anim = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.scale_to_normal);
    anim.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {
      }

      @Override public void onAnimationEnd(Animation animation) {
        if (onAnimationListener != null) {
          onAnimationListener.onAnimationEnd();
        }
      }

      @Override public void onAnimationRepeat(Animation animation) {
      }
    });
    view.startAnimation(anim);
  }

  /**
   * End callback for the slide and scale-to-normal animations; callers may pass null.
   */
  public interface OnAnimationListener {
    void onAnimationEnd();
  }
}
