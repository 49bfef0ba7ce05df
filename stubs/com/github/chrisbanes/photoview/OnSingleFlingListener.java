// Stand-in for PhotoView 2's OnSingleFlingListener (com.github.chrisbanes.photoview; only the old
// uk.co.senab 1.2.4 is served): told of a one-finger fling on a PhotoView; true if it handled it.
package com.github.chrisbanes.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
