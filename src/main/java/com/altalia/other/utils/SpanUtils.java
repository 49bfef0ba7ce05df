/*
 * Styles wait in mSpans until the end of their piece is known: each append first flushes them onto
 * the range from mStart to the builder's end, then opens a new piece. So set* calls style the
 * piece appended just before them, and create() flushes the last piece.
 */
package com.altalia.other.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.altalia.utils.MyTypefaceSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a styled text for a TextView piece by piece: each set* call styles the piece appended
 * last; create() puts the text on the view (making links clickable) and returns it.
 */
public final class SpanUtils {
    private final TextView mTextView;
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    /**
     * Start index of the piece appended last; queued styles cover mStart to the end of mBuilder.
     */
    private int mStart;
    private final List<Object> mSpans = new ArrayList<>();
    /**
     * Set by setClickSpan, so create enables link handling only when a clickable piece exists.
     */
    private boolean mHasClick;

    private SpanUtils(TextView textView) {
        mTextView = textView;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    private void applyPending() {
        for (Object span : mSpans) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps a style from spreading onto text appended after its
            // piece.
            mBuilder.setSpan(span, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mSpans.clear();
    }

    public SpanUtils append(CharSequence text) {
        // Flushing before moving mStart ties queued styles to the previous piece:
        // append("Hi").setBold().append(" you") makes bold cover 0 to 2, then mStart becomes 2.
        applyPending();
        mStart = mBuilder.length();
        mBuilder.append(text);
        return this;
    }

    public SpanUtils appendLine() {
        return append("\n");
    }

    /** A blank of the given width in pixels. */
    public SpanUtils appendSpace(int size) {
        applyPending();
        mStart = mBuilder.length();
        mBuilder.append(" ");
        // The width span is set at once instead of queued; set* calls that follow still style this
        // blank as the piece just appended.
        mBuilder.setSpan(new ReplacementSpace(size), mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtils appendImage(int resId) {
        applyPending();
        mStart = mBuilder.length();
        mBuilder.append(" ");
        // The image is queued on one space character and lands on it at the next append or create,
        // together with any styles set after it.
        mSpans.add(new ImageSpan(mTextView.getContext(), resId, ImageSpan.ALIGN_BASELINE));
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        mSpans.add(new ForegroundColorSpan(color));
        return this;
    }

    /** Size in pixels. */
    public SpanUtils setFontSize(int size) {
        mSpans.add(new AbsoluteSizeSpan(size));
        return this;
    }

    public SpanUtils setBold() {
        mSpans.add(new StyleSpan(Typeface.BOLD));
        return this;
    }

    public SpanUtils setTypeface(Typeface typeface) {
        mSpans.add(new MyTypefaceSpan(typeface));
        return this;
    }

    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        mSpans.add(clickSpan);
        mHasClick = true;
        return this;
    }

    public SpannableStringBuilder create() {
        applyPending();
        if (mTextView != null) {
            if (mHasClick) {
                mTextView.setMovementMethod(LinkMovementMethod.getInstance());
                // A transparent highlight hides the box LinkMovementMethod draws behind a pressed
                // link.
                mTextView.setHighlightColor(Color.TRANSPARENT);
            }
            mTextView.setText(mBuilder);
        }
        return mBuilder;
    }

    public interface ClickCallBack {
        void onClickListener(View view);
    }

    /** A link in the given colour, without underline, that calls back when clicked. */
    public static class ClickAgreementSpan extends ClickableSpan {
        private final int color;
        private final ClickCallBack callBack;

        public ClickAgreementSpan(int color, ClickCallBack callBack) {
            this.color = color;
            this.callBack = callBack;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // With a null callback the link keeps its colour but does nothing when tapped.
            if (callBack != null) callBack.onClickListener(widget);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Replaces the default link colour and drops the underline ClickableSpan draws.
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Reserves exactly width pixels and draws nothing, so the blank's size does not depend on the
     * font.
     */
    private static final class ReplacementSpace extends android.text.style.ReplacementSpan {
        private final int width;

        ReplacementSpace(int width) {
            this.width = width;
        }

        @Override
        public int getSize(@NonNull android.graphics.Paint paint, CharSequence text, int start, int end, android.graphics.Paint.FontMetricsInt fm) {
            // fm is left unchanged, so the blank does not alter the line's height.
            return width;
        }

        @Override
        public void draw(@NonNull android.graphics.Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull android.graphics.Paint paint) {
        }
    }
}
