/*
 * Hides the soft keyboard when a touch starts outside the view that currently holds focus, and
 * still passes every touch on as usual. On ACTION_DOWN, dispatchTouchEvent asks the hosting
 * Activity for its focused view and checks the touch's raw screen point against that view's
 * on-screen bounds. If the point is outside, it asks InputMethodManager to hide the keyboard for
 * that view's window.
 */
package com.common.utils.keyboard;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

/**
 *
 * 点击空白区域自动隐藏键盘的自定义FrameLayout控件
 *
 */
public class AutoHideKeyboardFrameLayout extends FrameLayout {
    public AutoHideKeyboardFrameLayout(Context context) {
        super(context);
    }

    public AutoHideKeyboardFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHideKeyboardFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {// 捕获手指触摸按下动作
            Context ctx = getContext();
            // Only an Activity can report its focused view, so with any other context the touch is
            // dispatched unchanged and the keyboard is left alone.
            if (!(ctx instanceof Activity)) {// 判断上下文
                return super.dispatchTouchEvent(ev);
            }
            View focusView = ((Activity)ctx).getCurrentFocus();// 当前拥有焦点的控件
            if (null != focusView && !withinSpaceOfView(focusView, ev)){// 点击位置不在焦点控件内，则隐藏键盘
                hideInputMethod(focusView);
            }
        }
        return super.dispatchTouchEvent(ev);// 必不可少，否则所有的组件都不会有触摸事件
    }

    /**
     * 根据手指点击位置判断是否在控件的区域内
     */
    private boolean withinSpaceOfView(View v, MotionEvent ev) {
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        int viewX = loc[0];
        int viewY = loc[1];

        // Raw coordinates and getLocationOnScreen are both screen-relative, and the bounds are
        // inclusive: a view at x=100 with width 200 treats rawX 300 as inside and 300.5 as
        // outside.
        return !(ev.getRawX() < viewX
                || ev.getRawX() > viewX + v.getWidth()
                || ev.getRawY() < viewY
                || ev.getRawY() > viewY + v.getHeight());
    }

    /**
     * 强制隐藏输入法键盘
     */
    private void hideInputMethod(View v) {
        if (null == v) {
            return;
        }

        InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (null == imm) {
            return;
        }

        // HIDE_NOT_ALWAYS leaves the keyboard up if it was originally shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
