/*
 * The constructor installs the click handler, so every click flips mChecked, updates the selected
 * state, and then notifies the listener. Because the animation start is reported inside
 * setChecked, the listener hears onAnimationStart before onCheckedChanged. setChecked without the
 * anim flag only changes the state, so a value set from code never animates and never reports a
 * change. Unchecking never animates.
 */
package com.altalia.ui.shinebuttonlib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The like button: a click toggles the checked state (shown as the view's selected state) and
 * plays a short scale animation; the listener hears the change and the animation's start and end.
 */
public class ShineButton extends AppCompatImageView {
    private boolean mChecked;
    private Activity mActivity;
    private OnButtonStatusChangeListener mListener;

    public ShineButton(Context context) {
        this(context, null);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShineButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A later setOnClickListener call from outside would replace this listener, and clicks
        // would then stop toggling the state.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!mChecked, true);
                // Reads mChecked after setChecked has stored the new value, so the listener gets
                // the state the button has just switched to.
                if (mListener != null) mListener.onCheckedChanged(ShineButton.this, mChecked);
            }
        });
    }

    /** The activity whose window shows the effect. */
    public void init(Activity activity) {
        mActivity = activity;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        // Setter for use from code: it never animates and never calls onCheckedChanged.
        setChecked(checked, false);
    }

    /** Sets the state, with the animation when anim is true and the state becomes checked. */
    public void setChecked(boolean checked, boolean anim) {
        mChecked = checked;
        setSelected(checked);
        if (anim && checked) {
            // Always passes true, because this branch runs only when the button becomes checked.
            if (mListener != null) mListener.onAnimationStart(this, true);
            // The view jumps to 60% size and grows back to full size over 300 ms; for example, a
            // tap to check drops the scale to 0.6 and then animates it to 1.0.
            setScaleX(0.6f);
            setScaleY(0.6f);
            animate().scaleX(1f).scaleY(1f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Reports mChecked as it is when the animation ends. If a second tap unchecks
                    // the button during the 300 ms, this reports false.
                    if (mListener != null) mListener.onAnimationEnd(ShineButton.this, mChecked);
                }
            }).start();
        }
    }

    public void setOnCheckStateChangeListener(OnButtonStatusChangeListener listener) {
        mListener = listener;
    }

    public interface OnButtonStatusChangeListener {
        void onCheckedChanged(View view, boolean checked);

        void onAnimationStart(View view, boolean checkedState);

        void onAnimationEnd(View view, boolean checkedState);
    }
}
