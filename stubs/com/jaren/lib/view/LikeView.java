// Stand-in for LikeView (com.jaren.lib.view), which no registry serves: a like button that draws its
// icon (setDefaultIcon) and toggles checked when tapped; checked shows the icon tinted red.
package com.jaren.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

public class LikeView extends View implements Checkable {

    private Drawable defaultIcon;
    private boolean checked;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> toggle());
    }

    public void setDefaultIcon(Drawable icon) {
        this.defaultIcon = icon == null ? null : icon.mutate();
        invalidate();
    }

    /** Sets the state without the like animation. */
    public void setCheckedWithoutAnimator(boolean checked) {
        // Same as setChecked in this stub: it has no like animation, so either call just redraws.
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (defaultIcon == null) {
            return;
        }
        int size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        defaultIcon.setBounds(left, top, left + size, top + size);
        if (checked) {
            defaultIcon.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        } else {
            defaultIcon.clearColorFilter();
        }
        defaultIcon.draw(canvas);
    }
}
