// Stand-in for Spanny (com.binaryfork.spanny), which no registry serves: a SpannableStringBuilder whose
// append(text, spans...) puts the given spans over the appended text.
package com.binaryfork.spanny;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class Spanny extends SpannableStringBuilder {

    public Spanny() {
        super("");
    }

    public Spanny(CharSequence text) {
        super(text);
    }

    public Spanny append(CharSequence text, Object... spans) {
        int start = length();
        append(text);
        for (Object span : spans) {
            setSpan(span, start, length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
