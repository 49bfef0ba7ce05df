/*
 * Passes every touch on the view to a GestureDetector and maps its callbacks onto
 * VideoGestureListener. mScrollMode holds the kind of the current scroll: onDown clears it, the
 * first onScroll picks it, and later scrolls in the same touch keep it even if the finger changes
 * direction. On ACTION_UP after a seek scroll, onTouchEvent also reports that seeking ended. With
 * no listener set, scrolls are not consumed.
 */
package com.altalia.player.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Player area that turns touches into player gestures: taps, and scrolls that seek (sideways),
 * change the brightness (up or down on the left half) or the volume (on the right half). The kind
 * of a scroll is fixed by its first move.
 */
public class VideoGestureRelativeLayout extends RelativeLayout {
    /**
     * Values of mScrollMode; NONE means no scroll has started in the current touch.
     */
    private static final int NONE = 0;
    private static final int VOLUME = 1;
    private static final int BRIGHTNESS = 2;
    private static final int FF_REW = 3;

    public interface VideoGestureListener {
        void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onSingleTapGesture(MotionEvent e);

        void onDoubleTapGesture(MotionEvent e);

        void onDown(MotionEvent e);

        void onEndFF_REW(MotionEvent e);
    }

    private VideoGestureListener mListener;
    private int mScrollMode = NONE;
    private final GestureDetector mGestureDetector;

    public VideoGestureRelativeLayout(Context context) {
        this(context, null);
    }

    public VideoGestureRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mScrollMode = NONE;
                if (mListener != null) {
                    mListener.onDown(e);
                }
                // Returning true for the down event lets this view go on to receive the moves and
                // the up that follow.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Without a listener or a first event there is nothing to report, and no mode is
                // chosen.
                if (mListener == null || e1 == null) {
                    return false;
                }
                if (mScrollMode == NONE) {
                    // Ties go to seeking: a first move of 4 px across and 4 px down gives FF_REW.
                    if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                        mScrollMode = FF_REW;
                    } else {
                        // The side comes from where the touch began: on a 1080 px wide view a
                        // start at x = 300 is below 540, so BRIGHTNESS.
                        mScrollMode = e1.getX() < getWidth() / 2f ? BRIGHTNESS : VOLUME;
                    }
                }
                // The distances are those since the previous scroll callback, not since e1; the
                // listener also gets both events to measure the whole drag.
                if (mScrollMode == FF_REW) {
                    mListener.onFF_REWGesture(e1, e2, distanceX, distanceY);
                } else if (mScrollMode == BRIGHTNESS) {
                    mListener.onBrightnessGesture(e1, e2, distanceX, distanceY);
                } else {
                    mListener.onVolumeGesture(e1, e2, distanceX, distanceY);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mListener != null) {
                    mListener.onSingleTapGesture(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mListener != null) {
                    mListener.onDoubleTapGesture(e);
                }
                return true;
            }
        });
    }

    public void setVideoGestureListener(VideoGestureListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        // Checked after the detector has run, because the mode is set inside onScroll; it is
        // cleared right after, so the end is reported once per seek.
        if (event.getAction() == MotionEvent.ACTION_UP && mScrollMode == FF_REW && mListener != null) {
            mListener.onEndFF_REW(event);
            mScrollMode = NONE;
        }
        return handled || super.onTouchEvent(event);
    }
}
