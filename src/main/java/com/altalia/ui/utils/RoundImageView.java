/*
 * Clips the image view's drawing to a rounded rectangle. The four radii sit in one array that both
 * setters write, and each setter ends with invalidate so the next onDraw uses the new corners.
 * onDraw expands those four values into the eight-value form that Path needs and clips the canvas
 * before the parent image view draws.
 */
package com.altalia.ui.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view drawn with rounded corners (6 dp unless setBorderRadius or setRadius says otherwise).
 */
public class RoundImageView extends AppCompatImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    /** Corner radii in Path order: left-top, right-top, right-bottom, left-bottom. */
    private final float[] mRadii = new float[4];

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default is 6 dp converted to pixels, so a density-2 screen starts every corner at 12
        // px; setBorderRadius and setRadius store their raw int values with no dp conversion.
        java.util.Arrays.fill(mRadii, 6 * context.getResources().getDisplayMetrics().density);
    }

    public void setBorderRadius(int radius) {
        java.util.Arrays.fill(mRadii, radius);
        invalidate();
    }

    /** Each corner's radius; an image over a caption keeps its bottom corners square with 0. */
    public void setRadius(int leftTop, int leftBottom, int rightTop, int rightBottom) {
        // The parameters arrive as left-top, left-bottom, right-top, right-bottom but are stored
        // in clockwise Path order, so leftBottom goes into the last slot.
        mRadii[0] = leftTop;
        mRadii[1] = rightTop;
        mRadii[2] = rightBottom;
        mRadii[3] = leftBottom;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        // Each corner gets the same x and y radius, which makes circular rather than elliptical
        // corners.
        mPath.addRoundRect(mRect, new float[]{mRadii[0], mRadii[0], mRadii[1], mRadii[1],
                mRadii[2], mRadii[2], mRadii[3], mRadii[3]}, Path.Direction.CW);
        // The clip is applied between a save and a restore to that count, so it does not leak into
        // anything the canvas draws after this view.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
