package com.common.utils.keyboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

/**
 * 软键盘与软键盘弹出与隐藏帮助类
 *
 * 可以动态的调节布局更方便
 */
public class KeyboardHelper {

    /**
     * 当前键盘高度
     */
    public int mKeyboardHeight = 0;

    /**
     * 根容器，一般是LinearLayout，RelativeLayout等普通容器
     */
    private ViewGroup mRootLayout;

    /**
     * 随键盘弹出与隐藏而平移的布局容器
     */
    private ViewGroup mBodyLayout;

    /**
     * 键盘监听弹窗
     */
    private KeyboardStatePopupWindow mPopupWindow;

    /**
     * 键盘状态监听者
     */
    private OnKeyboardStateListener mKeyboardStateListener;

    /**
     * 上下文
     */
    private Context mContext;

    /**
     * Set by any keyboard animation request, even with no body layout bound, so that reset() knows
     * there may be a keyboard to hide.
     */
    private boolean isActive = false;

    private ObjectAnimator mBodyTransAnimY;

    private long mAnimDuration = 260;

    /**
     * 初始化
     *
     * @param context the context
     *
     * @return this helper
     */
    public KeyboardHelper init(Context context) {
        mContext = context;
        return this;
    }

    /**
     * 绑定根布局容器
     *
     * @param layout the layout
     *
     * @return this helper
     */
    public KeyboardHelper bindRootLayout(ViewGroup layout) {

        mRootLayout = layout;

        mPopupWindow = new KeyboardStatePopupWindow(mContext, layout);
        mPopupWindow.setOnKeyboardStateListener(new OnKeyboardStateListener() {
            @Override
            public void onOpened(int height) {
                mKeyboardHeight = height;
                if (mKeyboardStateListener != null) {
                    mKeyboardStateListener.onOpened(height);
                }
                // On open the body slides up by the full keyboard height, from 0 to -height.
                handlePanelMoveAnimator(0, -height);
            }

            @Override
            public void onHeightChange(int height) {
                if (mKeyboardStateListener != null) {
                    mKeyboardStateListener.onHeightChange(height);
                }
                // Animates from the old offset to the new one before the stored height is updated.
                // Moving from 800 to 900 gives -800 to -900.
                handlePanelMoveAnimator(-mKeyboardHeight, -height);
                mKeyboardHeight = height;
            }

            @Override
            public void onClosed() {
                if (mKeyboardStateListener != null) {
                    mKeyboardStateListener.onClosed();
                }
                // Slides back from the last known offset to 0, then clears the height for the next
                // open.
                handlePanelMoveAnimator(-mKeyboardHeight, 0);
                mKeyboardHeight = 0;
            }
        });

        return this;
    }

    /**
     * 绑定容器
     *
     * @param layout the layout
     *
     * @return this helper
     */
    public KeyboardHelper bindBodyLayout(ViewGroup layout) {
        mBodyLayout = layout;
        return this;
    }

    public KeyboardHelper setAnimDuration(long duration) {
        mAnimDuration = duration;
        return this;
    }

