// Stand-in for Mentions' MentionEditText (com.bobomee.android.mentions), which no registry serves: an
// EditText into which mentions (InsertData) are inserted at the cursor, coloured and clickable (a tap
// selects the mention and calls the given listener). Their ranges are kept in a RangeManager and
// follow later edits; getFormatCharSequence() gives the text with each intact mention in its
// formatted form.
package com.bobomee.android.mentions.edit;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.bobomee.android.mentions.edit.listener.InsertData;
import com.bobomee.android.mentions.edit.util.RangeManager;
import com.bobomee.android.mentions.model.FormatRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MentionEditText extends AppCompatEditText {

    private final RangeManager rangeManager = new RangeManager();

    public MentionEditText(Context context) {
        this(context, null);
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            private int oldLength;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                oldLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (start == 0 && before == oldLength) {
                    // the whole text was replaced: its ranges are set by whoever replaced it
                    return;
                }
                int delta = count - before;
                Iterator<FormatRange> iterator = rangeManager.get().iterator();
                while (iterator.hasNext()) {
                    FormatRange range = iterator.next();
                    if (range.getFrom() >= start + before) {
                        range.setFrom(range.getFrom() + delta);
                        range.setTo(range.getTo() + delta);
                    } else if (range.getTo() > start) {
                        iterator.remove();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public RangeManager getRangeManager() {
        return rangeManager;
    }

    /** Inserts the mention at the cursor (replacing any selection). */
    public void insert(InsertData insertData, Context context, final View.OnClickListener onClickListener) {
        CharSequence text = insertData.charSequence();
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, insertData.color())),
                0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onClickListener != null) {
                    onClickListener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // keeps the mention's colour, without underline
            }
        }, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable editable = getText();
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(start, Math.max(getSelectionStart(), getSelectionEnd()));
        editable.replace(start, end, spannable);
        FormatRange range = new FormatRange(start, start + text.length());
        range.setConvert(insertData.formatData());
        range.setRangeCharSequence(text);
        rangeManager.add(range);
        setSelection(start + text.length());
    }

    /** The text with each mention that is still intact replaced by its formatted form. */
    public CharSequence getFormatCharSequence() {
        String text = getText() == null ? "" : getText().toString();
        List<FormatRange> ranges = new ArrayList<>(rangeManager.get());
        Collections.sort(ranges, (a, b) -> Integer.compare(a.getFrom(), b.getFrom()));
        StringBuilder builder = new StringBuilder();
        int last = 0;
        for (FormatRange range : ranges) {
            if (range.getFrom() < last || range.getTo() > text.length() || range.getConvert() == null
                    || !TextUtils.equals(text.substring(range.getFrom(), range.getTo()), range.getRangeCharSequence())) {
                continue;
            }
            builder.append(text, last, range.getFrom()).append(range.getConvert().formatCharSequence());
            last = range.getTo();
        }
        return builder.append(text.substring(last)).toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getText() != null && getLayout() != null) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            ClickableSpan[] spans = getText().getSpans(offset, offset, ClickableSpan.class);
            if (spans.length > 0) {
                int spanStart = getText().getSpanStart(spans[0]);
                int spanEnd = getText().getSpanEnd(spans[0]);
                if (offset > spanStart && offset < spanEnd) {
                    boolean handled = super.onTouchEvent(event);
                    setSelection(spanStart, spanEnd);
                    spans[0].onClick(this);
                    return handled;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
