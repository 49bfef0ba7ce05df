/*
 * Replaces LinkMovementMethod's handling of down and up touches. It maps the touch to a character
 * offset and, on up, runs the first clickable span there. It returns false when no span is found,
 * so the event is not consumed. Other actions go to the parent class.
 */
package com.altalia.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement for text in list items: a tap on a link runs it; a tap elsewhere is not consumed,
 * so it reaches the item behind the text.
 */
public class CustomLinkMovementMethod extends LinkMovementMethod {
    private static CustomLinkMovementMethod sInstance;

    public static CustomLinkMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new CustomLinkMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Shifts touch coordinates into layout space by removing the padding and adding the
            // current scroll.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout == null) return false;
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            // Returning false here lets a tap beside a link fall through to the view behind it.
            if (links.length == 0) {
                return false;
            }
            if (action == MotionEvent.ACTION_UP) {
                links[0].onClick(widget);
            }
            // Consuming the down on a link keeps the gesture, so the matching up arrives here.
            return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
