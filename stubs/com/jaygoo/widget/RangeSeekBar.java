// Stand-in for RangeSeekBar (com.jaygoo.widget), which no registry serves: a bar over 0..100 with a
// left and a right thumb; dragging a thumb (the left never past the right) or setProgress changes the
// range and tells the OnRangeChangedListener.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    /**
     * Fixed bounds of 0..100 and a 24dp thumb; XML attributes are ignored, unlike the library's
     * bar, whose range and thumb can be set.
     */
    private static final float MIN = 0f;
    private static final float MAX = 100f;

    private final SeekBar leftSeekBar = new SeekBar(this);
    private final SeekBar rightSeekBar = new SeekBar(this);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int thumbSize;
    private float leftValue = MIN;
    private float rightValue = MAX;
    private OnRangeChangedListener listener;
    private Boolean draggingLeft;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbSize = (int) (24 * context.getResources().getDisplayMetrics().density);
        linePaint.setStrokeWidth(thumbSize / 8f);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float leftValue, float rightValue) {
        this.leftValue = clamp(Math.min(leftValue, rightValue));
        this.rightValue = clamp(Math.max(leftValue, rightValue));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, this.leftValue, this.rightValue, false);
        }
    }

    private static float clamp(float value) {
        return Math.max(MIN, Math.min(MAX, value));
    }

    private float lineLeft() {
        return getPaddingLeft() + thumbSize / 2f;
    }

    private float lineWidth() {
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - thumbSize);
    }

    private float xOf(float value) {
        return lineLeft() + (value - MIN) / (MAX - MIN) * lineWidth();
    }

    private float valueAt(float x) {
        return clamp(MIN + (x - lineLeft()) / lineWidth() * (MAX - MIN));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = thumbSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        linePaint.setColor(Color.LTGRAY);
        canvas.drawLine(lineLeft(), cy, lineLeft() + lineWidth(), cy, linePaint);
        linePaint.setColor(Color.DKGRAY);
        canvas.drawLine(xOf(leftValue), cy, xOf(rightValue), cy, linePaint);
        drawThumb(canvas, leftSeekBar.thumb, xOf(leftValue), cy);
        drawThumb(canvas, rightSeekBar.thumb, xOf(rightValue), cy);
    }

    private void drawThumb(Canvas canvas, Drawable thumb, float cx, float cy) {
        if (thumb == null) {
            canvas.drawCircle(cx, cy, thumbSize / 2f, linePaint);
            return;
        }
        int half = thumbSize / 2;
        thumb.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
        thumb.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = Math.abs(value - leftValue) <= Math.abs(value - rightValue);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft != null) {
                    moveThumb(value);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (draggingLeft != null) {
                    moveThumb(value);
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, draggingLeft);
                    }
                    draggingLeft = null;
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float value) {
        if (draggingLeft) {
            leftValue = Math.min(value, rightValue);
        } else {
            rightValue = Math.max(value, leftValue);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, true);
        }
    }
}
