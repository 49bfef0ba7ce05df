/*
 * Detects when the soft keyboard opens, closes or changes height by watching the visible display
 * frame of an empty, transparent, full-height popup shown over the anchor view. The constructor
 * registers onGlobalLayout on the popup's content view and posts showAtLocation so the popup
 * appears once the anchor can show it. On each layout pass the keyboard height is the largest
 * visible bottom seen so far minus the current bottom. That height is compared with a
 * quarter-screen threshold, and each transition is reported to the listener.
 * removeGlobalLayoutListener detaches the callback.
 */
package com.common.utils.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.common.utils.ScreenUtils;

/**
 * 监听软键盘高度变化的弹窗，根据键盘的高度监听软键盘的弹出和隐藏。
 */
public class KeyboardStatePopupWindow extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * 上次变化的键盘高度，初始高度0
     */
    private int mLasKeyboardHeight = 0;

    /**
     * 键盘最小高度
     */
    private static int mMinKeyboardHeight;

    /**
     * 是否软键盘打开
     */
    private boolean mSoftKeyboardOpened;

    /**
     * 可见区域底部的最大值
     */
    private int mMaxHeight;

    /**
     * 监听者
     */
    private OnKeyboardStateListener mKeyboardStateListener;

    /**
     * 初始化
     *
     * @param context    the context
     * @param anchorView the anchor view
     */
    public KeyboardStatePopupWindow(Context context, final View anchorView) {
        super(context);
        mContext = context;

        // The threshold is static, so each new instance overwrites it for all of them; a
        // 2400-pixel screen gives 600.
        mMinKeyboardHeight = ScreenUtils.getScreenHeight(context) >> 2;

        View contentView = new View(context);
        setContentView(contentView);

        // Zero width gives the popup nothing visible, while the full height lets its window frame
        // follow the resized area.
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置软键盘的模式：SOFT_INPUT_ADJUST_RESIZE  这个属性表示Activity的主窗口总是会被调整大小，从而保证软键盘显示空间。
        //从而方便我们计算软件键盘的高度
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置输入法模式
        setInputMethodMode(KeyboardStatePopupWindow.INPUT_METHOD_NEEDED);

        ViewTreeObserver observer = contentView.getViewTreeObserver();

        observer.addOnGlobalLayoutListener(this);

        // Posting defers showAtLocation until the anchor has been laid out and attached, because
        // showing a popup needs the anchor's window token.
        anchorView.post(new Runnable() {
            @Override
            public void run() {
                KeyboardStatePopupWindow.this.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
            }
        });
    }

    /**
     * 监听全局Layout变化的方法
     */
    @Override
    public void onGlobalLayout() {
        // Any exception during a pass is swallowed, so that pass changes no state and fires no
        // callback.
        try {
            //获取当前PopupWindow对应活动的布局矩形
            Rect rect = new Rect();
            getContentView().getWindowVisibleDisplayFrame(rect);
            // The baseline only grows, so the first pass with the keyboard closed fixes it; for
            // example, a baseline of 2400 and a current bottom of 1500 give a keyboard height of
            // 900.
            if (rect.bottom > mMaxHeight) {
                mMaxHeight = rect.bottom;
            }

            //获取屏幕的高度
            int screenHeight = ScreenUtils.getScreenHeight(mContext);
            //计算软键盘的高度
            int keyboardHeight = mMaxHeight - rect.bottom;

            /*
             * 软键盘高度发生变化
             */
            if (mLasKeyboardHeight != keyboardHeight) {

                // With no listener set, mLasKeyboardHeight is not updated, so the change is
                // reported on a later pass once a listener exists.
                if (null != mKeyboardStateListener) {
                    // 键盘是否打开
                    boolean opened;
                    // 键盘高度是否在有效范围内
                    opened = keyboardHeight > mMinKeyboardHeight;
                    // 打开键盘
                    if (!mSoftKeyboardOpened && opened) {
                        mSoftKeyboardOpened = true;
                        mKeyboardStateListener.onOpened(keyboardHeight);
                        // 关闭键盘
                    } else if (mSoftKeyboardOpened && !opened) {
                        mSoftKeyboardOpened = false;
                        mKeyboardStateListener.onClosed();
                        // 更新键盘高度
                    } else if (mSoftKeyboardOpened) {
                        // Height changes are reported only while the keyboard is open; changes
                        // that stay below the threshold while it is closed are recorded silently.
                        mKeyboardStateListener.onHeightChange(keyboardHeight);
                    }

                    mLasKeyboardHeight = keyboardHeight;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 移除软键盘变化监听
     */
    public void removeGlobalLayoutListener() {
        try {
            getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } catch (Exception e) {
        }
    }

    /**
     * 设置软键盘监听接口
     *
     * @param listener the listener
     */
    public void setOnKeyboardStateListener(OnKeyboardStateListener listener) {
        mKeyboardStateListener = listener;
    }

    /**
     * Set in the constructor and used for the screen height on every layout pass.
     */
    private Context mContext;
}