    /**
     * 处理键盘效果
     *
     * @param from 起始平移量
     * @param to   目标平移量
     */
    private void handlePanelMoveAnimator(float from, float to) {

        // This is set before the null check, so reset() will still hide the keyboard when only the
        // root layout is bound.
        isActive = true;

        if (mBodyLayout == null) {
            return;
        }

        if (mBodyTransAnimY == null) {
            // The animator is created once and reused. Later calls only change its values and
            // duration.
            mBodyTransAnimY = ObjectAnimator.ofFloat(mBodyLayout, "translationY", from, to);

            mBodyTransAnimY.setInterpolator(new DecelerateInterpolator());

            mBodyTransAnimY.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if(mBodyLayout != null){
                        // Translation alone does not relayout the body, so the final position is
                        // laid out when the animation ends.
                        mBodyLayout.requestLayout();
                    }
                }
            });
        }

        // A change that arrives while the animator is running takes over from the current offset.
        if (mBodyTransAnimY.isRunning()) {
            from = mBodyLayout.getTranslationY();
            mBodyTransAnimY.cancel();
        }

        mBodyTransAnimY.setFloatValues(from, to);
        mBodyTransAnimY.setDuration(mAnimDuration);
        mBodyTransAnimY.start();
    }

    /**
     * 设置键盘状态监听器
     *
     * @param listener the listener
     *
     * @return this helper
     */
    public KeyboardHelper setOnKeyboardStateListener(OnKeyboardStateListener listener) {
        mKeyboardStateListener = listener;
        return this;
    }

    /**
     * 重置
     */
    public void reset() {

        if (!isActive) {
            return;
        }

        // Hides through mRootLayout. The View overload makes it focusable and gives it focus
        // first.
        KeyboardHelper.hideSoftInput(mContext, mRootLayout);
        isActive = false;
    }

    /**
     * 释放
     */
    public void recycle() {
        reset();
        // Must come after bindRootLayout, because mPopupWindow is only created there.
        mPopupWindow.dismiss();
        mPopupWindow.removeGlobalLayoutListener();
        mPopupWindow = null;
    }

    /**
     * Hide soft input.
     *
     * @param activity the activity
     */
    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = inputManager(activity);
        if (imm == null) {
            return;
        }
        View decorView = activity.getWindow().peekDecorView();
        if (decorView == null) {
            return;
        }
        boolean active = imm.isActive();
        if (active) {
            imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }

    /**
     * Hide soft input.
     *
     * @param context the context
     * @param edit    the edit
     */
    public static void hideSoftInput(Context context, EditText edit) {
        InputMethodManager imm = inputManager(context);
        if (imm == null || edit == null) {
            return;
        }
        edit.clearFocus();
        boolean active = imm.isActive();
        if (active) {
            imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
        }
    }

    /**
     * Hide soft input.
     *
     * @param context the context
     * @param view    the view
     */
    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = inputManager(context);
        if (imm == null || view == null) {
            return;
        }
        // Moving focus onto this view takes it away from any text field before the keyboard is
        // hidden.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        boolean active = imm.isActive();
        if (active) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Show soft input.
     *
     * @param activity the activity
     */
    public static void showSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        showSoftInput(activity, view);
    }

    /**
     * Show soft input.
     *
     * @param context the context
     * @param edit    the edit
     */
    public static void showSoftInput(Context context, EditText edit) {
        InputMethodManager imm = inputManager(context);
        if (imm == null || edit == null) {
            return;
        }
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        // Flag 0 is an explicit request, so HIDE_IMPLICIT_ONLY elsewhere will not close this
        // keyboard.
        imm.showSoftInput(edit, 0);
    }

    /**
     * Show soft input.
     *
     * @param context the context
     * @param view    the View
     */
    public static void showSoftInput(Context context, View view) {
        InputMethodManager imm = inputManager(context);
        if (imm == null || view == null) {
            return;
        }
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Toggle soft input.
     *
     * @param context the context
     */
    public static void toggleSoftInput(Context context) {
        InputMethodManager imm = inputManager(context);
        if (imm == null) {
            return;
        }
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }


    /**
     * 设置弹窗的软键盘为可见状态
     *
     * @param dialog the dialog
     */
    public static void showSoftKeyboard(Dialog dialog) {
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    /**
     * 复制文字
     *
     * @param context the context
     * @param text    the text
     */
    public static void copyToClipBoard(Context context, String text) {
        if (context == null) {
            return;
        }
        ClipData mClipData = ClipData.newPlainText("url", text);
        // 将ClipData内容放到系统剪贴板里。
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(mClipData);
        }
    }

    /**
     * get the inputManager
     *
     * @param context the context
     *
     * @return the input method manager, or null if context is null
     */
    public static InputMethodManager inputManager(Context context) {
        if (context == null) {
            return null;
        }
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * 自动包裹处理activity的跟布局对键盘自动隐藏处理
     *
     * @param activity the activity
     */
    public static void wrap(Activity activity) {
        if (null == activity) {
            return;
        }
        // The first child of android.R.id.content is the layout set by setContentView, so it gets
        // wrapped.
        wrap((ViewGroup)activity.findViewById(android.R.id.content));
    }

    /**
     * 自动包裹处理fragment的跟布局对键盘自动隐藏处理
     *
     * @param fragment the fragment
     */
    public static void wrap(Fragment fragment) {
        if (null == fragment || null == fragment.getView()) {
            return;
        }
        // The fragment's parent container is wrapped. Its first child is taken, which may not be
        // this fragment's view.
        wrap((ViewGroup)fragment.getView().getParent());
    }

    /**
     * 自动包裹处理根布局对键盘自动隐藏处理
     */
    public static void wrap(ViewGroup parent) {

        // Each call adds another wrapper layer, so calling it twice nests two frames.
        if (null == parent) {
            return;
        }

        // content view
        View contentView = parent.getChildAt(0);
        if (null == contentView) {
            return;
        }

        // remove the content view from old parent view
        parent.removeView(contentView);

        // get target view
        ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
        // The wrapper is created with the child's own context so touch handling can reach its
        // Activity.
        AutoHideKeyboardFrameLayout finalFrameLayout = new AutoHideKeyboardFrameLayout(contentView.getContext());
        finalFrameLayout.addView(contentView);

        // add the final frame layout to old parent view
        parent.addView(finalFrameLayout,
                new ViewGroup.LayoutParams(contentParams.width, contentParams.height));
    }

}
